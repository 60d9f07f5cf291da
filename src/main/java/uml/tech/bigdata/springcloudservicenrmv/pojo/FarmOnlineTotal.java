/*
 * Holds one row of the daily count of online vehicles: the number of vehicles online, the day, and
 * a month label kept as text.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 每日在线车辆数统计
 */

public class FarmOnlineTotal implements Serializable {

    private static final long serialVersionUID = 1L;


    private Integer onlineNum;
    private Date day;
    /**
     * The month is a String, not a Date, so its format is whatever the code that fills it writes.
     */
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Integer getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(Integer onlineNum) {
        this.onlineNum = onlineNum;
    }

    public Date getDay() {
        return day;
    }

    public void setDay(Date day) {
        this.day = day;
    }


}
