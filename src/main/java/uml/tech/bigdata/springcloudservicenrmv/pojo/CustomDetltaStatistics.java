/*
 * Carries the bounds of a statistics query: a start and end device ID plus a start and end time,
 * all four marked required. The Bean Validation annotations reject a blank ID or a null time only
 * when a validator checks the object, for example through @Valid on a request body. The Swagger
 * annotations only describe the fields in the generated API docs.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class CustomDetltaStatistics {
	@ApiModelProperty(value = "开始设备号", required = true, example = "TEST201709150003")
	@NotBlank(message = "开始设备号不能为空")
	private String startDid;
	@ApiModelProperty(value = "结束设备号", required = true, example = "TEST201709150003")
	@NotBlank(message = "结束设备号不能为空")
	private String endDid;
	@ApiModelProperty(value = "开始时间", required = true, example = "2017-12-12 00:00:00")
	@NotNull(message = "开始时间不能为空")
	private Date startTime;
	@ApiModelProperty(value = "结束时间", required = true, example = "2017-12-12 23:59:59")
	@NotNull(message = "结束时间不能为空")
	private Date endTime;
	
	public String getStartDid() {
		return startDid;
	}
	public void setStartDid(String startDid) {
		this.startDid = startDid;
	}
	public String getEndDid() {
		return endDid;
	}
	public void setEndDid(String endDid) {
		this.endDid = endDid;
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
}
