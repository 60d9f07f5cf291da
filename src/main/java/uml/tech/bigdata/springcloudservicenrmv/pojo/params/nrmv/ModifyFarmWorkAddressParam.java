/*
 * Request to change where one device's work took place. The work is identified by did together
 * with its start and end times, and the new place is given as one comma-separated address.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@ApiModel(value = "修改作业地点参数")
public class ModifyFarmWorkAddressParam implements Serializable {

    @ApiModelProperty(value = "设备号", required = true, example = "NJHYKBOAV0000281")
    @NotNull
    private String did;

    /**
     * Both job times are yyyyMMddHHmmss strings, as the examples show.
     */
    @ApiModelProperty(value = "作业开始时间", required = true, example = "20210412000000")
    @NotNull
    private String jobStartTime;

    @ApiModelProperty(value = "作业结束时间", required = true, example = "20210412230000")
    @NotNull
    private String jobEndTime;

    /**
     * The parts are province, city, district, township and detail, in that order and separated by
     * commas, as in the example.
     */
    @ApiModelProperty(value = "作业地点(省,市,区县,乡镇,详细地址)", required = true, example = "广西壮族自治区,百色市,靖西市,渠洋镇,渠觉北459米")
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
