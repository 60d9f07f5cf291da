/*
 * A simpler online-status request whose fields are public and also have accessors. sec starts at
 * -5 and cascade at true, so a request that omits either keeps those defaults, while groupId must
 * be non-empty when Bean Validation runs.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public class OnlineStatusParamNew implements Serializable {


    @NotNull
    public int sec = -5; //默认为5 秒内的

    @NotEmpty
    public String groupId;

    public boolean cascade=true; //默认级联查询


    public boolean isCascade() {
        return cascade;
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
