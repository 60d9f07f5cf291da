/*
 * Holds one day's job area for one manufacturer, a row in a per-day, per-company series. The day
 * is kept as text rather than a Date, so its format is whatever the producer writes.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

public class FourteenCompanyJobAreaResult {
    @ApiModelProperty("日期")
    private String day;
    @ApiModelProperty("厂家名称")
    private String enterpriseName;
    @ApiModelProperty("作业面积")
    private Double jobArea;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }
}
