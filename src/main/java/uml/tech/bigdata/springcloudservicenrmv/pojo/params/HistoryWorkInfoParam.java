/*
 * Holds the filter and paging options for a device's work-history query: device number, time
 * window, a start rowkey for continuing a scan, sort order, page number and size, and the columns
 * to show. Unlike HistoryInfoParam, reversed is a primitive boolean, so an omitted value reads as
 * false instead of null, while filterIfMissing is a Boolean initialised to false. The class
 * performs no checks, and the Swagger annotations only document the fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class HistoryWorkInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "设备编号",required = true,example = "homer 1810000304")
	private String did; //设备编号
	
	@ApiModelProperty(value = "开始日期",required = true,example = "2017-08-07 00:00:00",notes = "yyyy-MM-dd")
	private Date startTime; //开始日期
	
	@ApiModelProperty(value = "结束日期",required = true,example = "2017-09-08 23:59:59",notes = "yyyy-MM-dd")
	private Date endTime; //结束日期
	
	@ApiModelProperty(value = "查询开始rowkey",required = true,example = " ")
	private String startRowkey; //开始位置
	
	/**
	 * Primitive boolean: it defaults to false and cannot be null, so isReversed always returns a
	 * definite order.
	 */
	@ApiModelProperty(value = "是否正序",required = true,example = "true")
	private boolean reversed; //顺序 false:正序；true:倒序
	
	@ApiModelProperty(value = "查询第几页",required = true,example = "1")
	private Integer pageNum; //第几页
	
	@ApiModelProperty(value = "查询多少条",required = true,example = "10")
	private Integer pageSize;	//多少条

	@ApiModelProperty(value = "显示列",required = true,example = "did,GPSDateTime")
	private String showColumns; //显示列

	/**
	 * Defaults to false so isFilterIfMissing returns false, not null, when the client omits it.
	 */
	@ApiModelProperty(value = "是否包含showColumns中全部列showColumns",required = true,example = " ")
	private Boolean filterIfMissing = false;

	public Boolean isFilterIfMissing() {
		return filterIfMissing;
	}

	public void setFilterIfMissing(Boolean filterIfMissing) {
		this.filterIfMissing = filterIfMissing;
	}

	public String getShowColumns() {
		return showColumns;
	}

	public void setShowColumns(String showColumns) {
		this.showColumns = showColumns;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getDid() {
		return did;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public String getStartRowkey() {
		return startRowkey;
	}
	public void setStartRowkey(String startRowkey) {
		this.startRowkey = startRowkey;
	}
	public boolean isReversed() {
		return reversed;
	}
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}
	
	

}
