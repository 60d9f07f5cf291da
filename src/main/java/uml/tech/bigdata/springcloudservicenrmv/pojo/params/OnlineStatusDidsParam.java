/*
 * Asks for the online status of a comma-separated device list, judged by whether each device sent
 * data within onlineOffset minutes. The documented example is -1, and nothing here checks the sign
 * of the offset or splits the list.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class OnlineStatusDidsParam implements Serializable{
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "多少分钟内上过数据算在线？",required = true,example = "-1")
	private Integer onlineOffset; 		//多少分钟内上过数据算在线？

	@ApiModelProperty(value = "设备号列表，逗号分隔",required = true,example = "TEST201709150001,TEST201709150002")
	private String dids;
	
	
	
	public Integer getOnlineOffset() {
		return onlineOffset;
	}
	public void setOnlineOffset(Integer onlineOffset) {
		this.onlineOffset = onlineOffset;
	}
	public String getDids() {
		return dids;
	}
	public void setDids(String dids) {
		this.dids = dids;
	}
}
