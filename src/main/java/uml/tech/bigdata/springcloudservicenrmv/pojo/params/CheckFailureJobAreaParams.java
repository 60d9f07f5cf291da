/*
 * Request body with a device number and a job start and end time. Swagger reads its annotations
 * for docs, and Bean Validation checks them when an endpoint validates the body.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("作业亩数审核接口")
public class CheckFailureJobAreaParams implements Serializable {

    @ApiModelProperty(value = "设备编号", required = true, example = "NJHYSAJAR0000003")
    @NotEmpty
    private String did;

    /**
     * Only a missing time is rejected, and nothing compares the two times, so their order is up to
     * the consumer.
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
