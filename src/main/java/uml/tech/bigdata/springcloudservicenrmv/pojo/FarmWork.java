/*
 * Describes one job of a device: its id, device number, start and end as Date values, a review
 * flag and the row key of a parent job. It is a serializable bean with plain accessors and no
 * checks on the fields.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class FarmWork implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("作业id")
    private String id;

    @ApiModelProperty("设备号")
    private String did;

    /**
     * The setters store the Date references they are given and the getters return them, so a
     * caller that mutates a returned Date changes this object too.
     */
    @ApiModelProperty("作业开始时间")
    private Date jobStartTime;

    @ApiModelProperty("作业结束时间")
    private Date jobEndTime;

    /**
     * The meaning of each flag value is not defined in this class, and null means the flag was
     * never set.
     */
    @ApiModelProperty("审核状态")
    private Integer checkFlag;

    /**
     * Links the job to its parent job; the class neither checks nor resolves the link.
     */
    @ApiModelProperty("父作业rowKey")
    private String parentRowKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public Date getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(Date jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getParentRowKey() {
        return parentRowKey;
    }

    public void setParentRowKey(String parentRowKey) {
        this.parentRowKey = parentRowKey;
    }
}
