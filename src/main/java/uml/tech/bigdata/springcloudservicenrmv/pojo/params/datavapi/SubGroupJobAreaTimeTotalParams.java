/*
 * Extends the organization id request with an optional count of top enterprises for area and
 * duration statistics; topCount has no default or bound and stays null when omitted.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("接入企业-作业面积,时长统计请求参数")
public class SubGroupJobAreaTimeTotalParams extends GroupIdParams{

    @ApiModelProperty(value = "top企业数", required = false, example = "5")
    private Integer topCount;

    public Integer getTopCount() {
        return topCount;
    }

    public void setTopCount(Integer topCount) {
        this.topCount = topCount;
    }
}
