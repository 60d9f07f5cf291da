/*
 * Holds the device number and the job start and end timestamps that pick the job whose push status
 * is wanted. Its fields match FixFlagParam in name and constraints, so both can be filled from the
 * same values.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import org.wildfly.common.annotation.NotNull;

/**
*@Description 推送状态参数
*/
@ApiModel(value = "推送状态参数")
public class PushFlagParam implements Serializable {

    @ApiModelProperty(value = "设备号",required = false,example = "NJHYKBOAV0000281")
    @NotEmpty
    @NotNull
    private String did;

    @ApiModelProperty(value ="作业开始时间",required = false,example = "20210412000000")
    @NotEmpty
    @NotNull
    private String jobStartTime;

    /**
     * The start and end times are validated separately, so their order is not checked here.
     */
    @ApiModelProperty(value = "作业结束时间",required = false,example = "20210412230000")
    @NotEmpty
    @NotNull
    private String jobEndTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }
}
