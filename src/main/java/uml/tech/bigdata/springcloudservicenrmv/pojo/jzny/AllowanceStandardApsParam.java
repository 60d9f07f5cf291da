/*
 * Carries the filters and paging for a list query: an optional creator ID, an optional device
 * number or mainframe product code, and a page number and size.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class AllowanceStandardApsParam {

    @ApiModelProperty("创建人ID")
    private String createUid;

    @ApiModelProperty("设备号/主机产品编号")
    private String didCode;

    @NotNull
    @ApiModelProperty("页码")
    private Integer pageNo = 1;

    @NotNull
    @ApiModelProperty("分页大小")
    private Integer pageSize = 10;

    public String getDidCode() {
        return didCode;
    }

    public void setDidCode(String didCode) {
        this.didCode = didCode;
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

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }
}
