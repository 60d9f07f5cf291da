/*
 * Selects the latest records either for one device or for a company and, optionally, its child
 * companies, with paging, a list of returned columns and a flag for rows that lack those columns.
 * The choice between did and groupId, and the need for cascade with groupId, appear only in the
 * annotations. No setter or check here enforces them, so the consumer must decide which field wins
 * when both are set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class LastestInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "设备编号",required = false,example = "homer 1810000304", notes="如果传递了did，就不需要传递groupId与cascade参数")
	private String did;    //设备编号


	@ApiModelProperty(value = "企业编号",required = false,example = "1", notes="如果传递了groupId，那么cascade必须传递，did不需要传递")
	private String groupId;      //企业编号，did与groupId，两者必须二选一

	@ApiModelProperty(value = "是否级联查询子企业",required = false,example = "true")
	private Boolean cascade; //是否级联查询子企业
	
	/**
	 * A Boolean, so besides true and false it is null when omitted.
	 */
	@ApiModelProperty(value = "是否只查询最后工作状态",required = false,example = "false")
	private Boolean searchWorkingStatus   ; //true:只查询

	@ApiModelProperty(value = "查询第几页",required = true,example = "1")
	private Integer pageNum;

	@ApiModelProperty(value = "查询多少条",required = true,example = "10")
	private Integer pageSize;

	/**
	 * The field and its accessors are spelled showColums, so bound JSON must use that property
	 * name.
	 */
	@ApiModelProperty(value = "返回列",required = true,example = "GPSLat,GPSLon")
	private String showColums;

	/**
	 * Starts at false so an omitted flag is not null.
	 */
	@ApiModelProperty(value = "是否包含showColumns中全部列showColumns",required = true,example = " ")
	private Boolean filterIfMissing = false;

	public Boolean getFilterIfMissing() {
		return filterIfMissing;
	}

	public void setFilterIfMissing(Boolean filterIfMissing) {
		this.filterIfMissing = filterIfMissing;
	}

	public String getShowColums() {
		return showColums;
	}

	public void setShowColums(String showColums) {
		this.showColums = showColums;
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public Boolean getCascade() {
		return cascade;
	}

	public void setCascade(Boolean cascade) {
		this.cascade = cascade;
	}

	public Boolean getSearchWorkingStatus() {
		return searchWorkingStatus;
	}

	public void setSearchWorkingStatus(Boolean searchWorkingStatus) {
		this.searchWorkingStatus = searchWorkingStatus;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

}
