/*
 * Serves the farm queries and admin actions of BigDataFarmApi by combining several sources: HBase
 * SQL through HbaseTool, MyBatis mappers and services for the statistics tables, Redis for
 * sessions, realtime values, transmit addresses, fences and geo points, Kafka for work changes,
 * and HDFS for point files. The HBase history methods share one path. scanBounds turns a did and a
 * time range into start and stop row keys, requiredColumns and condition build the where clause,
 * and hbasePage runs one query and cuts it into pages. The day-by-day statistics methods first
 * list the existing farm_day_yyyyMMdd tables with getDayTables and then query each table, several
 * of them writing tableName into the caller's parameter object as they go.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.geo.Point;
import org.springframework.kafka.support.SendResult;
import org.springframework.stereotype.Service;
import org.springframework.util.concurrent.ListenableFutureCallback;

import sunyu.demo.toolkithdfs.HdfsTool;
import sunyu.toolkit.hbase.util.HbaseTool;
import sunyu.toolkit.kafka.producer.KafkaProducerTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.controller.NrmvController;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapper;
import uml.tech.bigdata.springcloudservicenrmv.mapper.nrmv.FarmWorkMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.CustomDetltaStatistics;
import uml.tech.bigdata.springcloudservicenrmv.pojo.ElectricFence;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmWork;
import uml.tech.bigdata.springcloudservicenrmv.pojo.HbasePage;
import uml.tech.bigdata.springcloudservicenrmv.pojo.NjWorkInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.TransferPageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelFarmWorkSplitParam;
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
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.RealTimeParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.HistoryWorkInfoParamV2;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.ModelYearStatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmAlarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApiV2;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmBusinessInfoService;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmWorkService;
import uml.tech.bigdata.springcloudservicenrmv.util.AsciiUtil;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;
import uml.tech.bigdata.springcloudservicenrmv.util.HbaseConstant;
import uml.tech.bigdata.springcloudservicenrmv.util.MyCalculate;
import uml.tech.bigdata.springcloudservicenrmv.util.RedisConstant;

/**
 * Registered as the Spring bean bigDataFarmService. Every collaborator arrives through the
 * constructor and is kept in a final field, so the instance keeps no per-request state in its
 * fields.
 */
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
    final FarmWorkMapper farmWorkMapper;
    final IFarmWorkService farmWorkService;
    final NrmvController nrmvController;
    final BigDataFarmAlarmApi bigDataFarmAlarmApi;
    final BigDataFarmApiV2 bigDataFarmApiV2;
    Log log = LogFactory.get();

    /**
     * The Redis template is the one qualified as cluster; all the session, realtime, transmit,
     * fence and geo keys below go through it.
     */
    public BigDataFarmServiceImpl(HbaseTool hbaseTool, IFarmBusinessInfoService farmBusinessInfoService,
                                  FarmBusinessInfoMapper farmBusinessInfoMapper,
                                  @Qualifier("cluster") StringRedisTemplateExt stringRedisTemplateExt,
                                  KafkaProducerTool kafkaProducerTool, AddressService addressService,
                                  HdfsTool hdfsTool, ObjectMapper objectMapper, FarmWorkMapper farmWorkMapper,
                                  IFarmWorkService farmWorkService, NrmvController nrmvController,
                                  BigDataFarmApiV2 bigDataFarmApiV2, BigDataFarmAlarmApi bigDataFarmAlarmApi) {
        this.hbaseTool = hbaseTool;
        this.farmBusinessInfoService = farmBusinessInfoService;
        this.farmBusinessInfoMapper = farmBusinessInfoMapper;
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.kafkaProducerTool = kafkaProducerTool;
        this.addressService = addressService;
        this.hdfsTool = hdfsTool;
        this.objectMapper = objectMapper;
        this.farmWorkMapper = farmWorkMapper;
        this.farmWorkService = farmWorkService;
        this.nrmvController = nrmvController;
        this.bigDataFarmAlarmApi = bigDataFarmAlarmApi;
        this.bigDataFarmApiV2 = bigDataFarmApiV2;
    }

    @Override
    public PageInfo getLastestInfos(LastestInfoParam lastestInfoParam) {
        // total counts every matching device, but the realtime lookup covers only the devices on
        // the page, joined into one comma-separated did for NrmvController.getRealtimeInfo. When
        // the page has no devices that call is skipped and the list stays empty.
        PageInfo<Map<String, String>> pageInfo = new PageInfo<>();
        List<String> dids = pageDids(lastestInfoParam, pageInfo);
        List<Map<String, String>> list = new ArrayList<>();
        if (CollUtil.isNotEmpty(dids)) {
            RealTimeParam realTimeParam = new RealTimeParam();
            realTimeParam.setDid(CollUtil.join(dids, ","));
            list = (List<Map<String, String>>) nrmvController.getRealtimeInfo(realTimeParam).getData();
        }
        // showColums is split on commas without trimming and handed, together with
        // filterIfMissing, to NrmvController.showColumns. size is set after this step, so it
        // counts the rows actually returned.
        if (StrUtil.isNotEmpty(lastestInfoParam.getShowColums())) {
            list = nrmvController.showColumns(list, Arrays.asList(lastestInfoParam.getShowColums().split(",")), lastestInfoParam.getFilterIfMissing());
        }
        pageInfo.setList(list);
        pageInfo.setSize(list.size());
        return pageInfo;
    }

    /**
     * The devices of the page asked for: the comma-separated did, or else the devices of groupId
     * (its sub-groups too when cascade). Sets total, pageNum and pageSize of pageInfo; without
     * pageNum and pageSize every device is on the page.
     */
    private List<String> pageDids(LastestInfoParam param, PageInfo<?> pageInfo) {
        // A non-empty groupId wins over did, and the did list is trimmed around each comma.
        // Example: 25 devices with pageNum 3 and pageSize 10 set total to 25 and keep what
        // MyCalculate.listPage gives for page 3. If either paging value is null, the whole list is
        // returned and pageNum and pageSize stay unset.
        List<String> dids = StrUtil.isNotEmpty(param.getGroupId()) ? farmBusinessInfoService.getDidsByOrgId(param) : StrUtil.splitTrim(param.getDid(), ',');
        pageInfo.setTotal(dids.size());
        if (param.getPageNum() != null && param.getPageSize() != null) {
            pageInfo.setPageNum(param.getPageNum());
            pageInfo.setPageSize(param.getPageSize());
            dids = MyCalculate.listPage(dids, param.getPageNum(), param.getPageSize());
        }
        return dids;
    }

    @Override
    public HbasePage getHistoryInfo(HistoryInfoParam historyInfoParam) {
        return historyPage(HbaseConstant.FARM_CAN, HbaseConstant.FARM_CAN_FAMILY_NAME, historyInfoParam);
    }

    /**
     * One page of did's rows of table#family from startTime to endTime (see hbasePage), showing
     * showColumns (all when empty) and keeping the rows that match condition.
     */
    private HbasePage historyPage(String table, String family, HistoryInfoParam param) {
        // A null reversed counts as false. The filterIfMissing clauses come first and the
        // request's own condition is appended after them, so a row must satisfy both.
        boolean reversed = BooleanUtil.isTrue(param.isReversed());
        String[] bounds = scanBounds(param.getDid(), param.getStartTime(), param.getEndTime(), param.getStartRowkey(), reversed);
        String condition = requiredColumns(param.getShowColumns(), param.isFilterIfMissing()) + condition(param.getCondition());
        return hbasePage(table, family, param.getDid(), param.getShowColumns(), bounds, condition, reversed, param.getPageNum(), param.getPageSize());
    }

    /**
     * Start and stop row key of a scan over did's rows (row key did_yyyyMMddHHmmss) from startTime
     * to endTime, both included, downward when reversed; without a time that end is open. A given
     * startRowkey is where the scan starts instead.
     */
    private String[] scanBounds(String did, Date startTime, Date endTime, String startRowkey, boolean reversed) {
        // A null startTime leaves low as did_, which sorts before every did_<time> key of the
        // device. Both times are formatted with Constant.DATETIME_FORMAT, which must match the
        // time part of the row keys for the range to line up.
        String low = did + "_" + (startTime == null ? "" : DateUtil.format(startTime, Constant.DATETIME_FORMAT));
        // A null endTime uses 9 as the time part; that sorts above any time starting with a
        // smaller digit, such as 2020…, so the range reaches the device's last row. The key is
        // then passed through AsciiUtil.modifyLastCharAsciiAdd1.
        String high = AsciiUtil.modifyLastCharAsciiAdd1(did + "_" + (endTime == null ? "9" : DateUtil.format(endTime, Constant.DATETIME_FORMAT)));
        // A reversed scan runs from high down to a stop key derived from low, so start and stop
        // swap roles. A startRowkey replaces only the start and keeps the same stop.
        String start = reversed ? high : low;
        if (StrUtil.isNotBlank(startRowkey)) {
            start = startRowkey;
        }
        return new String[]{start, reversed ? AsciiUtil.modifyLastCharAsciiSub1(low) : high};
    }

    /**
     * Page pageNum (from 1, default 1) of pageSize rows (default 100000) of the scan from
     * bounds[0] to bounds[1]. The pages are counted from the start row key, so the next page is
     * asked for with startRowkey = nextPageFirstRowKey; the previous and the next page's first and
     * last row keys are given when they exist, and nextPageHasMore is 1 when the next page has
     * rows.
     */
    private HbasePage hbasePage(String table, String family, String did, String columns, String[] bounds, String condition,
                                boolean reversed, Integer pageNum, Integer pageSize) {
        // Example: pageNum 2 with pageSize 10 gives limit (2+1)*10 = 30. One query therefore holds
        // pages 1 to 3, and the previous, current and next pages are all cut from that result with
        // MyCalculate.listPage. Null paging values mean page 1 of 100000 rows, which is a limit of
        // 200000.
        int num = pageNum == null ? 1 : pageNum;
        int size = pageSize == null ? 100000 : pageSize;
        // Blank columns select *. condition already starts with " and …", so it appends directly
        // after the row key range, and asc or desc must match the bound order that scanBounds
        // produced for the same reversed flag.
        String sql = StrUtil.format("select {} from {}#{} where startRowKey = '{}' and stopRowKey = '{}'{} order by rowKey {} limit {}",
                StrUtil.blankToDefault(columns, "*"), table, family, bounds[0], bounds[1], condition, reversed ? "desc" : "asc", (num + 1) * size);
        log.info(sql);
        List<Map<String, String>> select = hbaseTool.select(sql);
        List<Map<String, String>> prePage = MyCalculate.listPage(select, num - 1, size);
        List<Map<String, String>> nextPage = MyCalculate.listPage(select, num + 1, size);
        HbasePage hbasePage = new HbasePage();
        hbasePage.setDid(did);
        hbasePage.setRows(new ArrayList<>(MyCalculate.listPage(select, num, size)));
        if (CollUtil.isNotEmpty(prePage)) {
            hbasePage.setPrePageFirstRowKey(prePage.get(0).get(HbaseConstant.ROW_KEY));
            hbasePage.setPrePageLastRowKey(CollUtil.getLast(prePage).get(HbaseConstant.ROW_KEY));
        }
        if (CollUtil.isNotEmpty(nextPage)) {
            hbasePage.setNextPageFirstRowKey(nextPage.get(0).get(HbaseConstant.ROW_KEY));
            hbasePage.setNextPageLastRowKey(CollUtil.getLast(nextPage).get(HbaseConstant.ROW_KEY));
        }
        // nextPageHasMore is 1 only when the fetched rows reach into the next page; on the last
        // page it is 0 and the next-page row keys stay null.
        hbasePage.setNextPageHasMore(CollUtil.isEmpty(nextPage) ? 0 : 1);
        return hbasePage;
    }

    /**
     * With filterIfMissing, the conditions that keep only the rows holding every column of
     * showColumns.
     */
    private String requiredColumns(String showColumns, Boolean filterIfMissing) {
        // Example: showColumns "a, b" with filterIfMissing true gives " and a != '' and b != ''",
        // with each name trimmed. A false or null flag, or blank columns, give an empty string.
        StringBuilder condition = new StringBuilder();
        if (BooleanUtil.isTrue(filterIfMissing) && StrUtil.isNotBlank(showColumns)) {
            for (String column : showColumns.split(",")) {
                condition.append(" and ").append(column.trim()).append(" != ''");
            }
        }
        return condition.toString();
    }

    /**
     * A request's condition (e.g. "GPSLat > 0 && GPSLon > 0") as a condition of the HBase SQL.
     */
    private String condition(String condition) {
        if (StrUtil.isBlank(condition)) {
            return "";
        }
        // Example: "GPSLat > 0 && GPSLon > 0" becomes " and (GPSLat > 0  and  GPSLon > 0)". The
        // parentheses keep an or inside the request from escaping the row key range and the
        // filterIfMissing clauses.
        return " and (" + condition.replace("&&", " and ").replace("||", " or ") + ")";
    }

    @Override
    public HbasePage getHistoryInfo2(HistoryInfoParam historyInfoParam) {
        // Handed to NrmvController instead of going through the shared HBase paging above.
        return nrmvController.getHistoryInfo2(historyInfoParam);
    }

    @Override
    public Map getHistoryInfoByRowKey(String rowKey) {
        return selectRow(HbaseConstant.FARM_CAN, HbaseConstant.FARM_CAN_FAMILY_NAME, rowKey);
    }

    /**
     * The row of table#family with that row key, or null; an empty key reads nothing.
     */
    private Map<String, String> selectRow(String table, String family, String rowKey) {
        if (StrUtil.isEmpty(rowKey)) {
            return null;
        }
        // The same key serves as both the start and the stop row key; if the scan returns several
        // rows, only the first is used.
        List<Map<String, String>> select = hbaseTool.select(StrUtil.format("select * from {}#{} where startRowKey = '{}' and stopRowKey = '{}'",
                table, family, rowKey, rowKey));
        return CollUtil.isEmpty(select) ? null : select.get(0);
    }

    @Override
    public HbasePage getHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam) {
        return workPage(HbaseConstant.FARM_WORK, HbaseConstant.FARM_WORK_FAMILY_NAME, historyWorkInfoParam);
    }

    /**
     * One page of did's work rows of table#family (row key did_jobEndTime) whose work ended from
     * startTime to endTime (see hbasePage), showing showColumns (all when empty).
     */
    private HbasePage workPage(String table, String family, HistoryWorkInfoParam param) {
        // No free-form condition applies to work rows; only the filterIfMissing clauses filter
        // them.
        String[] bounds = scanBounds(param.getDid(), param.getStartTime(), param.getEndTime(), param.getStartRowkey(), param.isReversed());
        return hbasePage(table, family, param.getDid(), param.getShowColumns(), bounds,
                requiredColumns(param.getShowColumns(), param.isFilterIfMissing()), param.isReversed(), param.getPageNum(), param.getPageSize());
    }

    @Override
    public Map getHistoryWorkInfoByRowkey(String rowKey) {
        return selectRow(HbaseConstant.FARM_WORK, HbaseConstant.FARM_WORK_FAMILY_NAME, rowKey);
    }

    @Override
    public PageInfo<?> getLastestWorkInfo(LastestWorkInfoParam lastestWorkInfoParam) {
        PageInfo<Map<String, String>> pageInfo = new PageInfo<>();
        // The work request is copied into a LastestInfoParam so that pageDids pages its devices
        // the same way getLastestInfos does.
        LastestInfoParam param = new LastestInfoParam();
        BeanUtil.copyProperties(lastestWorkInfoParam, param);
        List<Map<String, String>> list = new ArrayList<>();
        for (String did : pageDids(param, pageInfo)) {
            // A reversed, unbounded scan with limit 1 returns the device's largest row key.
            // Because work keys are did_jobEndTime, that row is the latest work. This costs one
            // HBase query per device on the page.
            String[] bounds = scanBounds(did, null, null, null, true);
            List<Map<String, String>> select = hbaseTool.select(StrUtil.format("select * from {}#{} where startRowKey = '{}' and stopRowKey = '{}' order by rowKey desc limit 1",
                    HbaseConstant.FARM_WORK, HbaseConstant.FARM_WORK_FAMILY_NAME, bounds[0], bounds[1]));
            // A device with no work row still appears, as a map holding only did, so the list
            // keeps one entry per paged device.
            list.add(CollUtil.isEmpty(select) ? MapUtil.of("did", did) : select.get(0));
        }
        pageInfo.setList(list);
        pageInfo.setSize(list.size());
        return pageInfo;
    }

    @Override
    public HbasePage getLastestDeviceConfigInfos(LastestDeviceConfigInfoParam param) {
        // A null getReverse counts as false.
        boolean reversed = BooleanUtil.isTrue(param.getReverse());
        String[] bounds = scanBounds(param.getDid(), param.getStartTime(), param.getEndTime(), param.getGetStartRowkey(), reversed);
        // A non-blank endRowkey replaces the stop key from scanBounds, while getGetStartRowkey can
        // replace the start key. No condition filters these rows.
        if (StrUtil.isNotBlank(param.getEndRowkey())) {
            bounds[1] = param.getEndRowkey();
        }
        return hbasePage(HbaseConstant.FARM_CONFIG, HbaseConstant.FARM_CONFIG_FAMILY_NAME, param.getDid(), param.getShowColumns(), bounds, "",
                reversed, param.getPageNum(), param.getPageSize());
    }

    @Override
    public Map<String, Object> getHistoryWorkInfoSum(HistoryWorkInfoParam historyWorkInfoParam) {
        // The V2 sum takes did and times as strings, so the Date range is formatted with
        // Constant.DATETIME_FORMAT before the call.
        HistoryWorkInfoParamV2 param = new HistoryWorkInfoParamV2();
        param.setDid(historyWorkInfoParam.getDid());
        param.setStartTime(DateUtil.format(historyWorkInfoParam.getStartTime(), Constant.DATETIME_FORMAT));
        // 结束行键不含在内，延到结束时间之后，与 getHistoryWorkInfo 的范围一致
        param.setEndTime(AsciiUtil.modifyLastCharAsciiAdd1(DateUtil.format(historyWorkInfoParam.getEndTime(), Constant.DATETIME_FORMAT) + "_"));
        return bigDataFarmApiV2.getHistoryWorkInfoSum(param);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Day(StatisticsInfoParam statisticsInfoParam) {
        // The day statistics go to their own service method; the other periods below share one.
        return farmBusinessInfoService.getStatisticsInfoDay(statisticsInfoParam);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Week(StatisticsInfoParam statisticsInfoParam) {
        // Week, month, year and total all call the same getStatisticsInfo with the parameter
        // unchanged, so whatever tells them apart must already be in the parameter.
        return farmBusinessInfoService.getStatisticsInfo(statisticsInfoParam);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Month(StatisticsInfoParam statisticsInfoParam) {
        return farmBusinessInfoService.getStatisticsInfo(statisticsInfoParam);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Year(StatisticsInfoParam statisticsInfoParam) {
        return farmBusinessInfoService.getStatisticsInfo(statisticsInfoParam);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_Total(StatisticsInfoParam statisticsInfoParam) {
        return farmBusinessInfoService.getStatisticsInfo(statisticsInfoParam);
    }

    @Override
    public PageInfo<?> getStatisticsInfo_range(StatisticsInfoParam statisticsInfoParam) {
        // Sums each device's rows of the day tables from beginTime to endTime.
        List<String> tableNames = getDayTables(DateUtil.parse(statisticsInfoParam.getBeginTime()), DateUtil.parse(statisticsInfoParam.getEndTime()));
        // When no day table exists in the range, an empty PageInfo is returned and the mapper is
        // never called.
        if (tableNames.isEmpty()) {
            return new PageInfo<>();
        }
        // Paging defaults to page 1 with 10 rows. Example: beginTime 2019-04-01 and endTime
        // 2019-04-03, with all three tables present, pass farm_day_20190401, farm_day_20190402 and
        // farm_day_20190403 to the mapper.
        Page<FarmStatisticsInfo> page = new Page<>(ObjectUtil.defaultIfNull(statisticsInfoParam.getPageNum(), 1), ObjectUtil.defaultIfNull(statisticsInfoParam.getPageSize(), 10));
        return TransferPageInfo.convert(farmBusinessInfoMapper.getStatisticsInfoRange(page, statisticsInfoParam, tableNames));
    }

    /**
     * The farm_day_yyyyMMdd tables that exist for the days from begin to end, in day order.
     */
    private List<String> getDayTables(Date begin, Date end) {
        // Both end days are included, and each candidate name costs one selectCountTable call.
        // Example: 2019-04-30 to 2019-05-01 gives farm_day_20190430 and farm_day_20190501; a day
        // whose table is absent is simply dropped from the list.
        return DateUtil.rangeToList(begin, end, DateField.DAY_OF_YEAR).stream()
                .map(day -> StrUtil.format("farm_day_{}", day.toString(DatePattern.PURE_DATE_PATTERN)))
                .filter(bigDataFarmAlarmApi::selectCountTable)
                .collect(Collectors.toList());
    }

    @Override
    public PageInfo<?> getOnlineStatus(OnlineStatusParam onlineStatusParam) {
        LastestInfoParam p = new LastestInfoParam();
        p.setGroupId(onlineStatusParam.getGroupId());
        p.setCascade(onlineStatusParam.getCascade());
        // Only groupId and cascade are copied, so the whole device list of the organization is
        // fetched before paging.
        List<String> dids = farmBusinessInfoService.getDidsByOrgId(p);
        // Online: reported (score in the farm:session zset) within the last onlineOffset minutes, or today.
        Date now = new Date();
        // Scores are compared as epoch milliseconds. Example: onlineOffset 10 and -10 both look
        // back ten minutes because of Math.abs, while today=true ignores the offset and starts at
        // midnight.
        Date from = onlineStatusParam.isToday() ? DateUtil.beginOfDay(now) : DateUtil.offsetMinute(now, -Math.abs(onlineStatusParam.getOnlineOffset()));
        Set<String> onlines = stringRedisTemplateExt.opsForZSet().rangeByScore("farm:session", from.getTime(), now.getTime());
        List<Map<String, Object>> list = new ArrayList<>();
        // One Redis read covers every online device, but only the page's devices are looked up in
        // it; the last argument, total, is the full device count.
        List<String> pageDids = MyCalculate.listPage(dids, onlineStatusParam.getPage(), onlineStatusParam.getPageSize());
        pageDids.forEach(did -> list.add(MapUtil.<String, Object>builder("did", did).put("online", onlines.contains(did)).build()));
        return new PageInfo<>(list, 8, onlineStatusParam.getPageSize(), onlineStatusParam.getPage(), list.size(), dids.size());
    }

    @Override
    public PageInfo<?> getOnlinesByDay(OnlinesByDayParam onlinesByDayParam) {
        return farmBusinessInfoService.getOnlinesByDay(onlinesByDayParam);
    }

    @Override
    public PageInfo<?> getOnlineTotal(OnlineTotalParam onlineTotalParam) {
        return farmBusinessInfoService.getOnlineTotal(onlineTotalParam);
    }

    @Override
    public FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam statisticsInfoParam) {
        return farmBusinessInfoService.getStatisticsSum(statisticsInfoParam);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsDaySumList(StatisticsInfoParam statisticsInfoParam) {
        // One sum per day of the month of time that has a day table; day is yyyyMMdd.
        DateTime month = DateUtil.parse(statisticsInfoParam.getTime());
        List<FarmStatisticsInfo> list = new ArrayList<>();
        // Each pass writes tableName into the caller's parameter, so after the loop it holds the
        // last day's table. Example: time 2019-04-27 covers April 1 to 30, and the entry from
        // farm_day_20190427 gets day 20190427.
        for (String tableName : getDayTables(DateUtil.beginOfMonth(month), DateUtil.endOfMonth(month))) {
            statisticsInfoParam.setTableName(tableName);
            FarmStatisticsInfo info = farmBusinessInfoService.getStatisticsDaySum(statisticsInfoParam);
            info.setDay(StrUtil.removePrefix(tableName, "farm_day_"));
            list.add(info);
        }
        return list;
    }

    @Override
    public FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam statisticsInfoParam) {
        return farmBusinessInfoService.getStatisticsDaySum(statisticsInfoParam);
    }

    @Override
    public FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam statisticsInfoParam) {
        // Today's works are the farm_work rows whose jobEndTime falls on today.
        statisticsInfoParam.setTableName("farm_work");
        // The caller's tableName is overwritten before the service reads it.
        return farmBusinessInfoService.getTodayWorkSum(statisticsInfoParam);
    }

    @Override
    public Map getOnlineStatusBydids(OnlineStatusDidsParam onlineStatusDidsParam) {
        // Uses the same online test as getOnlineStatus but without the today option: a score
        // between now minus |onlineOffset| minutes and now.
        Date now = new Date();
        Set<String> onlines = stringRedisTemplateExt.opsForZSet().rangeByScore("farm:session",
                DateUtil.offsetMinute(now, -Math.abs(onlineStatusDidsParam.getOnlineOffset())).getTime(), now.getTime());
        // A LinkedHashMap keeps the dids in request order, and a did given twice yields one entry.
        Map<String, Boolean> map = new LinkedHashMap<>();
        StrUtil.split(onlineStatusDidsParam.getDids(), ',').forEach(did -> map.put(did, onlines.contains(did)));
        return map;
    }

    @Override
    public HbasePage getCommandsByDid(HistoryInfoParam lastestCommandsParam) {
        return historyPage(HbaseConstant.FARM_COMMAND, HbaseConstant.FARM_COMMAND_FAMILY_NAME, lastestCommandsParam);
    }

    @Override
    public HbasePage getLastCommandsByDid(String did) {
        // Page 1 with size 1 of a reversed scan over all the device's rows is its newest command.
        // The query limit is (1+1)*1 = 2, so the next-page keys show whether an older command
        // exists.
        return hbasePage(HbaseConstant.FARM_COMMAND, HbaseConstant.FARM_COMMAND_FAMILY_NAME, did, null, scanBounds(did, null, null, null, true), "",
                true, 1, 1);
    }

    @Override
    public PageInfo<?> getLastPosition(String did) {
        // The last report of each device is its farm:realtime key; a device without one gives only its did.
        List<String> dids = StrUtil.split(did, ',');
        // multiGet returns values in key order, so values.get(i) belongs to dids.get(i). Example:
        // "A,B" reads farm:realtime:A and farm:realtime:B.
        List<String> values = stringRedisTemplateExt.opsForValue().multiGet(CollUtil.map(dids, d -> "farm:realtime:" + d, false));
        List<Map> list = new ArrayList<>();
        for (int i = 0; i < dids.size(); i++) {
            // A stored value is JSON parsed with fastjson into a Map, and total is set to the
            // number of dids, one entry each.
            list.add(values.get(i) == null ? MapUtil.of("did", dids.get(i)) : JSONObject.parseObject(values.get(i), Map.class));
        }
        PageInfo<Map> page = new PageInfo<>();
        page.setList(list);
        page.setTotal(list.size());
        return page;
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsWeekDetails(String dids, Date date) {
        // Covers the seven days ending at date; example: 2019-04-27 covers 2019-04-21 to
        // 2019-04-27.
        return getStatisticsDayDetails(dids, DateUtil.offsetDay(date, -6), date);
    }

    /**
     * The devices' sums of each day table from begin to end; day is yyyyMMdd.
     */
    private List<FarmStatisticsInfo> getStatisticsDayDetails(String dids, Date begin, Date end) {
        List<FarmStatisticsInfo> list = new ArrayList<>();
        for (String tname : getDayTables(begin, end)) {
            // Each day table is queried separately for all the devices together, and only the
            // first result row is used, giving one summed entry per existing day table.
            FarmStatisticsInfo info = bigDataFarmApiV2.getStatisticsInfoByDids_Day(StrUtil.split(dids, ','), tname).get(0);
            // A day table without the devices gives a row of nulls, which MyBatis returns as null.
            if (info != null) {
                info.setDay(StrUtil.removePrefix(tname, "farm_day_"));
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsYearDetails(String dids, Date date) {
        // The devices' sums of each month table of the year; day is yyyy-MM.
        List<FarmStatisticsInfo> list = new ArrayList<>();
        // Iterates the twelve months of date's year. A month whose table is absent is skipped
        // without a query; the table name uses Constant.MONTH_FORMAT, while day is written
        // yyyy-MM.
        for (DateTime month : DateUtil.rangeToList(DateUtil.beginOfYear(date), DateUtil.endOfYear(date), DateField.MONTH)) {
            String tname = StrUtil.format("farm_month_{}", month.toString(Constant.MONTH_FORMAT));
            FarmStatisticsInfo info = bigDataFarmAlarmApi.selectCountTable(tname) ? bigDataFarmApiV2.getStatisticsInfoByDids_Month(StrUtil.split(dids, ','), tname).get(0) : null;
            if (info != null) {
                info.setDay(month.toString(DatePattern.NORM_MONTH_PATTERN));
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsMonthDetails(String dids, Date date) {
        // Covers one calendar month of day tables; for example, a date in April covers days 1 to
        // 30.
        return getStatisticsDayDetails(dids, DateUtil.beginOfMonth(date), DateUtil.endOfMonth(date));
    }

    @Override
    public List<FarmStatisticsInfo> getSoftwareVersionStatistics(String dids) {
        return farmBusinessInfoService.getSoftwareVersionStatistics(StrUtil.split(dids, ','));
    }

    @Override
    public List<FarmStatisticsInfo> getHardwareVersionStatistics(String dids) {
        return farmBusinessInfoService.getHardwareVersionStatistics(StrUtil.split(dids, ','));
    }

    @Override
    public Map<String, List<FarmStatisticsInfo>> getVersionStatistics(String dids) {
        // A HashMap, so the two keys have no fixed order, and each list is fetched by its own
        // call.
        Map<String, List<FarmStatisticsInfo>> map = new HashMap<>();
        map.put("softwareVersion", getSoftwareVersionStatistics(dids));
        map.put("hardwareVersion", getHardwareVersionStatistics(dids));
        return map;
    }

    @Override
    public List<FarmStatisticsInfo> getVersionsByDids(String dids) {
        return farmBusinessInfoService.getVersionsByDids(StrUtil.split(dids, ','));
    }

    @Override
    public FarmStatisticsInfo getStatisticsCustomDelta_NID(CustomDetltaStatistics customDetltaStatistics) {
        // Sums the works (farm_work#work) of the devices from startDid to endDid between the two times.
        HistoryWorkInfoParamV2 p = new HistoryWorkInfoParamV2();
        // The devices come from the mapper's getDidsBetween and are joined into one
        // comma-separated did for the V2 sum.
        p.setDid(CollUtil.join(farmBusinessInfoMapper.getDidsBetween(customDetltaStatistics.getStartDid(), customDetltaStatistics.getEndDid()), ","));
        // Both times go to V2 as yyyyMMddHHmmss strings.
        p.setStartTime(DateUtil.format(customDetltaStatistics.getStartTime(), DatePattern.PURE_DATETIME_PATTERN));
        p.setEndTime(DateUtil.format(customDetltaStatistics.getEndTime(), DatePattern.PURE_DATETIME_PATTERN));
        Map<String, Object> sum = bigDataFarmApiV2.getHistoryWorkInfoSum(p);
        FarmStatisticsInfo info = new FarmStatisticsInfo();
        // Values are read through toString, so both numeric and string results parse. jobTime is
        // rounded to a whole number, for example 3.5 gives 4, and jobMileage is stored as mileage.
        info.setJobArea(Double.valueOf(sum.get("jobArea").toString()));
        info.setJobTime(Math.round(Double.parseDouble(sum.get("jobTime").toString())));
        info.setMileage(Double.valueOf(sum.get("jobMileage").toString()));
        return info;
    }

    @Override
    public List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam errorMsgParam) {
        return farmBusinessInfoService.getErrorStatus(errorMsgParam);
    }

    @Override
    public Map<String, Boolean> getCoodinateFlag(String uuid, Date date) {
        // Each day of the month (yyyyMMdd) is true when its day table counts at least three points of the device.
        Map<String, Boolean> map = new LinkedHashMap<>();
        for (DateTime day : DateUtil.rangeToList(DateUtil.beginOfMonth(date), DateUtil.endOfMonth(date), DateField.DAY_OF_YEAR)) {
            String tname = StrUtil.format("farm_day_{}", day.toString(DatePattern.PURE_DATE_PATTERN));
            // A missing day table gives false without any query, and a null totalPositionsSum
            // counts as 0; example: 2 points give false, 3 give true.
            FarmStatisticsInfo info = bigDataFarmAlarmApi.selectCountTable(tname) ? farmBusinessInfoService.getCoodinateFlag(tname, uuid) : null;
            map.put(day.toString(DatePattern.PURE_DATE_PATTERN), info != null && ObjectUtil.defaultIfNull(info.getTotalPositionsSum(), 0L) >= 3);
        }
        return map;
    }

    @Override
    public Map<String, FarmStatisticsInfo> getStatisticsGroupByModel(String groupId, Date date, boolean cascade, String modelId) {
        // The group's sums of the month table, one entry per model id.
        String tname = StrUtil.format("farm_month_{}", DateUtil.format(date, Constant.MONTH_FORMAT));
        Map<String, FarmStatisticsInfo> map = new LinkedHashMap<>();
        if (bigDataFarmAlarmApi.selectCountTable(tname)) {
            // Entries keep the service's order, and two results with the same model id keep only
            // the later one. A missing month table returns an empty map.
            farmBusinessInfoService.getStatisticsGroupByModel(groupId, tname, cascade, modelId).forEach(s -> map.put(s.getModelId(), s));
        }
        return map;
    }

    @Override
    public String modifyWorkinfo(String param) {
        // The send is asynchronous. The method returns its success text at once, and the outcome
        // is only logged later by the callback, so the caller never learns whether the send
        // failed.
        String topic = addressService.getChangeWorkInfoTopic();
        kafkaProducerTool.send(topic, param, new ListenableFutureCallback<SendResult<String, String>>() {
            @Override
            public void onFailure(Throwable throwable) {
                log.error(throwable, "作业变更数据发送失败,topic:{},msg:{}", topic, param);
            }

            @Override
            public void onSuccess(SendResult<String, String> result) {
                log.info("作业变更数据发送成功,topic:{},msg:{}", topic, param);
            }
        });
        return "发送成功";
    }

    @Override
    public String farmWorkFixSplitStore(String did) {
        // The did argument is passed as the row key to selectFarmWorkByRowKey; a missing record
        // returns a message instead of throwing.
        FarmWork farmWork = farmWorkMapper.selectFarmWorkByRowKey(did);
        if (farmWork == null) {
            return StrUtil.format("未查到拆分作业记录:{}", did);
        }
        CancelFarmWorkSplitParam param = new CancelFarmWorkSplitParam();
        param.setDid(farmWork.getDid());
        param.setJobStartTime(farmWork.getJobStartTime());
        param.setJobEndTime(farmWork.getJobEndTime());
        // The cancel uses the found work's own did and job times. Any exception is logged, and its
        // message becomes the result.
        try {
            return farmWorkService.cancelFarmWorkSplit(param).getMessage();
        } catch (Exception e) {
            log.error(e);
            return e.getMessage();
        }
    }

    @Override
    public String saveWorkinfo(String param) {
        // The JSON is read as a flat string map with conversion errors not ignored, then turned
        // into NjWorkInfo. delNjWork runs before insertWorkInfo with the same bean.
        Map<String, String> workMap = JSONUtil.toBean(param, new TypeReference<Map<String, String>>() {
        }, false);
        NjWorkInfo njWorkInfo = MyCalculate.transformMap2Bean(workMap);
        farmWorkMapper.delNjWork(njWorkInfo);
        farmWorkMapper.insertWorkInfo(njWorkInfo);
        return "补传成功";
    }

    @Override
    public String getWorkLK(String rowKey, String updatelk) {
        // A missing record returns a message. A stored lk is returned as it is unless updatelk is
        // non-empty; only whether updatelk is empty matters, not its value.
        FarmStatisticsInfo work = farmBusinessInfoService.getWrokLk(rowKey);
        if (work == null) {
            return StrUtil.format("作业记录不存在:{}", rowKey);
        }
        if (StrUtil.isNotEmpty(work.getLk()) && StrUtil.isEmpty(updatelk)) {
            return work.getLk();
        }
        // 轮廓取自 hbase 作业行(行键 设备号_作业结束时间)的 lk 列
        String workRowKey = StrUtil.format("{}_{}", work.getDid(), work.getJobEndTime());
        // Example: did A with jobEndTime 20210412230000 reads row A_20210412230000, using that key
        // as both the start and the stop key.
        List<Map<String, String>> rows = hbaseTool.select(StrUtil.format("select lk from {}#{} where startRowKey = '{}' and stopRowKey = '{}'",
                HbaseConstant.FARM_WORK, HbaseConstant.FARM_WORK_FAMILY_NAME, workRowKey, workRowKey));
        String lk = CollUtil.isEmpty(rows) ? null : rows.get(0).get("lk");
        // hbase 没有轮廓时保留库里已有的
        if (StrUtil.isEmpty(lk)) {
            return work.getLk();
        }
        // The database is updated under the caller's rowKey, not the HBase key, and the new lk is
        // returned.
        farmBusinessInfoMapper.updateWorkLK(rowKey, lk);
        return lk;
    }

    @Override
    public Map getTransmitInfos() {
        // Each hash field is a transmit code whose value is the JSON written by
        // addTransmitAddress, parsed back into an object.
        Map<String, Object> infos = new HashMap<>();
        stringRedisTemplateExt.<String, String>opsForHash().entries(RedisConstant.NRMV_TRANSMIT_ADDRESS)
                .forEach((code, address) -> infos.put(code, JSONUtil.parseObj(address)));
        return infos;
    }

    @Override
    public String addTransmitAddress(String code, String prefix, String ip, String port, String qos, String topicName, String uname, String pwd) {
        // The LinkedHashMap keeps the fields in this order in the stored JSON, and putting an
        // existing code replaces its address.
        Map<String, String> address = MapUtil.builder(new LinkedHashMap<String, String>())
                .put("prefix", prefix).put("ip", ip).put("port", port).put("qos", qos)
                .put("topicName", topicName).put("uname", uname).put("pwd", pwd).build();
        stringRedisTemplateExt.opsForHash().put(RedisConstant.NRMV_TRANSMIT_ADDRESS, code, JSONUtil.toJsonStr(address));
        return "新增成功";
    }

    @Override
    public String delTransmitAddress(String name) {
        // Both the address entry and that name's details set are removed, keyed by the same name.
        stringRedisTemplateExt.opsForHash().delete(RedisConstant.NRMV_TRANSMIT_ADDRESS, name);
        stringRedisTemplateExt.delete(RedisConstant.NRMV_TRANSMIT_DETAILS_PREFIX + name);
        return "删除成功";
    }

    @Override
    public Set<String> getTransmitDetails(String name) {
        return stringRedisTemplateExt.opsForSet().members(RedisConstant.NRMV_TRANSMIT_DETAILS_PREFIX + name);
    }

    @Override
    public String addTransmitDetails(String name, String detail) {
        // detail is split on commas without trimming, and each part becomes a set member. Example:
        // "a,b" adds a and b, and a member already present stays only once.
        stringRedisTemplateExt.opsForSet().add(RedisConstant.NRMV_TRANSMIT_DETAILS_PREFIX + name, detail.split(","));
        return "新增成功";
    }

    @Override
    public String delTransmitDetails(String name, String detail) {
        // The cast passes the split parts as the varargs array, so each part is removed on its
        // own.
        stringRedisTemplateExt.opsForSet().remove(RedisConstant.NRMV_TRANSMIT_DETAILS_PREFIX + name, (Object[]) detail.split(","));
        return "删除成功";
    }

    @Override
    public List<Map<String, String>> getCoodinatesByUUID(String uuid) {
        List<Map<String, String>> coordinates = new ArrayList<>();
        // Pages are read in order from the trail row. Example: total 3 appends the points of the
        // columns prefix+1, prefix+2 and prefix+3. A missing trail row or a total of 0 gives an
        // empty list.
        int total = trailTotal(uuid);
        Map<String, String> trail = selectRow(HbaseConstant.HBASE_NRMV_WORK_TRAIL_TABLE_NAME, HbaseConstant.HBASE_NRMV_WORK_TRAIL_FAMILY_NAME, uuid);
        for (int i = 1; trail != null && i <= total; i++) {
            coordinates.addAll(points(trail.get(HbaseConstant.HBASE_NRMV_WORK_TRAIL_COLUMN_PROFIX + i)));
        }
        return coordinates;
    }

    /**
     * The number of pages of the trail uuid: its column in the row "total" of the trail table; the
     * pages are the columns C1, C2, ... of the trail's row.
     */
    private int trailTotal(String uuid) {
        // The uuid serves as the column name in the total row, so it is quoted with backticks. A
        // missing row or a non-numeric value gives 0.
        List<Map<String, String>> select = hbaseTool.select(StrUtil.format("select `{}` from {}#{} where startRowKey = '{}' and stopRowKey = '{}'", uuid,
                HbaseConstant.HBASE_NRMV_WORK_TRAIL_TABLE_NAME, HbaseConstant.HBASE_NRMV_WORK_TRAIL_FAMILY_NAME,
                HbaseConstant.HBASE_NRMV_WORK_TRAIL_TOTAL, HbaseConstant.HBASE_NRMV_WORK_TRAIL_TOTAL));
        return CollUtil.isEmpty(select) ? 0 : Convert.toInt(select.get(0).get(uuid), 0);
    }

    /**
     * The points of one page column: a JSON array of point objects.
     */
    private List<Map<String, String>> points(String page) {
        if (StrUtil.isBlank(page)) {
            return new ArrayList<>();
        }
        // The false flag means conversion errors in a page's JSON are not ignored.
        return JSONUtil.toBean(page, new TypeReference<List<Map<String, String>>>() {
        }, false);
    }

    @Override
    public HbasePage pageCoodinatesByUUID(String uuid, Integer pageNo) {
        // Example: with total 3, page 2 gives nextPageHasMore 1 and page 3 gives 0. A page above
        // total or a missing trail row gives no rows, but total is still set.
        int page = pageNo == null ? 1 : pageNo;
        int total = trailTotal(uuid);
        Map<String, String> trail = selectRow(HbaseConstant.HBASE_NRMV_WORK_TRAIL_TABLE_NAME, HbaseConstant.HBASE_NRMV_WORK_TRAIL_FAMILY_NAME, uuid);
        HbasePage hbasePage = new HbasePage();
        hbasePage.setRows(new ArrayList<>(points(trail == null ? null : trail.get(HbaseConstant.HBASE_NRMV_WORK_TRAIL_COLUMN_PROFIX + page))));
        hbasePage.setTotal(total);
        hbasePage.setNextPageHasMore(page < total ? 1 : 0);
        return hbasePage;
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsByModelDay(StatisticsInfoParam statisticsInfoParam) {
        // Each day of the month of time: the sums per model; day is yyyyMMdd.
        if (StrUtil.isNotEmpty(statisticsInfoParam.getDid())) {
            // The comma lists are split into didList and modelIds on the caller's parameter; an
            // empty did or modelId leaves those lists as they were.
            statisticsInfoParam.setDidList(StrUtil.split(statisticsInfoParam.getDid(), ','));
        }
        if (StrUtil.isNotEmpty(statisticsInfoParam.getModelId())) {
            statisticsInfoParam.setModelIds(StrUtil.split(statisticsInfoParam.getModelId(), ','));
        }
        DateTime month = DateUtil.parse(statisticsInfoParam.getTime());
        List<FarmStatisticsInfo> list = new ArrayList<>();
        for (String tableName : getDayTables(DateUtil.beginOfMonth(month), DateUtil.endOfMonth(month))) {
            // tableName is overwritten for each day. Every model row of that day is stamped with
            // the day and with the request's groupId.
            statisticsInfoParam.setTableName(tableName);
            farmBusinessInfoService.getStatisticsInfoModelDay(statisticsInfoParam).forEach(info -> {
                info.setDay(StrUtil.removePrefix(tableName, "farm_day_"));
                info.setGroupId(statisticsInfoParam.getGroupId());
                list.add(info);
            });
        }
        return list;
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsByModelYear(StatisticsInfoParam statisticsInfoParam) {
        // The months of the year of time.
        ModelYearStatisticsInfoParam p = new ModelYearStatisticsInfoParam();
        p.setDid(statisticsInfoParam.getDid());
        p.setGroupId(statisticsInfoParam.getGroupId());
        p.setCascade(statisticsInfoParam.getCascade());
        p.setModelId(statisticsInfoParam.getModelId());
        // The year is the first four characters of time; for example, "2019-04-27" gives 2019-01
        // to 2019-12. Only did, groupId, cascade and modelId are copied across.
        String year = StrUtil.sub(statisticsInfoParam.getTime(), 0, 4);
        p.setStartTime(year + "-01");
        p.setEndTime(year + "-12");
        return bigDataFarmApiV2.getModelYearStatistics(p);
    }

    @Override
    public List<String> getNotOnlineDids(StatisticsInfoParam statisticsInfoParam) {
        // The devices (did, else the group's) that have no row in any day table from beginTime to endTime.
        List<String> dids;
        if (StrUtil.isNotEmpty(statisticsInfoParam.getDid())) {
            dids = StrUtil.split(statisticsInfoParam.getDid(), ',');
        } else {
            LastestInfoParam p = new LastestInfoParam();
            p.setGroupId(statisticsInfoParam.getGroupId());
            p.setCascade(statisticsInfoParam.getCascade());
            dids = farmBusinessInfoService.getDidsByOrgId(p);
        }
        // An empty device list is returned without reading any day table.
        if (dids.isEmpty()) {
            return dids;
        }
        statisticsInfoParam.setDidList(dids);
        // Every device starts as not online and is removed once any day table returns it. Example:
        // A, B and C, with A seen on one day and C on another, leave [B]. Each returned row
        // removes one occurrence.
        List<String> notOnlines = new ArrayList<>(dids);
        for (String tableName : getDayTables(DateUtil.parse(statisticsInfoParam.getBeginTime()), DateUtil.parse(statisticsInfoParam.getEndTime()))) {
            statisticsInfoParam.setTableName(tableName);
            farmBusinessInfoService.getStatisticsInfoOnline(statisticsInfoParam).forEach(info -> notOnlines.remove(info.getDid()));
        }
        return notOnlines;
    }

    @Override
    public void dataRepair() {
        // Only logs; nothing is read or written.
        log.info("dataRepair: nothing to repair");
    }

    @Override
    public Long getPageCount(HistoryInfoParam historyInfoParam) {
        // Counts over the same range as getHistoryInfo, ascending and without startRowkey or the
        // filterIfMissing clauses; only the request's condition applies.
        String[] bounds = scanBounds(historyInfoParam.getDid(), historyInfoParam.getStartTime(), historyInfoParam.getEndTime(), null, false);
        return hbaseTool.count(StrUtil.format("select count(*) from {}#{} where startRowKey = '{}' and stopRowKey = '{}'{}",
                HbaseConstant.FARM_CAN, HbaseConstant.FARM_CAN_FAMILY_NAME, bounds[0], bounds[1], condition(historyInfoParam.getCondition())));
    }

    @Override
    public HbasePage getSplitHistoryWorkInfo(HistoryWorkInfoParam historyWorkInfoParam) {
        // Same paging as getHistoryWorkInfo, but over the split work table.
        return workPage(HbaseConstant.FARM_WORK_SPLIT, HbaseConstant.FARM_WORK_SPLIT_FAMILY_NAME, historyWorkInfoParam);
    }

    @Override
    public String vehicleFenceBind(ElectricFence electricFence) {
        String fenceId = electricFence.getFenceId();
        // Only the five named properties are stored, as the fence's JSON under fenceId, replacing
        // any earlier entry.
        Map<String, Object> fence = BeanUtil.beanToMap(electricFence, "fenceId", "fenceType", "notice", "pointSource", "pointList");
        stringRedisTemplateExt.opsForHash().put(RedisConstant.NRMV_FENCE_INFO, fenceId, JSONUtil.toJsonStr(fence));
        // Each bound device's set gains fenceId.
        for (Object did : electricFence.getBindDidList()) {
            stringRedisTemplateExt.opsForSet().add(RedisConstant.NRMV_FENCE_VEHICLE_PREFIX + did, fenceId);
        }
        // Unbinding runs after binding, so a did in both lists ends up not bound to the fence.
        for (Object did : electricFence.getUnbindDidList()) {
            stringRedisTemplateExt.opsForSet().remove(RedisConstant.NRMV_FENCE_VEHICLE_PREFIX + did, fenceId);
        }
        return "操作成功";
    }

    @Override
    public List<Object> getAllFenceInfo() {
        // Each stored JSON string is parsed back into an object, and the true flag drops null
        // results.
        return CollUtil.map(stringRedisTemplateExt.opsForHash().values(RedisConstant.NRMV_FENCE_INFO), fence -> JSONUtil.parseObj((String) fence), true);
    }

    @Override
    public void hdfsPointToRedis() {
        // A non-blank line is member,x,y and becomes Point(x, y), which Redis GEO takes as
        // longitude then latitude.
        for (String file : hdfsTool.listFiles(Constant.HDFS_POINT_PATH)) {
            // Points are gathered per file so each file costs one GEO add, and a member repeated
            // within a file keeps its last line.
            Map<String, Point> points = new HashMap<>();
            for (String line : hdfsTool.readLines(file)) {
                if (StrUtil.isNotBlank(line)) {
                    String[] point = line.split(",");
                    points.put(point[0].trim(), new Point(Double.parseDouble(point[1].trim()), Double.parseDouble(point[2].trim())));
                }
            }
            // A file without points skips the Redis call but is still logged, with a count of 0.
            if (MapUtil.isNotEmpty(points)) {
                stringRedisTemplateExt.opsForGeo().add(RedisConstant.NRMV_GEO, points);
            }
            log.info("HDFS 点位文件 {} 同步到 redis {} 个点位", file, points.size());
        }
    }

    @Override
    public List<Map<String, Object>> getOBDMonitorInfo(FarmOBDMonitorParams params) {
        // Matches rows whose alarm code equals either of the two OBD codes. The parentheses keep
        // the or from mixing with the rest of the SQL.
        String condition = StrUtil.format("({} = '{}' or {} = '{}')", Constant.ALARM_CODE, Constant.OBD_ALARM_CODES[1],
                Constant.ALARM_CODE, Constant.OBD_ALARM_CODES[2]);
        // The OBD parameters are copied into FarmIncompleteDataAlarmParams so the fields shared by
        // selectPagedByDids can be reused.
        return selectPagedByDids("alarm#nrmv", condition, null,
                BeanUtil.copyProperties(params, FarmIncompleteDataAlarmParams.class));
    }

    /**
     * 按设备号或机构（可级联）下的设备，在时间范围内按行键分页查询，resvers 为 true 时降序
     *
     * @param table         表名#列族，行键为 did_yyyyMMddHHmmss 开头
     * @param condition     行键之外的查询条件
     * @param keepIfMissing 缺少时仍保留该行的列
     * @param p             三种监控参数共有的字段；startRowkey 为上一页最后一条的行键，pageSize 为空时不分页
     */
    private List<Map<String, Object>> selectPagedByDids(String table, String condition, String keepIfMissing,
                                                        FarmIncompleteDataAlarmParams p) {
        // Without a groupId the list holds just the single did; with one, the mapper's device list
        // replaces it.
        List<String> dids = CollUtil.newArrayList(p.getDid());
        if (StrUtil.isNotBlank(p.getGroupId())) {
            LastestInfoParam lastestInfoParam = new LastestInfoParam();
            lastestInfoParam.setGroupId(p.getGroupId());
            lastestInfoParam.setCascade(p.isCascade());
            dids = farmBusinessInfoMapper.getDidsByOrgId(lastestInfoParam);
        }
        // Devices are sorted in the scan direction, so devices and their row keys follow one order
        // and a page can resume on startRowkey's device.
        CollUtil.sort(dids, p.isResvers() ? Comparator.reverseOrder() : Comparator.naturalOrder());
        // startDid is the part of startRowkey before the first "_"; it is blank when startRowkey
        // is.
        String startDid = StrUtil.subBefore(p.getStartRowkey(), "_", false);
        List<Map<String, Object>> res = new ArrayList<>();
        for (String did : dids) {
            // limit is what the page still needs. Example: pageSize 100 with 60 rows taken from
            // the first device leaves 40 for the next, and at 0 the loop stops. Without pageSize,
            // every device is read in full.
            int limit = p.getPageSize() == null ? Integer.MAX_VALUE : p.getPageSize() - res.size();
            if (limit <= 0) {
                break;
            }
            // 上一页所在设备之前的设备已经查完
            if (StrUtil.isNotBlank(startDid) && (p.isResvers() ? did.compareTo(startDid) > 0 : did.compareTo(startDid) < 0)) {
                continue;
            }
            // 未给的时间端不设限
            String lowRowKey = did + "_" + StrUtil.nullToEmpty(p.getStartTime());
            // Example: did A with endTime 20210412230000 gives A_20210412230000_ before
            // modifyLastCharAsciiAdd1.
            String highRowKey = AsciiUtil.modifyLastCharAsciiAdd1(did + "_" + StrUtil.nullToEmpty(p.getEndTime()) + "_");
            String startRowKey = p.isResvers() ? highRowKey : lowRowKey;
            String stopRowKey = p.isResvers() ? AsciiUtil.modifyLastCharAsciiSub1(lowRowKey) : highRowKey;
            // On startRowkey's own device, the scan starts from startRowkey adjusted by AsciiUtil
            // in the scan direction, instead of from the time bound.
            if (StrUtil.equals(did, startDid)) {
                startRowKey = p.isResvers() ? AsciiUtil.modifyLastCharAsciiSub1(p.getStartRowkey())
                        : AsciiUtil.modifyLastCharAsciiAdd1(p.getStartRowkey());
            }
            // condition follows the "and" bare, so callers must parenthesise it when it contains
            // an or.
            String sql = StrUtil.format("select * from {} where startRowKey = '{}' and stopRowKey = '{}' and {} order by rowKey {} limit {}",
                    table, startRowKey, stopRowKey, condition, p.isResvers() ? "desc" : "asc", limit);
            // keepIfMissing is handed to HbaseTool.select, and each row is copied into a
            // LinkedHashMap so the result has Map<String, Object> rows.
            hbaseTool.select(sql, keepIfMissing).forEach(row -> res.add(new LinkedHashMap<>(row)));
        }
        return res;
    }

    @Override
    public List<Map<String, Object>> getMonitorInfo(FarmMonitorParams params) {
        // statisticalType picks the row and gbType the column of Constant.MONITOR_ALARM_CODES.
        // Each must parse as an int inside the table, or parseInt or the array index throws.
        String code = Constant.MONITOR_ALARM_CODES[Integer.parseInt(params.getStatisticalType())][Integer.parseInt(params.getGbType())];
        return selectPagedByDids("alarm#nrmv", StrUtil.format("{} = '{}'", Constant.ALARM_CODE, code), null,
                BeanUtil.copyProperties(params, FarmIncompleteDataAlarmParams.class));
    }

    @Override
    public List<Map<String, Object>> getIncompleteDataAlarmInfo(FarmIncompleteDataAlarmParams params) {
        // 任一列缺少或为空的上报
        String condition = Constant.INCOMPLETE_DATA_COLUMNS.stream().map(column -> StrUtil.format("`{}` = ''", column))
                .collect(Collectors.joining(" or ", "(", ")"));
        // Example: columns a and b give (`a` = '' or `b` = ''). The same columns, joined with
        // commas, are passed as keepIfMissing so rows lacking them are still kept for the
        // condition to match.
        return selectPagedByDids("farm_can#can", condition, CollUtil.join(Constant.INCOMPLETE_DATA_COLUMNS, ","), params);
    }

    @Override
    public Map getSplitHistoryWorkInfoByRowkey(String rowKey) {
        // Looks up one row of the split work table by its exact row key.
        return selectRow(HbaseConstant.FARM_WORK_SPLIT, HbaseConstant.FARM_WORK_SPLIT_FAMILY_NAME, rowKey);
    }
}
