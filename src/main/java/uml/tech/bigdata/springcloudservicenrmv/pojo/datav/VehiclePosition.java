/*
 * Describes one entry returned by the vehicle position interface: a province name, a latitude and
 * longitude point, and the number of vehicles counted there. @ApiModel gives the model its title
 * in the Swagger docs.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("车辆位置接口-返回信息")
public class VehiclePosition {
    @ApiModelProperty(value = "省份名称", example = "北京")
    private String provinceName;
    /**
     * The examples show decimal degrees, with latitude near 39 and longitude near 116. Swapping
     * lat and lon would put the point in the wrong place.
     */
    @ApiModelProperty(value = "纬度", example = "39.91667")
    private Double lat;
    @ApiModelProperty(value = "经度", example = "116.41667")
    private Double lon;
    @ApiModelProperty(value = "车辆总数", example = "27")
    private Integer count;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
