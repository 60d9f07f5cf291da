/*
 * One named data series of a statistics result, holding its name, its unit such as L/H for average
 * fuel use, and its values. Values stay in list order, so their positions carry the meaning for
 * whoever lines them up with other series.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("统计数据")
public class StatisticsY implements Serializable {

    @ApiModelProperty(value = "名称", example = "平均油耗")
    private String name;

    @ApiModelProperty(value = "单位", example = "L/H")
    private String unit;

    @ApiModelProperty(value = "数据")
    private List<Double> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<Double> getData() {
        return data;
    }

    public void setData(List<Double> data) {
        this.data = data;
    }
}
