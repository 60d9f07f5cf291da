/*
 * Gives a device number plus a begin date and an end date that bound an average fuel consumption
 * query labelled monthly. All three fields are required non-blank strings, and the class adds no
 * logic of its own.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
*@Description 平均油耗统计，按月请求参数
*/
@ApiModel(value = "平均油耗统计按月请求参数")
public class AfcStatisticsMonthParam implements Serializable {

    @ApiModelProperty(value = "设备编号",required = true,example = "NJHYKVOAU0000155")
    @NotBlank
    private String did;

    /**
     * Begin and end are validated separately, each only for non-blankness. Their order and date
     * format are left to the code that consumes them.
     */
    @ApiModelProperty(value = "统计开始日期",required = true,example = "20210306")
    @NotBlank
    private String statBeginDate;

    @ApiModelProperty(value = "统计结束日期",required = true,example = "20210312")
    @NotBlank
    private String statEndDate;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStatBeginDate() {
        return statBeginDate;
    }

    public void setStatBeginDate(String statBeginDate) {
        this.statBeginDate = statBeginDate;
    }

    public String getStatEndDate() {
        return statEndDate;
    }

    public void setStatEndDate(String statEndDate) {
        this.statEndDate = statEndDate;
    }
}
