package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmAlarms;

/**
 * 告警相关接口
 */
public interface BigDataFarmAlarmApi {
    /**
     * Takes one device id as a String.
     */
    List<FarmAlarms> getTodayAlarms(String did);

    /**
     * pageSize is a boxed Integer, so callers may pass null; implementations must handle that
     * before any arithmetic.
     */
    List<FarmAlarms> getAlarmsNearest(String did, String rowkey, Integer pageSize);

    /**
     * Returns the days as strings; the query is keyed by one month string and one device id.
     */
    List<String> getAlarmDays(String month, String did);

    /**
     * pageSize is a boxed Integer, so null can reach the implementation.
     */
    List<FarmAlarms> getAlarmDetails(String did, String day, String fixRowKey, Integer pageSize);

    /**
     * Returns only whether the count query for the named table succeeded; it gives no count back.
     */
    boolean selectCountTable(String tableName);
}
