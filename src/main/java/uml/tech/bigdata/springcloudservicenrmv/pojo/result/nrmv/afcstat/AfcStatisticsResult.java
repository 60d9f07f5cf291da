/*
 * Pairs one time node label with the fuel consumption detail for that node, so a list of these
 * gives one detail per time point.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

/**
 * 平均油耗返回信息
 */
@ApiModel("平均油耗返回信息")
public class AfcStatisticsResult extends BaseResult {

    /**
     * Kept as a string, so leading zeros such as those in the example 01 are preserved.
     */
    @ApiModelProperty(value = "时间节点", example = "01")
    private String timeNode;
    /**
     * Null until set; the detail object carries its own envelope fields from the common base as
     * well as this object's.
     */
    @ApiModelProperty(value = "平均油耗返回信息详情")
    private AfcStatisticsDetailResult afcStatisticsDetailResult;

    public String getTimeNode() {
        return timeNode;
    }

    public void setTimeNode(String timeNode) {
        this.timeNode = timeNode;
    }

    public AfcStatisticsDetailResult getAfcStatisticsDetailResult() {
        return afcStatisticsDetailResult;
    }

    public void setAfcStatisticsDetailResult(AfcStatisticsDetailResult afcStatisticsDetailResult) {
        this.afcStatisticsDetailResult = afcStatisticsDetailResult;
    }
}
