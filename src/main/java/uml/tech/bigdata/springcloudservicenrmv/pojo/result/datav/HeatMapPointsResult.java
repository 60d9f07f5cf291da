/*
 * Heat-map response that extends BaseResult with a list of points. Each double[] is read as
 * latitude, longitude and point count, in that order, as the property description states.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.datav;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;

@ApiModel("历史作业分布热力图-返回信息")
public class HeatMapPointsResult extends BaseResult {

    @ApiModelProperty(value = "热力点列表([纬度, 经度, 点数])")
    private List<double[]> data;

    public List<double[]> getData() {
        return data;
    }

    public void setData(List<double[]> data) {
        this.data = data;
    }
}
