/*
 * One point in a vehicle distribution: a province name, a longitude and latitude pair and the
 * number of vehicles counted there, added to the common envelope fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 车辆位置分布返回信息
 */
@ApiModel("车辆位置分布返回信息")
public class VehiclePositionResult extends BaseResult {

    @ApiModelProperty(value = "省份名称", example = "北京")
    private String provinceName;
    /**
     * Longitude in decimal degrees, e.g. 116.41667, paired with lat below; both are boxed, so
     * either can be null if only one is set.
     */
    @ApiModelProperty(value = "经度", example = "116.41667")
    private Double lon;
    @ApiModelProperty(value = "纬度", example = "39.91667")
    private Double lat;
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    @ApiModelProperty(value = "车辆总数", example = "27")
    private Integer count;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
