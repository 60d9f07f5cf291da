/*
 * Holds the options for reading a device's configuration records. The device number is the only
 * field documented as required, and an optional time window, page number and size, descending
 * flag, column list and start and end rowkeys narrow or position the result. Every optional field
 * is a wrapper or a String, so an omitted value stays null and the reader must handle that. The
 * class performs no validation, and the Swagger annotations only document the fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel
public class LastestDeviceConfigInfoParam implements Serializable{

	private static final long serialVersionUID = 1L;


	@ApiModelProperty(value = "设备编号",required = true,example = "homer 1810000304")
	private String did;		//设备编号
	
	@ApiModelProperty(value = "开始时间",required = false,example = "2017-08-01 00:00:00")
	private Date startTime;   //开始时间
	
	@ApiModelProperty(value = "结束时间",required = false,example = "2017-09-15 23:59:59")
	private Date endTime;			//结束时间
	
	@ApiModelProperty(value = "查询第几页",required = false,example = "1")
	private Integer pageNum;		//第几页
	
	@ApiModelProperty(value = "查询多少条",required = false,example = "10")
	private Integer pageSize;	//每页记录数



	/**
	 * Null when omitted, so a reader must choose a default order itself; getReverse returns the
	 * wrapper unchanged.
	 */
	@ApiModelProperty(value = "倒序",required = false,example = "true")
	private Boolean reverse; //true 倒序

	@ApiModelProperty(value = "显示列",required = false,example = " ")
	private String showColumns; //显示列

	/**
	 * The field name begins with "get", so its accessors are getGetStartRowkey and
	 * setGetStartRowkey, and JavaBean-style binding through them uses the property name
	 * getStartRowkey.
	 */
	@ApiModelProperty(value = "开始rowkey",required = false,example = " ")
	private String getStartRowkey; //开始rowkey

	@ApiModelProperty(value = "结束rowkey",required = false,example = " ")
	private String endRowkey; //结束rowkey

	public String getEndRowkey() {
		return endRowkey;
	}

	public void setEndRowkey(String endRowkey) {
		this.endRowkey = endRowkey;
	}

	public String getShowColumns() {
		return showColumns;
	}

	public void setShowColumns(String showColumns) {
		this.showColumns = showColumns;
	}

	public String getGetStartRowkey() {
		return getStartRowkey;
	}

	public void setGetStartRowkey(String getStartRowkey) {
		this.getStartRowkey = getStartRowkey;
	}

	public Boolean getReverse() {
		return reverse;
	}

	public void setReverse(Boolean reverse) {
		this.reverse = reverse;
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


}
