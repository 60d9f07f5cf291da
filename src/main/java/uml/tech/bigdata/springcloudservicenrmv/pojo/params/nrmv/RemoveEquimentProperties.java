/*
 * Wraps a single required equipment id for a request about one piece of equipment.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
*@Description 湖北机具信息参数
*/
@ApiModel(value = "湖北机具信息参数")
public class RemoveEquimentProperties {

    @ApiModelProperty(value = "机具id",required = true,example = "6aefa38cf5fcd46d34aada6e9b65980d")
    @NotEmpty
    @NotNull
    private String equipmentId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
