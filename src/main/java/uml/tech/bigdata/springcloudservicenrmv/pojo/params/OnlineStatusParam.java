/*
 * Carries the company, cascade flag, minute window, today flag and paging for an online-rate
 * query. cascade and onlineOffset are wrappers that stay null when omitted, whereas today is a
 * primitive that reads false when omitted. Only the annotations mark groupId, page and pageSize as
 * required; this class does not enforce them.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 在线率Param
 */
@ApiModel
public class OnlineStatusParam implements Serializable{

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "企业编号",required = true,example = "1")
	private String groupId;      //企业编号

	@ApiModelProperty(value = "是否级联查询子企业",required = false,example = "true")
	private Boolean cascade;     //true表示级联查询子企业数据，false/null表示仅查询当前企业数据

	@ApiModelProperty(value = "多少分钟内上过数据算在线？",required = false,example = "1")
	private Integer onlineOffset; 		//多少分钟内上过数据？

	/**
	 * Primitive boolean: an absent value deserialises to false, so callers cannot tell an omitted
	 * flag from an explicit false.
	 */
	@ApiModelProperty(value = "是否查询当天上线率",required = false,example = "true")
	private boolean today;

	/**
	 * Named page here rather than pageNum as in the other parameter classes, so request bodies
	 * must use this name.
	 */
	@ApiModelProperty(value = "查询第几页",required = true,example = "1")
	private Integer page; //第几页
	
	@ApiModelProperty(value = "查询多少条",required = true,example = "10")
	private Integer pageSize;//多少条

	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getOnlineOffset() {
		return onlineOffset;
	}
	public void setOnlineOffset(Integer onlineOffset) {
		this.onlineOffset = onlineOffset;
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
	public boolean isToday() {
		return today;
	}
	public void setToday(boolean today) {
		this.today = today;
	}
}
