/*
 * Selects the latest work records either by one device number or by company number, with an
 * optional cascade to child companies, plus page number and size. Like LastestInfoParam, it only
 * stores the choice: the one-of rule between did and groupId lives in annotation text and is
 * checked nowhere in this class.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class LastestWorkInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "设备编号",required = false,example = "homer 1810000304", notes="如果传递了did，就不需要传递groupId与cascade参数")
	private String did;    //设备编号


	@ApiModelProperty(value = "企业编号",required = false,example = "1", notes="如果传递了groupId，那么cascade必须传递，did不需要传递")
	private String groupId;      //企业编号，did与groupId，两者必须二选一

	/**
	 * A Boolean that stays null when omitted, so readers must treat null separately from false.
	 */
	@ApiModelProperty(value = "是否级联查询子企业",required = false,example = "true")
	private Boolean cascade; //是否级联查询子企业

	@ApiModelProperty(value = "查询第几页",required = true,example = "1")
	private Integer pageNum;

	@ApiModelProperty(value = "查询多少条",required = true,example = "10")
	private Integer pageSize;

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


	public Boolean getCascade() {
		return cascade;
	}

	public void setCascade(Boolean cascade) {
		this.cascade = cascade;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
