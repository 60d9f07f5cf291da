/*
 * Selects a group id, a comma-separated list of vehicle types and a four-character year for a
 * yearly job-data summary. Validation covers only groupId and time.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

@ApiModel("年度作业数据汇总")
public class YearStatisticsParams implements Serializable {
    @NotNull(message = "机构id不能为空")
    @ApiModelProperty(value = "组织id", required = true, example = "1")
    private String groupId;

    /**
     * No constraint is attached, so null and empty values pass validation even though the API
     * model marks the field required.
     */
    @ApiModelProperty(value = "车辆类型列表,多个用逗号分隔", required = true)
    private String vehicleTypes;

    @NotNull(message = "年份不能为空")
    @Length(max = 4, min = 4, message = "年份格式不正确")
    @ApiModelProperty(value = "日期(yyyy)", required = true, example = "2020")
    private String time;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getVehicleTypes() {
        return vehicleTypes;
    }

    public void setVehicleTypes(String vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
