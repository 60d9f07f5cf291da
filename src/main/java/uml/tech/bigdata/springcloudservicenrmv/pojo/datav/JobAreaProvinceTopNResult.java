/*
 * Holds one province's entry in a top-N job area list: the province name, its job area and a
 * percent.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

public class JobAreaProvinceTopNResult {

    @ApiModelProperty("省份")
    private String province;

    @ApiModelProperty("作业面积")
    private Double jobArea;

    /**
     * The field is an Integer, so a fractional percentage has to be made a whole number, such as
     * 23, before it is set.
     */
    @ApiModelProperty("百分比")
    private Integer percent;

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }
}
