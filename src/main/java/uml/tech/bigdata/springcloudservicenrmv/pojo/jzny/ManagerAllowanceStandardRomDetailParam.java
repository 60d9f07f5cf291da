/*
 * Paged query parameters keyed by creator id, with the same paging defaults as the other parameter
 * classes in this package.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class ManagerAllowanceStandardRomDetailParam {

    @ApiModelProperty("创建人ID")
    private String createUid;

    @NotNull
    @ApiModelProperty("页码")
    private Integer pageNo = 1;

    /**
     * Default 10 rows per page; nothing here bounds the value from above or below.
     */
    @NotNull
    @ApiModelProperty("分页大小")
    private Integer pageSize = 10;

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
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
