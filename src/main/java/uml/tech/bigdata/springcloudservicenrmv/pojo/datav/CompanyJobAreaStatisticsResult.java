/*
 * Holds one row of a per-company statistic: the company name and its job area as a nullable
 * Double, described for Swagger and Serializable.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CompanyJobAreaStatisticsResult implements Serializable {

    @ApiModelProperty("企业名称")
    private String company;

    @ApiModelProperty("作业面积")
    private Double jobArea;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }
}
