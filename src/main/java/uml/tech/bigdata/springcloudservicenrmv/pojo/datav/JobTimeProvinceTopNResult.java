/*
 * Holds one province's entry in a top-N job time list: the province name, its job time and a
 * percent.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

public class JobTimeProvinceTopNResult {
    @ApiModelProperty("省份")
    private String province;

    @ApiModelProperty("作业时间")
    private Double jobTime;

    /**
     * The field is an Integer, so a fractional percentage has to be made a whole number, such as
     * 23, before it is set.
     */
    @ApiModelProperty("百分比")
    private Integer percent;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Double getJobTime() {
        return jobTime;
    }

    public void setJobTime(Double jobTime) {
        this.jobTime = jobTime;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }
}
