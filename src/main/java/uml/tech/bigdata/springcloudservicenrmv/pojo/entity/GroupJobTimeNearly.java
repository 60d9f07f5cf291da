/*
 * Holds one group's id and name with a job time figure and the last date it covers. The class has
 * no Swagger annotations and no validation, and every field stays null until it is set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.entity;

import java.util.Date;

public class GroupJobTimeNearly {
    private String groupId;

    private Date lastDate;

    private String groupName;

    private Double jobTime;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getJobTime() {
        return jobTime;
    }

    public void setJobTime(Double jobTime) {
        this.jobTime = jobTime;
    }
}
