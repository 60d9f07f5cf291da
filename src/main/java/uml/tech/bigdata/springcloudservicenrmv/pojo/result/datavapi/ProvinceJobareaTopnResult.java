/*
 * One province's entry in a job area ranking: the province name, the job area and a percentage,
 * added to the fields inherited from the common envelope.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 省作业面积排名返回信息
 */
@ApiModel("省作业面积排名返回信息")
public class ProvinceJobareaTopnResult extends BaseResult {

    @ApiModelProperty(value = "省份", example = "北京")
    private String province;
    @ApiModelProperty(value = "作业面积", example = "98688")
    private Double jobArea;
    /**
     * Stored as a whole number such as 36; any rounding of a fractional share is left to the code
     * that sets it.
     */
    @ApiModelProperty(value = "百分比", example = "36")
    private Integer percent;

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

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }
}
