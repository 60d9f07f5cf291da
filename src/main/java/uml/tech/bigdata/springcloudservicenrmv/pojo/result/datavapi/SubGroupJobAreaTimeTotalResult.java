/*
 * Totals for one connected enterprise: its name, its record count and its job area. It does not
 * extend the common base, so it has no status, message or timing fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 接入企业作业面积,时长统计-返回信息
 */
@ApiModel("接入企业作业面积,时长统计-返回信息")
public class SubGroupJobAreaTimeTotalResult {

    @ApiModelProperty(value = "企业名称", example = "示例企业")
    private String groupName;
    /**
     * Labelled in units of ten thousand records, so a value of 3.5 would mean 35,000 records.
     */
    @ApiModelProperty(value = "条数(万条)", example = "10000000")
    private Double totalData;
    /**
     * Labelled in units of ten thousand mu, unlike the plain mu used by the ranking result.
     */
    @ApiModelProperty(value = "作业亩数(万亩)", example = "2304.88")
    private Double jobArea;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getTotalData() {
        return totalData;
    }

    public void setTotalData(Double totalData) {
        this.totalData = totalData;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }
}
