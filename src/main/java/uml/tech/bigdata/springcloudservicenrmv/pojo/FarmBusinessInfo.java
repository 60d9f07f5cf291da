/*
 * Groups the identifiers that tie a device to a vehicle: the device number, frame number, plate
 * number, vehicle id, and vehicle type id and name. It is a serializable bean made only of String
 * fields, with plain getters and setters and no checks.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("车辆业务信息")
public class FarmBusinessInfo implements Serializable {

    /**
     * Fixed serial version keeps earlier serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备号")
    private String did;

    @ApiModelProperty("车架号")
    private String vin;

    @ApiModelProperty("车牌号")
    private String lpn;

    @ApiModelProperty("车辆ID")
    private String vid;

    /**
     * Type id and type name are separate fields, and nothing keeps them consistent, so whoever
     * fills one also sets the other.
     */
    @ApiModelProperty("车辆类型ID")
    private String vehicleTypeId;

    @ApiModelProperty("车辆类型名称")
    private String vehicleTypeName;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
