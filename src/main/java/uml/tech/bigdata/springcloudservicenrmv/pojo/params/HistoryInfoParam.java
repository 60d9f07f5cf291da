/*
 * Carries the query options for paging through a device's history records between two instants.
 * The device number and time range pick the data, pageNum/pageSize or startRowkey position the
 * page, reversed sets the order, and showColumns, reqColumns, filterIfMissing and condition shape
 * which columns and rows come back. The class only holds values: no setter checks a field or
 * relates it to another, so rules such as startTime preceding endTime are left to whoever reads
 * the object. The Swagger annotations describe each field for generated API documentation and do
 * not enforce the required flags.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class HistoryInfoParam implements Serializable{

	/**
	 * A fixed serialVersionUID means the JVM does not derive the id from the class shape, so
	 * instances serialized earlier stay readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;


	@ApiModelProperty(value = "设备编号",required = true,example = "homer 1810000304")
	private String did;  //设备编号

	@ApiModelProperty(value = "开始时间",required = true,example = "2017-08-01 00:00:00")
	private Date startTime; //开始时间;

	@ApiModelProperty(value = "结束时间",required = true,example = "2017-09-11 23:59:59")
	private Date endTime; //结束时间

	@ApiModelProperty(value = "查询第几页",required = true,example = "1")
	private Integer pageNum; //第几页

	@ApiModelProperty(value = "查询多少条",required = true,example = "10")
	private Integer pageSize;//多少条

	@ApiModelProperty(value = "查询开始rowkey",required = true,example = " ")
	private String startRowkey; //开始

	@ApiModelProperty(value = "是否正序",required = true,example = "true")
	private Boolean reversed; //顺序 false:正序；true:倒序
   
	@ApiModelProperty(value = "显示列",required = true,example = " ")
	private String showColumns; //显示列

	/**
	 * Starts as false, so a request that omits this flag reads false rather than null; a caller
	 * can still set it to null through the setter.
	 */
	@ApiModelProperty(value = "是否包含showColumns中全部列showColumns",required = true,example = " ")
	private Boolean filterIfMissing = false;


	@ApiModelProperty(value = "显示列",required = true,example = " ")
	private String reqColumns; //显示列

	/**
	 * This is the one field here documented as optional. The example shows a boolean expression
	 * over column names, which is kept as raw text and not parsed in this class.
	 */
	@ApiModelProperty(value = "查询条件",required = false,example = "GPSLat > 0 && GPSLon > 0")
	private String condition;  // 查询条件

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

	/**
	 * Returns the wrapper unchanged, so it is null when the client never set the order.
	 */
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
