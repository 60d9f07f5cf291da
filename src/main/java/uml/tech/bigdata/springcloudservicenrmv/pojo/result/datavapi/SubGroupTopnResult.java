/*
 * One enterprise's entry in a ranking by job area and by number of reported records, holding the
 * enterprise name alongside the common envelope fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 接入企业作业面积,条数排名返回信息
 */
@ApiModel("接入企业作业面积,条数排名返回信息")
public class SubGroupTopnResult extends BaseResult {

    @ApiModelProperty(value = "企业名称", example = "示例企业")
    private String groupName;
    /**
     * Area in plain mu, without the ten-thousand scaling that the totals result uses.
     */
    @ApiModelProperty(value = "作业面积(亩)", example = "2610.54")
    private Double jobArea;
    /**
     * A record count held as a Double, so fractional values are accepted as they are.
     */
    @ApiModelProperty(value = "上报数据(条)", example = "8088.76")
    private Double dataCount;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public Double getDataCount() {
        return dataCount;
    }

    public void setDataCount(Double dataCount) {
        this.dataCount = dataCount;
    }
}
