/*
 * Holds summary figures for one company: total vehicles, data volume, job area, yesterday's job
 * area and yesterday's count of active vehicles. Every numeric field starts at zero rather than
 * null. A fresh instance therefore serializes zeros for any figure never set, and callers can add
 * to a field without a null check unless a setter has stored null.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DataDynamics implements Serializable {
	@ApiModelProperty("企业名称")
	private String company;
	@ApiModelProperty("车辆总数")
	private Integer vehicleTotal=0;
	@ApiModelProperty("数据量")
	private Long dataTotal=0L;
	@ApiModelProperty("作业面积")
	private Double jobArea=0.0;
	@ApiModelProperty("昨日作业面积")
	private Double yesterdayJobArea=0.0;
	@ApiModelProperty("昨日车辆活跃数")
	private Integer yesterdayOnlines=0;
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public Integer getVehicleTotal() {
		return vehicleTotal;
	}
	public void setVehicleTotal(Integer vehicleTotal) {
		this.vehicleTotal = vehicleTotal;
	}
	public Long getDataTotal() {
		return dataTotal;
	}
	public void setDataTotal(Long dataTotal) {
		this.dataTotal = dataTotal;
	}
	public Double getJobArea() {
		return jobArea;
	}
	public void setJobArea(Double jobArea) {
		this.jobArea = jobArea;
	}
	public Double getYesterdayJobArea() {
		return yesterdayJobArea;
	}
	public void setYesterdayJobArea(Double yesterdayJobArea) {
		this.yesterdayJobArea = yesterdayJobArea;
	}
	public Integer getYesterdayOnlines() {
		return yesterdayOnlines;
	}
	public void setYesterdayOnlines(Integer yesterdayOnlines) {
		this.yesterdayOnlines = yesterdayOnlines;
	}
	
}
