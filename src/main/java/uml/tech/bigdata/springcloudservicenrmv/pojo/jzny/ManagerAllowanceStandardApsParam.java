/*
 * Query parameters for a paged list filtered by enterprise name, with default paging values.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class ManagerAllowanceStandardApsParam {

    @ApiModelProperty("企业名称")
    private String enterpriseName;

    @NotNull
    @ApiModelProperty("页码")
    private Integer pageNo = 1;

    /**
     * Defaults to 10 rows per page; only null is rejected when validated, and a size of 0 or a
     * negative size passes.
     */
    @NotNull
    @ApiModelProperty("分页大小")
    private Integer pageSize = 10;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
