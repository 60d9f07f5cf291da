/*
 * Parameters for per-model work statistics over a span of months, selecting devices either by a
 * did list or by organization. BigDataFarmServiceImpl.getStatisticsByModelYear fills it from a
 * StatisticsInfoParam. It copies did, groupId, cascade and modelId, sets start and end to January
 * and December of one year, and then hands the object to BigDataFarmApiV2.getModelYearStatistics.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("机型月度作业统计参数")
public class ModelYearStatisticsInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备号(多个设备号用逗号分隔)", required = false, example = "NJHYEFDAT0000076")
    private String did;

    /**
     * Like did, this field accepts a comma-separated list.
     */
    @ApiModelProperty(value = "机构id(多个机构用逗号分隔)", required = false, example = "1")
    private String groupId;

    @ApiModelProperty(value = "是否级联查询", required = false, example = "false")
    private Boolean cascade;

    /**
     * Months are written yyyy-MM, for example 2021-01 to 2021-12 for a whole year.
     */
    @ApiModelProperty(value = "开始月份(yyyy-MM)", required = true, example = "2021-01")
    private String startTime;

    @ApiModelProperty(value = "结束月份(yyyy-MM)", required = true, example = "2021-12")
    private String endTime;

    @ApiModelProperty(value = "车型id(多个用逗号分隔)", required = false)
    private String modelId;

    /**
     * The three hidden fields are left out of the API docs and are not set from the request; they
     * hold the list forms of the comma lists and a table name.
     */
    @ApiModelProperty(hidden = true)
    private List<String> modelIds;

    @ApiModelProperty(hidden = true)
    private List<String> didList;

    @ApiModelProperty(hidden = true)
    private String tableName;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Boolean getCascade() {
        return cascade;
    }

    public void setCascade(Boolean cascade) {
        this.cascade = cascade;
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

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List<String> getModelIds() {
        return modelIds;
    }

    public void setModelIds(List<String> modelIds) {
        this.modelIds = modelIds;
    }

    public List<String> getDidList() {
        return didList;
    }

    public void setDidList(List<String> didList) {
        this.didList = didList;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
