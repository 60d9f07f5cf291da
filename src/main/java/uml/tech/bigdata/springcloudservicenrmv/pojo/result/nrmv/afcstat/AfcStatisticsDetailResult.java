/*
 * Detail values for average fuel consumption: litres per hour, average engine speed and effective
 * working time in hours, each held as a Double, added to the common envelope fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 平均油耗详情返回信息
 */
@ApiModel("平均油耗详情返回信息")
public class AfcStatisticsDetailResult extends BaseResult {

    /**
     * All three measures are boxed Doubles, so an unset value stays null instead of 0.0, and a
     * missing measurement can be told apart from a zero one.
     */
    @ApiModelProperty(value = "平均油耗(L/H)", example = "12.86")
    private Double avgFuelConsumption;
    /**
     * Labelled RPM per hour, with the example 1208.56 kept as a fraction.
     */
    @ApiModelProperty(value = "平均发动机转速(RPM/H)", example = "1208.56")
    private Double avgEngineSpeed;
    /**
     * Hours as a Double, e.g. 18.36.
     */
    @ApiModelProperty(value = "有效工作时间(H)", example = "18.36")
    private Double effectiveWorkingTime;

    public Double getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public void setAvgFuelConsumption(Double avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public Double getAvgEngineSpeed() {
        return avgEngineSpeed;
    }

    public void setAvgEngineSpeed(Double avgEngineSpeed) {
        this.avgEngineSpeed = avgEngineSpeed;
    }

    public Double getEffectiveWorkingTime() {
        return effectiveWorkingTime;
    }

    public void setEffectiveWorkingTime(Double effectiveWorkingTime) {
        this.effectiveWorkingTime = effectiveWorkingTime;
    }
}
