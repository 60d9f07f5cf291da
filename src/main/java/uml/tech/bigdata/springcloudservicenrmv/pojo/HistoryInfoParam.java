/*
 * Collects the options for a history query on one device: a time window, a page number and size, a
 * starting row key, the scan direction, which columns to return and an optional condition
 * expression. Only filterIfMissing has a default (false). Every other field is null until set,
 * including reversed, so code that reads the Boolean getters must handle null before unboxing.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class HistoryInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "设备编号", required = true, example = "homer 1810000304")
	private String did;

	@ApiModelProperty(value = "开始时间", required = true, example = "2017-08-01 00:00:00")
	private Date startTime;

	@ApiModelProperty(value = "结束时间", required = true, example = "2017-09-11 23:59:59")
	private Date endTime;

	/**
	 * pageNum and pageSize are plain Integers with no bounds check here, so zero, negative or null
	 * values pass straight through to whatever runs the query.
	 */
	@ApiModelProperty(value = "查询第几页", required = true, example = "1")
	private Integer pageNum;

	@ApiModelProperty(value = "查询多少条", required = true, example = "10")
	private Integer pageSize;

	@ApiModelProperty(value = "查询开始rowkey", required = true, example = " ")
	private String startRowkey;

	@ApiModelProperty(value = "是否正序", required = true, example = "true")
	private Boolean reversed;

	@ApiModelProperty(value = "显示列", required = true, example = " ")
	private String showColumns;

	@ApiModelProperty(value = "是否包含showColumns中全部列showColumns", required = true, example = " ")
	private Boolean filterIfMissing = false;
	
	@ApiModelProperty(value = "显示列", required = true, example = " ")
	private String reqColumns;
	
	@ApiModelProperty(value = "查询条件", required = false, example = "GPSLat > 0 && GPSLon > 0")
	private String condition;

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getReqColumns() {
		return reqColumns;
	}

	public void setReqColumns(String reqColumns) {
		this.reqColumns = reqColumns;
	}

	public Boolean isFilterIfMissing() {
		return filterIfMissing;
	}

	public void setFilterIfMissing(Boolean filterIfMissing) {
		this.filterIfMissing = filterIfMissing;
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

	public String getStartRowkey() {
		return startRowkey;
	}

	public void setStartRowkey(String startRowkey) {
		this.startRowkey = startRowkey;
	}

	public Boolean isReversed() {
		return reversed;
	}

	public void setReversed(Boolean reversed) {
		this.reversed = reversed;
	}

	public String getShowColumns() {
		return showColumns;
	}

	public void setShowColumns(String showColumns) {
		this.showColumns = showColumns;
	}

}
