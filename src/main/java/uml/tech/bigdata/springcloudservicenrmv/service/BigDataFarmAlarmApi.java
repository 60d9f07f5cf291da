package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmAlarms;

/**
 * 告警相关接口
 */
public interface BigDataFarmAlarmApi {
    /**
     * Takes all device ids as one String, unlike the List<String> that BigDataFarmApiV2 uses, so
     * callers must pass them already joined.
     */
    List<FarmAlarms> getTodayAlarms(String dids);

    /**
     * offsetDay is a boxed Integer, so callers may pass null; implementations must handle that
     * before any arithmetic.
     */
    List<FarmAlarms> getAlarmsNearest(String did, String time, Integer offsetDay);

    /**
     * Returns the days as strings; the query is keyed by one device id and one timestamp string.
     */
    List<String> getAlarmDays(String did, String timestamp);

    /**
     * option is a boxed Integer, so null can reach the implementation.
     */
    List<FarmAlarms> getAlarmDetails(String did, String startTime, String endTime, Integer option);

    /**
     * Returns only whether the count query for the named table succeeded; it gives no count back.
     */
    boolean selectCountTable(String tableName);
}
