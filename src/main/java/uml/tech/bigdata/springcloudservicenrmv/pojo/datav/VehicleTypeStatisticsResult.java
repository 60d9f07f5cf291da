/*
 * Holds one row of a vehicle count by type: the type name and its total, described for Swagger and
 * Serializable.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.datav;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class VehicleTypeStatisticsResult implements Serializable {

    @ApiModelProperty("车辆类型")
    private String vehicleType;

    @ApiModelProperty("总数")
    private Integer total;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
