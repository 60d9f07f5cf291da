/*
 * Carries one alarm record as a serializable bean: an alarm code and name, a start and an end
 * time, the longitude and latitude at each end, and a row key. Every field is a String, including
 * the times and coordinates. The class never parses, checks or links them, so any field may be
 * null, and a caller doing time or distance arithmetic must convert the values first.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("报警信息")
public class FarmAlarms implements Serializable {

    /**
     * Fixed serial version keeps instances that were serialized earlier readable while the fields
     * stay compatible; changing fields without reviewing this number can break deserialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("报警码")
    private String alarmCode;

    @ApiModelProperty("报警名称")
    private String alarmName;

    /**
     * Kept as text in whatever format the producer wrote; no ordering against endTime is enforced
     * here.
     */
    @ApiModelProperty("开始时间")
    private String startTime;

    /**
     * Coordinates are strings, so comparing or computing with them requires an explicit numeric
     * conversion.
     */
    @ApiModelProperty("开始经度")
    private String startLon;

    @ApiModelProperty("开始纬度")
    private String startLat;

    @ApiModelProperty("结束时间")
    private String endTime;

    @ApiModelProperty("结束经度")
    private String endLon;

    @ApiModelProperty("结束纬度")
    private String endLat;

    /**
     * Stored as given; nothing in this class derives it from the other fields.
     */
    @ApiModelProperty("rowKey")
    private String rowKey;

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }
}
