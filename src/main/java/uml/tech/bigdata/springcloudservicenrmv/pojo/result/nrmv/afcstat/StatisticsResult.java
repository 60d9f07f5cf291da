/*
 * Chart-style fuel consumption series made of a list of time labels and a list of data entries,
 * both starting empty. It does not extend the common base, so it has no status or timing fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 平均油耗返回信息
 */
@ApiModel("平均油耗返回信息")
public class StatisticsResult implements Serializable {

    /**
     * Time labels kept as strings, e.g. 01; nothing here keeps their count equal to the number of
     * entries in data.
     */
    @ApiModelProperty(value = "时间节点", example = "01")
    private List<String> xTime = new ArrayList<>();
    @ApiModelProperty(value = "平均油耗数据")
    private List<StatisticsY> data = new ArrayList<>();

    public List<String> getxTime() {
        return xTime;
    }

    public void setxTime(List<String> xTime) {
        this.xTime = xTime;
    }

    public List<StatisticsY> getData() {
        return data;
    }

    public void setData(List<StatisticsY> data) {
        this.data = data;
    }
}
