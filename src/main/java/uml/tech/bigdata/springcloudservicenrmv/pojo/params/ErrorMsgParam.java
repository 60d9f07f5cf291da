/*
 * Query parameters for error messages: one or more device numbers or a group id with an optional
 * cascade flag, a day and a type code. Two further fields, tableName and dids, are hidden from the
 * API documentation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class ErrorMsgParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Several devices arrive as a single comma-separated string; this class does not split it.
     */
    @ApiModelProperty(value = "设备编号(多个设备号用逗号分隔)", required = false, example = "NJHYSAJAR0000003")
    private String did;

    @ApiModelProperty(value = "组织id", required = false, example = "1")
    private String groupId;

    /**
     * A primitive boolean, so a request that omits it reads as false, not null.
     */
    @ApiModelProperty(value = "是否级联查询子组织", required = false, example = "true")
    private boolean cascade;

    /**
     * Required only in the Swagger documentation; no annotation rejects a missing day.
     */
    @ApiModelProperty(value = "日期", required = true, example = "2019-04-27")
    private String day;

    /**
     * The type codes 1, 2 and 3 are passed as a String, so callers compare against "1", "2" and
     * "3", not integers.
     */
    @ApiModelProperty(value = "类型(1:里程,2:作业面积,3:作业时长)", required = false, example = "1")
    private String type;

    /**
     * hidden only removes the field from the Swagger documentation; request binding can still fill
     * it, so server code that relies on it sets it itself.
     */
    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private String tableName;

    /**
     * Hidden in the same way as tableName; a caller can fill this list, for example from the
     * comma-separated did, independently of the did string.
     */
    @ApiModelProperty(value = "不做为参数使用", hidden = true)
    private List<String> dids;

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

    public boolean isCascade() {
        return cascade;
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<String> getDids() {
        return dids;
    }

    public void setDids(List<String> dids) {
        this.dids = dids;
    }
}
