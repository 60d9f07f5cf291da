/*
 * Names one device and one statistics date for a day-level average fuel consumption query.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
*@Description 平均油耗统计，按日请求参数
*/
@ApiModel(value = "平均油耗统计按日请求参数")
public class AfcStatisticsDayParam implements Serializable {

    @ApiModelProperty(value = "设备编号",required = true,example = "NJHYKVOAU0000155")
    @NotBlank
    private String did;

    /**
     * Date text in eight-digit form, as in the example 20210306. Only non-blankness is checked,
     * not the format.
     */
    @ApiModelProperty(value = "统计日期",required = true,example = "20210306")
    @NotBlank
    private String statDate;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }
}
