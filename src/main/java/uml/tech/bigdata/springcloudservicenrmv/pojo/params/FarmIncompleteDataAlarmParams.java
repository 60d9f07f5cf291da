/*
 * Query filters for incomplete-data alarms: an optional device and group, a type, a start and end
 * time, a starting rowkey, a page size, and two flags for sort direction and cascading. Only the
 * two times are constrained, and only by their length.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.hibernate.validator.constraints.Length;

@ApiModel
public class FarmIncompleteDataAlarmParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备号", required = false, example = "NJHYOPWAS0000200")
    private String did;
    @ApiModelProperty(value = "机构ID", required = false, example = "1")
    private String groupId;

    private String type;
    @Length(max = 14, min = 14, message = "开始时间格式不正确")
    private String startTime;
    @Length(max = 14, min = 14, message = "开始时间格式不正确")
    private String endTime;

    private String startRowkey;


    /**
     * This field has no default, so it is null when the request leaves it out, and the consumer
     * must supply its own page size.
     */
    private Integer pageSize;

    /**
     * 降序还是升序
     */
    private boolean resvers = false;

    /**
     * 是否是级联查询
     */
    private boolean cascade = false;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getStartRowkey() {
        return startRowkey;
    }

    public void setStartRowkey(String startRowkey) {
        this.startRowkey = startRowkey;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Both flags are primitive booleans that start as false, so a missing value reads as false and
     * never as null.
     */
    public boolean isResvers() {
        return resvers;
    }

    public void setResvers(boolean resvers) {
        this.resvers = resvers;
    }

    public boolean isCascade() {
        return cascade;
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }
}
