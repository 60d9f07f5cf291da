/*
 * Query parameters for the online totals of an organization between a start and an end date, with
 * Swagger descriptions. BigDataFarmServiceImpl.getOnlineTotal hands the object unchanged to
 * IFarmBusinessInfoService.getOnlineTotal.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class OnlineTotalParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "组织id", required = true, example = "1")
    private String groupId;

    /**
     * A Boolean object, so it stays null when the request leaves it out, and readers must decide
     * how to treat null.
     */
    @ApiModelProperty(value = "是否级联查询子组织", required = false, example = "true")
    private Boolean cascade;

    /**
     * Dates are plain yyyy-MM-dd strings, as the examples show, and are not parsed or checked
     * here.
     */
    @ApiModelProperty(value = "开始日期", required = true, example = "2019-01-01")
    private String startTime;

    @ApiModelProperty(value = "结束日期", required = true, example = "2019-12-31")
    private String endTime;

    /**
     * Hidden from the API documentation and not meant as request input; it holds a table name for
     * the query.
     */
    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private String tableName;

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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
