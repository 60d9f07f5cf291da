package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;
import java.util.Map;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.EquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.GetEquimentParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.RemoveEquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.HistoryWorkInfoParamV2;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.ModelYearStatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.YearStatisticsParams;

/**
 * 农机之家
 */
public interface BigDataFarmApiV2 {

    /**
     * 使用多个did，获得总的项目统计, 不传时间戳，传时间戳
     * @param dids: [did1, did2, did3]
     * @return
     */
    List<FarmStatisticsInfo> getStatisticsInfoByDids_Total(List<String> dids);
    /**
     * 使用多个did，获得总的项目统计, 不传时间戳，传时间戳
     * @param dids: [did1, did2, did3]
     * @return
     */
    List<FarmStatisticsInfo> getStatisticsInfoByDids_Year(List<String> dids,String tname);
    /**
     * Takes the same device list and table name as the Year variant; only the period
     * changes.
     */
    List<FarmStatisticsInfo> getStatisticsInfoByDids_Month(List<String> dids,String tname);
    /**
     * Takes the same device list and table name as the Year variant; only the period
     * changes.
     */
    List<FarmStatisticsInfo> getStatisticsInfoByDids_Week(List<String> dids,String tname);

    /**
     * Takes the same device list and table name as the Year variant; only the period
     * changes.
     */
    List<FarmStatisticsInfo> getStatisticsInfoByDids_Day(List<String> dids,String tname);

    /**
     * This is the V2 counterpart of BigDataFarmApi.getHistoryWorkInfoSum and takes
     * HistoryWorkInfoParamV2 instead.
     */
    Map<String, Object> getHistoryWorkInfoSum(HistoryWorkInfoParamV2 historyWorkInfoParam);

    /**
     * Returns one FarmStatisticsInfo per result row.
     */
    List<FarmStatisticsInfo> getModelYearStatistics(ModelYearStatisticsInfoParam modelYearStatisticsInfo);

    /**
     * Returns one aggregated FarmStatisticsInfo, not a list.
     */
    FarmStatisticsInfo getYearStatisticsByVehicleType(YearStatisticsParams yearStatisticsParams);

    /**
     * Returns one aggregated FarmStatisticsInfo for the month.
     */
    FarmStatisticsInfo getMonthStatistics(StatisticsInfoParam param);

    /**
     * Equipment property operations report their outcome through Result, not through exceptions
     * declared here.
     */
    Result setEquipmentProperties(EquimentProperties equimentProperties);

    /**
     * Reads the properties back in a Result; the parameter type differs from the one used to set
     * them.
     */
    Result getEquipmentProperties(GetEquimentParams getEquimentParams);

    /**
     * Takes no arguments, so the scope of the sync is fixed by the implementation.
     */
    Result syncEquipmentProperties();

    /**
     * 日历接口
     * @param did
     * @param monthStr
     * @return
     */
    Result getMonthCalendar(String did, String monthStr);

    /**
     * Uses its own parameter type, RemoveEquimentProperties, separate from the one used to set
     * properties.
     */
    Result removeEquipmentProperties(RemoveEquimentProperties param);

    /**
     * 终端传作业id，获得对应周，月等汇总和轨迹数据，车速时间散点图
     * @param did 设备号
     * @param startDay 开始日期
     * @param stopDay 结束日期
     * @return
     */
    Result getDayStatistics(String did, String startDay, String stopDay);
}
