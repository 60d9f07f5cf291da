/*
 * Request body describing one piece of equipment by id, job type, equipment type and width, plus
 * one extra string that Swagger hides and marks as a returned field. Unlike most of the other
 * parameter classes here, it does not implement Serializable.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("湖北机具信息参数")
public class EquimentProperties {
    @ApiModelProperty(value = "机具id", required = true, example = "6aefa38cf5fcd46d34aada6e9b65980d")
    @NotEmpty
    @NotNull
    private String equipmentId;

    @ApiModelProperty(value = "作业类型", required = true, example = "1")
    @NotEmpty
    @NotNull
    private String jobType;


    @ApiModelProperty(value = "机具类型", required = true, example = "2")
    @NotEmpty
    @NotNull
    private String jobEquipment;

    /**
     * Only null is rejected, and the width has no range bound, so 0 passes.
     */
    @ApiModelProperty(value = "作业宽幅(m)", required = true, example = "2.5")
    @NotNull
    private Double jobWidth;
    //f4759
    @ApiModelProperty(value = "湖北设备编号", hidden = true,notes = "返回字段")
    @JsonProperty("f4759")
    public String F4759;

    /**
     * Jackson maps this value under the lowercase name f4759 set on the field, and it has no
     * validation, so requests may leave it out.
     */
    public String getF4759() {
        return F4759;
    }

    public void setF4759(String f4759) {
        F4759 = f4759;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(String jobEquipment) {
        this.jobEquipment = jobEquipment;
    }

    public Double getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(Double jobWidth) {
        this.jobWidth = jobWidth;
    }
}
