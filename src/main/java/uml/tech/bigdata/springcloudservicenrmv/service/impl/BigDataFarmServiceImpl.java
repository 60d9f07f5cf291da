package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import sunyu.demo.toolkithdfs.HdfsTool;
import sunyu.toolkit.hbase.util.HbaseTool;
import sunyu.toolkit.kafka.producer.KafkaProducerTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapper;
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
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmBusinessInfoService;

@Service("bigDataFarmService")
public class BigDataFarmServiceImpl implements BigDataFarmApi {

    final HbaseTool hbaseTool;
    final IFarmBusinessInfoService farmBusinessInfoService;
    final FarmBusinessInfoMapper farmBusinessInfoMapper;
    final StringRedisTemplateExt stringRedisTemplateExt;
    final KafkaProducerTool kafkaProducerTool;
    final AddressService addressService;
    final HdfsTool hdfsTool;
    final ObjectMapper objectMapper;
    Log log = LogFactory.get();

    public BigDataFarmServiceImpl(HbaseTool hbaseTool, IFarmBusinessInfoService farmBusinessInfoService,
                                  FarmBusinessInfoMapper farmBusinessInfoMapper,
                                  @Qualifier("cluster") StringRedisTemplateExt stringRedisTemplateExt,
                                  KafkaProducerTool kafkaProducerTool, AddressService addressService,
                                  HdfsTool hdfsTool, ObjectMapper objectMapper) {
        this.hbaseTool = hbaseTool;
        this.farmBusinessInfoService = farmBusinessInfoService;
        this.farmBusinessInfoMapper = farmBusinessInfoMapper;
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.kafkaProducerTool = kafkaProducerTool;
        this.addressService = addressService;
        this.hdfsTool = hdfsTool;
        this.objectMapper = objectMapper;
    }

    @Override
    public PageInfo getLastestInfos(LastestInfoParam lastestInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getHistoryInfo(HistoryInfoParam historyInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getHistoryInfo2(HistoryInfoParam historyInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getHistoryInfoByRowKey(String rowKey) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getHistoryWorkInfoByRowkey(String rowKey) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getLastestWorkInfo(LastestWorkInfoParam lastestWorkInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getLastestDeviceConfigInfos(LastestDeviceConfigInfoParam lastestDeviceConfigInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> getHistoryWorkInfoSum(HistoryWorkInfoParam historyWorkInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Day(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Week(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Month(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Year(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Total(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getStatisticsInfo_range(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getOnlineStatus(OnlineStatusParam onlineStatusParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getOnlinesByDay(OnlinesByDayParam onlinesByDayParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getOnlineTotal(OnlineTotalParam onlineTotalParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsDaySumList(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getOnlineStatusBydids(OnlineStatusDidsParam onlineStatusDidsParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getCommandsByDid(HistoryInfoParam lastestCommandsParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getLastCommandsByDid(String did) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<?> getLastPosition(String did) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsWeekDetails(String farmId, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsYearDetails(String farmId, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsMonthDetails(String farmId, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getSoftwareVersionStatistics(String farmid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getHardwareVersionStatistics(String farmid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, List<FarmStatisticsInfo>> getVersionStatistics(String farmid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getVersionsByDids(String termType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FarmStatisticsInfo getStatisticsCustomDelta_NID(CustomDetltaStatistics customDetltaStatistics) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam errorMsgParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Boolean> getCoodinateFlag(String uuid, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, FarmStatisticsInfo> getStatisticsGroupByModel(String farmId, Date date, boolean isDeviceStatistic, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String modifyWorkinfo(String param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String farmWorkFixSplitStore(String did) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String saveWorkinfo(String param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getWorkLK(String rowKey, String updatelk) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getTransmitInfos() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String addTransmitAddress(String code, String prefix, String ip, String port, String qos, String topicName, String uname, String pwd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String delTransmitAddress(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getTransmitDetails(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String addTransmitDetails(String name, String detail) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String delTransmitDetails(String name, String detail) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, String>> getCoodinatesByUUID(String uuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage pageCoodinatesByUUID(String uuid, Integer pageNo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsByModelDay(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsByModelYear(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getNotOnlineDids(StatisticsInfoParam statisticsInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dataRepair() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long getPageCount(HistoryInfoParam historyInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HbasePage getSplitHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String vehicleFenceBind(ElectricFence electricFence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Object> getAllFenceInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void hdfsPointToRedis() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> getOBDMonitorInfo(FarmOBDMonitorParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> getMonitorInfo(FarmMonitorParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> getIncompleteDataAlarmInfo(FarmIncompleteDataAlarmParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getSplitHistoryWorkInfoByRowkey(String rowKey) {
        throw new UnsupportedOperationException();
    }
}
