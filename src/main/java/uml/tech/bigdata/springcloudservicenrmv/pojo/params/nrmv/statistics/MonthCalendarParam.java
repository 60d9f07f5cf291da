/*
 * Pairs a device number with a month value for a calendar-style monthly statistics lookup.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import org.wildfly.common.annotation.NotNull;

/**
*@Description 作业数据按月统计参数 查询日历数据参数
*/
@ApiModel(value = "查询日历数据参数")
public class MonthCalendarParam implements Serializable {

    @ApiModelProperty(value = "设备号",required = false,example = "NJHYBQSAU0000161")
    @NotEmpty
    @NotNull
    private String did;

    @ApiModelProperty(value = "日期",required = false,example = "20201219")
    @NotEmpty
    @NotNull
    private String month;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
