/*
 * Holds one result row that gives a job area for a day and a job type.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

/**
 * Unlike most beans here, this one does not implement Serializable.
 */
public class FourteenTypeJobAreaResult {
    @ApiModelProperty("日期")
    private String day;
    @ApiModelProperty("作业类型")
    private String type;
    /**
     * Boxed Double, so a missing area is null, not zero.
     */
    @ApiModelProperty("作业面积")
    private Double jobArea;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }
}
