/*
 * Describes a heat-map query for historical job distribution: a center point, a radius in metres,
 * and how many decimal places to keep in returned coordinates. Both coordinates and the radius are
 * required, the radius must be at least 1, and level is 8 when the request omits it.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.datav;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("历史作业分布热力图-请求参数")
public class HeatMapPointsParams extends BaseParams {

    @ApiModelProperty(value = "中心点经度",example = "116.395645038", required = true)
    @NotNull
    private Double centerLon;

    @ApiModelProperty(value = "中心点纬度",example = "39.9299857781", required = true)
    @NotNull
    private Double centerLat;

    @ApiModelProperty(value = "检测半径(米)",example = "100", required = true)
    @NotNull
    @Min(1)
    private Double distance;

    @ApiModelProperty(value = "经纬度返回精度(小数点后保留位数,默认 8 位)",example = "8")
    @Min(1)
    private Integer level = 8;

    public Double getCenterLon() {
        return centerLon;
    }

    public void setCenterLon(Double centerLon) {
        this.centerLon = centerLon;
    }

    public Double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(Double centerLat) {
        this.centerLat = centerLat;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
