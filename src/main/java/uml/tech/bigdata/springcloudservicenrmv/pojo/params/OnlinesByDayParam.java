/*
 * Query parameters for one day's online devices of an organization, optionally including its
 * sub-organizations. BigDataFarmServiceImpl.getOnlinesByDay passes the object as it is to the
 * business-info service.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class OnlinesByDayParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "组织id", required = true, example = "1")
    private String groupId;

    /**
     * Null when the request does not send it, because cascade is a Boolean object.
     */
    @ApiModelProperty(value = "是否级联查询子组织", required = false, example = "true")
    private Boolean cascade;

    @ApiModelProperty(value = "日期", required = true, example = "2019-04-27")
    private String day;

    /**
     * Hidden from the API docs and not meant as request input; it holds a table name for the
     * query.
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
