package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmOnlineTotal;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ErrorMsgParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineTotalParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlinesByDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;

/**
 * Backs the statistics in BigDataFarmApi, but several methods here take device-id lists instead of
 * a fleet id.
 */
public interface IFarmBusinessInfoService {

    public List<String> getDidsByOrgId(LastestInfoParam param);

    /**
     * farm_work_info 根据时间及车队信息查询统计信息
     *
     * @param param example:
     *                 {page:1, //页码
     *                 pagenum:10, //最大记录数
     *                  deviceId:
     *                 beginTime:"20230315", //开始时间
     *                 endTime:"20230330", //结束时间
     *                 //总数
     *                 List<FarmStatisticsInfo> farmStatisticsInfos}
     *
     * @return 返回结构 farm_work_info 的数据集合
     */
    PageInfo<FarmStatisticsInfo> getStatisticsInfo(StatisticsInfoParam param);

    /**
     * farm_work_info_day 根据时间及车队信息查询统计信息
     *
     * @param param example:
     *                 {page:1, //页码
     *                 pagenum:10, //最大记录数
     *                 beginTime:"20230315", //开始时间
     *                 endTime:"20230330" //结束时间
     *                 //总数
     *                 List<FarmStatisticsInfo> farmStatisticsInfos}
     * @return 返回结构 farm_work_info_day 的数据集合
     */
    PageInfo<FarmStatisticsInfo> getStatisticsInfoDay(StatisticsInfoParam param);

    /**
     * Returns FarmOnlineTotal pages, not FarmStatisticsInfo.
     */
    PageInfo<FarmOnlineTotal> getOnlineTotal(OnlineTotalParam param);

    /**
     * Returns FarmOnlineTotal pages, not FarmStatisticsInfo.
     */
    PageInfo<FarmOnlineTotal> getOnlinesByDay(OnlinesByDayParam param);

    /**
     * 根据时间的汇总数据
     * @param statisticsInfoParam
     * @return
     */
    FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam statisticsInfoParam);

    /**
     * 每天的汇总数据
     * @param statisticsInfoParam
     * @return
     */
    FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam statisticsInfoParam);

    /**
     * Same parameter as getStatisticsSum; only the aggregation differs.
     */
    FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam statisticsInfoParam);

    /**
     * Takes a list of device ids, not a fleet id as the BigDataFarmApi counterpart does.
     */
    List<FarmStatisticsInfo> getSoftwareVersionStatistics(List<String> dids);

    /**
     * Takes a list of device ids, not a fleet id as the BigDataFarmApi counterpart does.
     */
    List<FarmStatisticsInfo> getHardwareVersionStatistics(List<String> dids);

    List<FarmStatisticsInfo> getVersionsByDids(@Param("dids") List<String> dids);

    /**
     * Takes the same ErrorMsgParam as BigDataFarmApi.getErrorStatus.
     */
    List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam param);

    /**
     * Takes a day table name and a device, and returns one record.
     */
    FarmStatisticsInfo getCoodinateFlag(String tname, String did);

    /**
     * The table name sits between the group id and the cascade flag, so check the argument order
     * when calling.
     */
    List<FarmStatisticsInfo> getStatisticsGroupByModel(String groupId, String tname, boolean cascade, String modelId);

    /**
     * Returns one record for the work row id.
     */
    FarmStatisticsInfo getDidAndJobEndTime(String uuid);

    /**
     * Returns one record for the work row id.
     */
    FarmStatisticsInfo getWrokLk(String uuid);

    /**
     * Returns one entry per row instead of a page.
     */
    List<FarmStatisticsInfo> getStatisticsInfoModelDay(StatisticsInfoParam param);

    /**
     * Returns one entry per row instead of a page.
     */
    List<FarmStatisticsInfo> getStatisticsInfoOnline(StatisticsInfoParam param);
}
