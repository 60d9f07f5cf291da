/*
 * Carries one device number and a day range for day-level statistics. Both bounds are held to
 * exactly eight characters.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import org.hibernate.validator.constraints.Length;
import org.wildfly.common.annotation.NotNull;

/**
*@Description 按日统计请求参数
*/
public class DayStatisticsParams implements Serializable {

    @ApiModelProperty(value = "设备号",required = false,example = "NJHYBQSAU0000161")
    @NotEmpty
    @NotNull
    private String did;

    @ApiModelProperty(value ="开始时间",required = false,example = "20201219")
    @NotEmpty
    @Length(max = 8,min = 8,message = "时间格式必须为yyyyMMdd")
    @NotNull
    private String startTime;

    /**
     * The same eight-character rule as startTime applies here. The two bounds are checked
     * independently, not against each other.
     */
    @ApiModelProperty(value = "结束时间",required = false,example = "20201220")
    @NotEmpty
    @Length(max = 8,min = 8,message = "时间格式必须为yyyyMMdd")
    @NotNull
    private String endTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
