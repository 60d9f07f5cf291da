/*
 * Holds the request for the app platform acreage calculation of one device: its did, the start and
 * end of the job window, job type and equipment codes, working width in metres and the number of
 * points expected to be uploaded. Every field carries @NotNull, so Bean Validation, when the
 * request is validated, rejects a body that leaves out any of the seven. The class has no logic
 * beyond getters and setters, and implements Serializable so it can be serialized as a whole.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@ApiModel(value = "app平台计亩接口参数")
public class PlatformCalculationJobAreaParam implements Serializable {

    @ApiModelProperty(value = "设备号",required = true,example = "NJHYEFDAT0000076")
    @NotNull
    private String did;

    /**
     * Kept as text in the 14-digit year, month, day, hour, minute, second form shown by its
     * example; nothing here parses it or checks that it comes before jobEndTime.
     */
    @ApiModelProperty(value = "作业开始时间",required = true,example = "20210414000000")
    @NotNull
    private String jobStartTime;

    @ApiModelProperty(value = "作业结束时间",required = true,example = "20210414235959")
    @NotNull
    private String jobEndTime;

    @ApiModelProperty(value = "作业类型",required = true,example = "NJHYEFDAT0000076")
    @NotNull
    private Integer jobType;

    @ApiModelProperty(value = "机具类型",required = true,example = "NJHYEFDAT0000076")
    @NotNull
    private Integer jobEquipment;

    @ApiModelProperty(value = "宽幅(单位:米)",required = true,example = "2.5")
    @NotNull
    private Double jobWidth;

    @ApiModelProperty(value = "要求上传总点位数",required = true,example = "1000")
    @NotNull
    private Integer requirePointCount;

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

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(Integer jobEquipment) {
        this.jobEquipment = jobEquipment;
    }

    public Double getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(Double jobWidth) {
        this.jobWidth = jobWidth;
    }



    public Integer getRequirePointCount() {
        return requirePointCount;
    }

    public void setRequirePointCount(Integer requirePointCount) {
        this.requirePointCount = requirePointCount;
    }
}
