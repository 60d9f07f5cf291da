/*
 * Describes a geofence: its ID, its shape, which crossing triggers a notice, the coordinate system
 * of its points, the points themselves, and the devices to bind to it or unbind from it. Shape,
 * notice and source are coded as digit strings, so "1" means rectangle in fenceType but Google
 * coordinates in pointSource. The three lists start empty, so the getters of a new instance return
 * empty lists rather than null unless a setter stores null.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElectricFence implements Serializable {

	private static final long serialVersionUID = 7955492221992896432L;

	@ApiModelProperty(value = "围栏id", required = true, example = "7a671c86107c44bc9c55d8c6dd7e4b97")
	private String fenceId;

	@ApiModelProperty(value = "围栏类型 0圆形1矩形2多边形", required = true, example = "1")
	private String fenceType;

	@ApiModelProperty(value = "通知类型 0进围栏1出围栏2进出围栏", required = true, example = "0")
	private String notice;

	@ApiModelProperty(value = "坐标经纬度来源(0百度，1谷歌，2原始)", required = true, example = "1")
	private String pointSource;

	@ApiModelProperty(value = "坐标点经纬度列表 格式:矩形或多边形 经度,纬度 圆形 经度,纬度,半径", required = true, example = "116.356888,39.906905,1000")
	private List<String> pointList = new ArrayList<String>();
	
	@ApiModelProperty(value = "围栏绑定车辆列表", required = true, example = "NJHYALKAR0000001")
	private List<Object> bindDidList = new ArrayList<Object>();
	
	@ApiModelProperty(value = "围栏解除绑定车辆列表", required = true, example = "NJHYALKAR0000001")
	private List<Object> unbindDidList = new ArrayList<Object>();

	
 
	public String getFenceId() {
		return fenceId;
	}

	public void setFenceId(String fenceId) {
		this.fenceId = fenceId;
	}

	public String getFenceType() {
		return fenceType;
	}

	public void setFenceType(String fenceType) {
		this.fenceType = fenceType;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getPointSource() {
		return pointSource;
	}

	public void setPointSource(String pointSource) {
		this.pointSource = pointSource;
	}

	public List<String> getPointList() {
		return pointList;
	}

	public void setPointList(List<String> pointList) {
		this.pointList = pointList;
	}

	public List<Object> getBindDidList() {
		return bindDidList;
	}

	public void setBindDidList(List<Object> bindDidList) {
		this.bindDidList = bindDidList;
	}

	public List<Object> getUnbindDidList() {
		return unbindDidList;
	}

	public void setUnbindDidList(List<Object> unbindDidList) {
		this.unbindDidList = unbindDidList;
	}

}
