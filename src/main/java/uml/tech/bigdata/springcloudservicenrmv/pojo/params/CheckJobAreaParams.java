/*
 * Request body naming a device, a job time window and an area value. All four fields must be
 * present once Bean Validation runs, and the area is the only numeric one.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("作业亩数审核接口")
public class CheckJobAreaParams implements Serializable {

    @ApiModelProperty(value = "设备编号", required = true, example = "NJHYSAJAR0000003")
    @NotEmpty
    private String did;

    /**
     * Both times are checked only for presence, so the start may fall after the end without a
     * validation error.
     */
    @ApiModelProperty(value = "作业开始时间", required = true, example = "2020-04-12 00:28:38")
    @NotNull
    private Date jobStartTime;

    @ApiModelProperty(value = "作业结束时间", required = true, example = "2020-04-12 00:28:38")
    @NotNull
    private Date jobEndTime;

    @ApiModelProperty(value = "作业面积", required = true, example = "20.3")
    @NotNull
    private Double qualifiedArea;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public Date getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(Date jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public Double getQualifiedArea() {
        return qualifiedArea;
    }

    public void setQualifiedArea(Double qualifiedArea) {
        this.qualifiedArea = qualifiedArea;
    }
}
