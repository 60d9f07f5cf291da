/*
 * Shared query parameters for the farm statistics calls in BigDataFarmServiceImpl: devices or an
 * organization, a single day or a date range, paging, and model ids. The visible fields come from
 * the request; the hidden ones are filled on the server. getStatisticsByModelDay splits did and
 * modelId into didList and modelIds, getNotOnlineDids sets didList, and the day-by-day loops write
 * tableName before each query. Because those methods write into the caller's object, it still
 * carries the last table name after they return.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class StatisticsInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A comma-separated list; the service splits it into didList where a per-table query needs the
     * list form.
     */
    @ApiModelProperty(value = "设备编号(多个设备号用逗号分隔)", required = false, example = "NJHYSAJAR0000003")
    private String did;

    @ApiModelProperty(value = "组织id", required = false, example = "1")
    private String groupId;

    @ApiModelProperty(value = "是否级联查询子组织", required = false, example = "true")
    private Boolean cascade;

    /**
     * One date; the monthly and yearly calls use only the month or year it falls in, for example
     * 2019-04-27 standing for April 2019 or for 2019.
     */
    @ApiModelProperty(value = "日期", required = false, example = "2019-04-27")
    private String time;

    @ApiModelProperty(value = "开始日期", required = false, example = "2019-04-01")
    private String beginTime;

    @ApiModelProperty(value = "结束日期", required = false, example = "2019-04-27")
    private String endTime;

    /**
     * Integer, so null when omitted; getStatisticsInfo_range then falls back to page 1 with 10
     * rows.
     */
    @ApiModelProperty(value = "查询第几页", required = false, example = "1")
    private Integer pageNum;

    @ApiModelProperty(value = "查询多少条", required = false, example = "10")
    private Integer pageSize;

    @ApiModelProperty(value = "车型id(多个用逗号分隔)", required = false, example = " ")
    private String modelId;

    /**
     * Set for each day table in turn, for example farm_day_20190427, just before that day's query.
     */
    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private String tableName;

    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private List<String> didList;

    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private List<String> modelIds;

    /**
     * A primitive, so it is false unless something sets it.
     */
    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private boolean overall;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<String> getDidList() {
        return didList;
    }

    public void setDidList(List<String> didList) {
        this.didList = didList;
    }

    public List<String> getModelIds() {
        return modelIds;
    }

    public void setModelIds(List<String> modelIds) {
        this.modelIds = modelIds;
    }

    public boolean isOverall() {
        return overall;
    }

    public void setOverall(boolean overall) {
        this.overall = overall;
    }
}
