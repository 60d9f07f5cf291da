/*
 * One enterprise's entry in a ranking by total driving time and by number of reported records,
 * holding the enterprise name alongside the common envelope fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 接入企业行驶总时长（小时）,条数排名返回信息
 */
@ApiModel("接入企业行驶总时长(小时),条数排名返回信息")
public class SubGroupJobTimeTotalDataTopnResult extends BaseResult {

    @ApiModelProperty(value = "企业名称", example = "示例企业")
    private String groupName;
    /**
     * Total driving time in hours, held as a Double so that fractional hours such as 2610.54 are
     * kept.
     */
    @ApiModelProperty(value = "行驶总时长(小时)", example = "2610.54")
    private Double jobTime;
    /**
     * A record count held as a Double; the example has a fractional part, so nothing here forces
     * whole numbers.
     */
    @ApiModelProperty(value = "上报数据(条)", example = "8088.76")
    private Double dataCount;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getJobTime() {
        return jobTime;
    }

    public void setJobTime(Double jobTime) {
        this.jobTime = jobTime;
    }

    public Double getDataCount() {
        return dataCount;
    }

    public void setDataCount(Double dataCount) {
        this.dataCount = dataCount;
    }
}
