/*
 * Query parameters for a monitoring lookup: device or group filters, a type, a validated time
 * window, a start row key, a page size, and sort and cascade flags.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

@ApiModel
public class FarmOBDMonitorParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The examples for did and groupId are a single space, and neither field is validated, so
     * blank values reach the code that uses this object.
     */
    @ApiModelProperty(value = "设备号", required = false, example = " ")
    private String did;

    @ApiModelProperty(value = "机构id", required = false, example = " ")
    private String groupId;

    /**
     * No annotations, so it is neither documented in Swagger nor validated.
     */
    private String type;

    @ApiModelProperty(value = "开始时间", required = true, example = "20200512000000")
    @Length(max = 14, min = 14, message = "开始时间格式不正确")
    @NotBlank(message = "开始时间不能为空")
    private String startTime;

    /**
     * Validated the same way as startTime; nothing checks that the end time comes after the start
     * time.
     */
    @ApiModelProperty(value = "结束时间", required = true, example = "20200513000000")
    @Length(max = 14, min = 14, message = "结束时间格式不正确")
    @NotBlank(message = "结束时间不能为空")
    private String endTime;

    /**
     * An optional row key to start from, probably for continuing paged reads; it has no
     * validation.
     */
    private String startRowkey;

    private Integer pageSize = 10;

    /**
     * 降序还是升序
     */
    private boolean resvers = true;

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
     * The getter mirrors the field's spelling, so the bean property, and therefore the request
     * key, is resvers.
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
