/*
 * Request body naming a device and the job start and end time of the work it refers to. The
 * annotations take effect only when the caller triggers Bean Validation on it.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("拆分数据还原")
public class CancelFarmWorkSplitParam implements Serializable {
    @ApiModelProperty(value = "设备编号", required = true, example = "NJHYSAJAR0000003")
    @NotEmpty
    private String did;

    /**
     * Each time is checked only for null, so a start later than the end still passes validation.
     */
    @ApiModelProperty(value = "作业开始时间", required = true, example = "2020-04-12 00:28:38")
    @NotNull
    private Date jobStartTime;

    @ApiModelProperty(value = "作业结束时间", required = true, example = "2020-04-12 00:28:38")
    @NotNull
    private Date jobEndTime;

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
}
