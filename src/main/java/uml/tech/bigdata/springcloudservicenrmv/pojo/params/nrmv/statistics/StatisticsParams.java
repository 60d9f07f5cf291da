/*
 * Takes a comma-separated list of device numbers and a single day for a statistics query.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

public class StatisticsParams implements Serializable {
    @ApiModelProperty(value = "设备编号(多个设备号用逗号分隔)", required = true, example = "CAT01201911100001,CAT01201911100002")
    @NotBlank(message = "设备号不能为空")
    private String dids;

    /**
     * The API description gives the day as yyyyMMdd, but no length or pattern rule enforces it.
     */
    @NotBlank(message = "日期不能为空")
    @ApiModelProperty(value = "日期(yyyyMMdd)", required = true, example = "20200513")
    private String day;

    public String getDids() {
        return dids;
    }

    public void setDids(String dids) {
        this.dids = dids;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
