/*
 * Generic page envelope: the page number, page size, count of rows on this page, total record
 * count, number of navigation pages and the rows themselves. It is a serializable bean that can be
 * built empty and filled through setters, or filled at once through the six-argument constructor.
 * The class stores the values exactly as given and never checks them against each other, so
 * keeping them consistent is the caller's job.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("分页信息")
public class PageInfo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("当前页")
    private long pageNum;

    @ApiModelProperty("每页数量")
    private long pageSize;

    /**
     * The count of rows actually on this page, which can be below pageSize on the last page.
     */
    @ApiModelProperty("当前页数量")
    private int size;

    /**
     * The total across all pages, not just the rows in list.
     */
    @ApiModelProperty("总记录数")
    private long total;

    @ApiModelProperty("导航页码数")
    private int navigatePages;

    @ApiModelProperty("结果集")
    private List<T> list;

    /**
     * Leaves the numeric fields at 0 and list at null until the setters run.
     */
    public PageInfo() {
    }

    /**
     * The argument order differs from the field order, and pageSize comes before pageNum with both
     * typed long, so a swap compiles silently; for example, new PageInfo(rows, 5, 10, 3, 7, 27)
     * means page 3 of size 10 holding 7 of 27 records.
     */
    public PageInfo(List<T> list, int navigatePages, long pageSize, long pageNum, int size, long total) {
        this.list = list;
        this.navigatePages = navigatePages;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.size = size;
        this.total = total;
    }

    public long getPageNum() {
        return pageNum;
    }

    public void setPageNum(long pageNum) {
        this.pageNum = pageNum;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Does not update size, so a caller that replaces the list sets size separately.
     */
    public void setList(List<T> list) {
        this.list = list;
    }
}
