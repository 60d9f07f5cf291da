package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uml.tech.bigdata.springcloudservicenrmv.pojo.CustomDetltaStatistics;
import uml.tech.bigdata.springcloudservicenrmv.pojo.ElectricFence;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.HbasePage;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ErrorMsgParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmIncompleteDataAlarmParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmMonitorParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmOBDMonitorParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryWorkInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestDeviceConfigInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestWorkInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineStatusDidsParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineStatusParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineTotalParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlinesByDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;

/**
 * Paged queries return either PageInfo or HbasePage, so a caller must check which page type each
 * method uses before it reads results.
 */
public interface BigDataFarmApi {


    /**
     * 车辆最新位置步调用
     */
    public PageInfo getLastestInfos(LastestInfoParam lastestInfoParam);

    /**
     * 车辆历史轨迹步调用
     */
    public HbasePage getHistoryInfo(HistoryInfoParam historyInfoParam);

    /**
     * Takes the same parameter type as getHistoryInfo, so callers can switch between the two
     * without building a different request.
     */
    public HbasePage getHistoryInfo2(HistoryInfoParam historyInfoParam);

    /**
     * Looks up a single record by its row key and returns it as a raw Map, so the caller must know
     * the field names.
     */
    public Map getHistoryInfoByRowKey(String rowKey);
    /**
     * 历史作业查询步调用
     */
    public HbasePage getHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam);
    /**
     * This is the single-record lookup that goes with getHistoryWorkInfo, and it also returns a
     * raw Map.
     */
    public Map getHistoryWorkInfoByRowkey(String rowKey);

    /**
     * 作业最新数据步调用
     */
    public PageInfo<?> getLastestWorkInfo(LastestWorkInfoParam lastestWorkInfoParam);

    /**
     * 最新上报配置信息
     */
    public HbasePage getLastestDeviceConfigInfos(LastestDeviceConfigInfoParam lastestDeviceConfigInfoParam);

    /**
     * 历史作业汇总步调用
     */
    public Map<String, Object> getHistoryWorkInfoSum(HistoryWorkInfoParam historyWorkInfoParam);

    /**
     * 移动办公步调用
     */
    public PageInfo<?> getStatisticsInfo_Day(StatisticsInfoParam statisticsInfoParam);

    /**
     * The Day, Week, Month, Year, Total and range variants all take the same StatisticsInfoParam;
     * only the method called chooses the period.
     */
    public PageInfo<?> getStatisticsInfo_Week(StatisticsInfoParam statisticsInfoParam);

    /**
     * Takes the same parameter type as the other period variants.
     */
    public PageInfo<?> getStatisticsInfo_Month(StatisticsInfoParam statisticsInfoParam);
    /**
     * Takes the same parameter type as the other period variants.
     */
    public PageInfo<?> getStatisticsInfo_Year(StatisticsInfoParam statisticsInfoParam);

    /**
     * Takes the same parameter type as the other period variants.
     */
    public PageInfo<?> getStatisticsInfo_Total(StatisticsInfoParam statisticsInfoParam);

    /**
     * Takes the same parameter type as the other period variants.
     */
    public PageInfo<?> getStatisticsInfo_range(StatisticsInfoParam statisticsInfoParam);


    /**
     * 在线状态
     */
    public PageInfo<?> getOnlineStatus(OnlineStatusParam onlineStatusParam);

    /**
     * 最近n天在线
     */
    public PageInfo<?> getOnlinesByDay(OnlinesByDayParam onlinesByDayParam);

    /**
     * 当天在线
     */
    public PageInfo<?> getOnlineTotal(OnlineTotalParam onlineTotalParam);

    /**
     * 汇总默认获取 指定时间转移的数据
     *
     * @param statisticsInfoParam {date:20220401}
     * @return
     */
    public FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam statisticsInfoParam);

    /**
     * 获取每天汇总默认获取 指定时间转移的数据
     *
     * @param statisticsInfoParam {beginTime,endTime}
     * @return 每天各项总数
     */
    public List<FarmStatisticsInfo> getStatisticsDaySumList(StatisticsInfoParam statisticsInfoParam);

    /**
     * 获取所有天总数
     * @param statisticsInfoParam {beginTime:"20220401",endTime："20220602"}
     * @return {"beginTime"："20220401",endTime：“20220601"} 时间段的所有天总数
     */
    public FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam statisticsInfoParam);

    /**
     * 获取后台作业日初
     * 以当天作业，作业面积，作业时长
     * @param statisticsInfoParam
     * @return
     */
    public FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam statisticsInfoParam);

    /**
     * 车辆实时状况
     */
    public Map getOnlineStatusBydids(OnlineStatusDidsParam onlineStatusDidsParam);

    /**
     * 命令列表
     */
    public HbasePage getCommandsByDid(HistoryInfoParam lastestCommandsParam);

    /**
     * 命令列表
     */
    public HbasePage getLastCommandsByDid(String did);

    /**
     * Takes only a device id, with no paging parameters, yet returns a PageInfo.
     */
    public PageInfo<?> getLastPosition(String did);


    /**
     * 按天返回所有总数
     *
     * @param dids   设备号,多个用逗号分隔
     * @param date   时间
     * @return 所有总数list
     */
    public List<FarmStatisticsInfo> getStatisticsWeekDetails(String dids, Date date);

    /**
     * Takes the same device ids and reference date as getStatisticsWeekDetails, and the method name
     * sets the period.
     */
    public List<FarmStatisticsInfo> getStatisticsYearDetails(String dids, Date date);

    /**
     * Takes the same device ids and reference date as getStatisticsWeekDetails, and the method name
     * sets the period.
     */
    public List<FarmStatisticsInfo> getStatisticsMonthDetails(String dids, Date date);

    /**
     * 软件，硬件版本
     */
    public List<FarmStatisticsInfo> getSoftwareVersionStatistics(String dids);

    /**
     * Goes with getSoftwareVersionStatistics and takes the same device ids; getVersionStatistics
     * returns both together in one Map.
     */
    public List<FarmStatisticsInfo> getHardwareVersionStatistics(String dids);

    /**
     * 软件，硬件版本,何二合一
     */
    public Map<String, List<FarmStatisticsInfo>> getVersionStatistics(String dids);

    /**
     * 根据设备号查询版本信息
     */
    public List<FarmStatisticsInfo> getVersionsByDids(String dids);

    /**
     * 自定义时间校准
     *
     * @param customDetltaStatistics
     * @return
     */
    public FarmStatisticsInfo getStatisticsCustomDelta_NID(CustomDetltaStatistics customDetltaStatistics);

    /**
     * 获得错误状况信息
     *
     * @param errorMsgParam
     * @return
     */
    public List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam errorMsgParam);

    /**
     * 获得车辆每天运行的天数(每天上报三条数据以上为1天无）
     *
     * @param uuid 车辆id
     * @param date 查询时间
     */
    public Map<String, Boolean> getCoodinateFlag(String uuid, Date date);


    /**
     * The cascade flag and the model id are passed straight through to the grouping; the result Map
     * is keyed by String.
     */
    public Map<String, FarmStatisticsInfo> getStatisticsGroupByModel(String groupId, Date date, boolean cascade, String modelId);

    /**
     * 修改作业数据
     * @return
     */
    public String modifyWorkinfo(String param);

    /**
     * 作业拆分信息查询
     * @param did
     * @return
     */
    public String farmWorkFixSplitStore(String did);
    /**
     * Like modifyWorkinfo, it takes the whole request as one String and returns a String.
     */
    public String saveWorkinfo(String param);

    /**
     * 获取作业轮廓信息
     * @param rowKey 作业行键
     * @param updatelk 非空时重新生成轮廓
     * @return
     */
    public String getWorkLK(String rowKey, String updatelk);
    /**
     * 数据转发信息推送
     */
    public Map getTransmitInfos();

    /**
     * 增加推送地址code:转发编号，prefix:转发类型(ssl/tcp/wss)，ip:ip地址，port：端口号，qos:0/1，topicName:转发队列，uname：用户名，pwd:密码
     */
    public String addTransmitAddress(String code, String prefix, String ip, String port, String qos, String topicName, String uname, String pwd);

    /**
     * 删除推送地址
     */
    public String delTransmitAddress(String name);

    /**
     * 查询推送对象
     */
    public Set<String> getTransmitDetails(String name);

    /**
     * 增加推送对象
     */
    public String addTransmitDetails(String name, String detail);

    /**
     * 删除推送对象
     */
    public String delTransmitDetails(String name, String detail);

    /**
     * 作业轨迹动态，一次返回所有点
     */
    public List<Map<String, String>> getCoodinatesByUUID(String uuid);


    /**
     * pageNo is a boxed Integer, so null can reach the implementation.
     */
    HbasePage pageCoodinatesByUUID(String uuid, Integer pageNo);

    /**
     * 模型天统计
     */
    public List<FarmStatisticsInfo> getStatisticsByModelDay(StatisticsInfoParam statisticsInfoParam);

    /**
     * 根据年获取每天的作业时长面积列表
     * @param statisticsInfoParam车辆参数
     * @return 每天的作业时长面积列表
     */
    List<FarmStatisticsInfo> getStatisticsByModelYear(StatisticsInfoParam statisticsInfoParam);

    /**
     * Takes the same StatisticsInfoParam used by the statistics queries.
     */
    public List<String> getNotOnlineDids(StatisticsInfoParam statisticsInfoParam);

    /**
     * 修复数据
     */
    public void dataRepair();

    /**
     * 求出设备上报的条数
     * @param historyInfoParam
     * @return
     */
    public Long getPageCount(HistoryInfoParam historyInfoParam);

    /**
     * Works like getHistoryWorkInfo but on the split work records; getSplitHistoryWorkInfoByRowkey
     * is its single-record lookup.
     */
    public HbasePage getSplitHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam);

    /**
     * Reports the binding result as a String, not as a Result object.
     */
    public String vehicleFenceBind(ElectricFence electricFence);

    /**
     * 查询所有围栏信息
     * @return fences
     */
    List<Object> getAllFenceInfo();

    /**
     * 同步数据到redis
     */
    void hdfsPointToRedis();

    /**
     * Each row comes back as a Map<String, Object>, so callers cast the values themselves.
     */
    List<Map<String, Object>> getOBDMonitorInfo(FarmOBDMonitorParams params);

    /**
     * Each row comes back as a Map<String, Object>, so callers cast the values themselves.
     */
    List<Map<String, Object>> getMonitorInfo(FarmMonitorParams params);

    /**
     * Each row comes back as a Map<String, Object>, so callers cast the values themselves.
     */
    List<Map<String, Object>> getIncompleteDataAlarmInfo(FarmIncompleteDataAlarmParams params);

    /**
     * This is the single-record lookup that goes with getSplitHistoryWorkInfo, returned as a raw
     * Map.
     */
    Map getSplitHistoryWorkInfoByRowkey(String rowKey);
}
