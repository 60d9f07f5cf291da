/*
 * Carries one device's job time window plus administrative-division codes and address text for
 * that job, as a mutable bean with plain getters and setters. Only did and the two job times carry
 * a Bean Validation @NotNull constraint. Province, city, district, town and the address
 * description have none, so they may stay null and still pass validation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class AdministrativeDivisionsParams {

    @ApiModelProperty(value ="设备编号",required = false,example = "NJHYBQSAS0000012")
    @NotNull
    private String did;

    /**
     * Fourteen-digit timestamp text, as in the example 20180713151807. The class never parses it,
     * so its format and the start-before-end order are left to the code that uses it.
     */
    @ApiModelProperty(value = "作业开始时间",required = false,example = "20180713151807")
    @NotNull
    private String jobStartTime;

    @ApiModelProperty(value ="作业结束时间",required = false,example = "20180713165513")
    @NotNull
    private String jobEndTime;

    /**
     * Division codes are kept as strings rather than numbers, so a value such as "110" keeps its
     * exact text. The four levels are separate fields, and nothing here checks that they agree
     * with each other.
     */
    @ApiModelProperty(value ="省",required = false,example = "45")
    private String province;

    @ApiModelProperty(value ="市",required = false,example = "10")
    private String city;

    @ApiModelProperty(value ="县",required = false,example = "81")
    private String district;

    @ApiModelProperty(value = "乡镇",required = false,example = "110")
    private String town;

    /**
     * The accessor names follow this field's spelling, sematicDescription, so any code that
     * reaches it by bean property name must use that spelling.
     */
    @ApiModelProperty(value = "地址详情",required = false,example = "广西壮族自治区百色市靖西市,渠觉北459米")
    private String sematicDescription;

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
