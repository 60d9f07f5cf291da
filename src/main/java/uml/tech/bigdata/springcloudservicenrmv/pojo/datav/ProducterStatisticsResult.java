/*
 * Result row pairing a company name with a terminal total.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure, and a field change alters it.
 */
public class ProducterStatisticsResult implements Serializable {

    @ApiModelProperty("企业名称")
    private String company;

    @ApiModelProperty("终端总数")
    private Integer total;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
