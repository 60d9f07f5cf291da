/*
 * Serves the /nrmv REST endpoints for farm devices, each keyed by a device id (did). Many
 * endpoints log the JSON body and return whatever IFarmWorkService or BigDataFarmApiV2 produces.
 * The others read Redis (farm:realtime:{did}, farm:work:status:{did} and the farm:session sorted
 * set) or build query strings for HbaseTool over farm_can#can, whose row keys are the did, "_" and
 * a yyyyMMddHHmmss time. /img picks HBase or TaosService by imgDataSource. recCalculate validates
 * its input, then dealPlatformCalculate runs on a background thread: it cuts flag rows into job
 * segments, widens the edge segments with getFrontStartRowKey and getBackEndRowKey, and sends each
 * segment to Kafka through finishFarmWork and sendMsg.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DS;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.kafka.support.SendResult;
import org.springframework.util.concurrent.ListenableFutureCallback;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import sunyu.toolkit.hbase.util.HbaseTool;
import sunyu.toolkit.jts.CoordTransformTool;
import sunyu.toolkit.kafka.producer.KafkaProducerTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapper;
import uml.tech.bigdata.springcloudservicenrmv.mapper.nrmv.FarmWorkMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmBusinessInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.HbasePage;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelCheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelFarmWorkSplitParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckFailureJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.DisableImgParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.EnableImgParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.EquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.GetEquimentParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ImgParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineStatusParamNew;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ReCalculateParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.RealTimesParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.AdministrativeDivisionsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.FixFlagParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.ModifyFarmWorkAddressParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.PushFlagParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.RealTimeParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.DayStatisticsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.MonthCalendarParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.BaseResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.ImgResult;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApiV2;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmWorkService;
import uml.tech.bigdata.springcloudservicenrmv.service.TaosService;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;
import uml.tech.bigdata.springcloudservicenrmv.util.HbaseSqlUtil;
import uml.tech.bigdata.springcloudservicenrmv.util.MyCalculate;

@RestController
@RequestMapping("/nrmv")
@CrossOrigin
public class NrmvController {
    /**
     * Static, so every request thread calls the same transformer; only convertCoordinate uses it.
     */
    static CoordTransformTool coordTransformTool = CoordTransformTool.INSTANCT;

    Log log = LogFactory.get();
    /**
     * These five fields are assigned once in the constructor and never reassigned afterwards,
     * although they are not declared final like the group below.
     */
    ObjectMapper objectMapper;
    FarmBusinessInfoMapper farmBusinessInfoMapper;
    StringRedisTemplateExt stringRedisTemplateExt;
    HashOperations<String, String, String> hashOperations;
    KafkaProducerTool kafkaProducerTool;

    final HbaseTool hbaseTool;
    final IFarmWorkService farmWorkService;
    final FarmWorkMapper farmWorkMapper;
    final BigDataFarmApiV2 bigDataFarmApiV2;
    final TaosService taosService;

    /**
     * A value of 1 sends /img to HBase and 2 sends it to TaosService; any other value makes /img
     * return an ImgResult with no rows, status or message set.
     */
    @Value("${img.data.source}")
    Integer imgDataSource;

    /**
     * Spring injects every collaborator here. The Redis template must be the bean qualified as
     * "cluster", and hashOperations is taken from that same template.
     */
    public NrmvController(ObjectMapper objectMapper, FarmBusinessInfoMapper farmBusinessInfoMapper, @Qualifier("cluster") StringRedisTemplateExt stringRedisTemplateExt, HbaseTool hbaseTool, KafkaProducerTool kafkaProducerTool, IFarmWorkService farmWorkService, FarmWorkMapper farmWorkMapper, BigDataFarmApiV2 bigDataFarmApiV2, TaosService taosService) {
        this.objectMapper = objectMapper;
        this.farmBusinessInfoMapper = farmBusinessInfoMapper;
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.hashOperations = stringRedisTemplateExt.opsForHash();
        this.hbaseTool = hbaseTool;
        this.kafkaProducerTool = kafkaProducerTool;
        this.farmWorkService = farmWorkService;
        this.farmWorkMapper = farmWorkMapper;
        this.bigDataFarmApiV2 = bigDataFarmApiV2;
        this.taosService = taosService;
    }

    /**
     * 修改作业地块行政区ID
     * @param params
     * @return
     * @throws JsonProcessingException
     */
    @ApiOperation(value = "updateWorkAdministrativeDivisions", notes = "根据设备号和作业时间查询日历")
    @PostMapping("/updateWorkAdministrativeDivisions")
    @DS("farm")
    public Result updateWorkAdministrativeDivisions( @Valid @RequestBody AdministrativeDivisionsParams params) throws JsonProcessingException {
        Result result = new Result();
        log.info("updateWorkAdministrativeDivisions收到参数:{}",objectMapper.writeValueAsString(params));
        // The service's boolean becomes the data field; status and message keep whatever defaults
        // a new Result carries.
        boolean isSuccess = farmWorkService.updateWorkAdministrativeDivisions(params);
        result.setData(isSuccess);
        log.info("updateWorkAdministrativeDivisions查询结果:{}",objectMapper.writeValueAsString(params));
        return result;
    }

    /**
     * 查询作业日统计
     * @param dayStatistics
     * @return
     * @throws JsonProcessingException
     */
    @ApiOperation(value = "getDayStatistics", notes = "根据设备号和作业时间查询日历")
    @PostMapping("/getDayStatistics")
    @DS("farm")
    public Result getDayStatistics(@Valid @RequestBody DayStatisticsParams dayStatistics) throws JsonProcessingException {
        log.info("dayStatistics收到参数:{}",objectMapper.writeValueAsString(dayStatistics));
        // The service builds the whole Result, so this endpoint only logs and passes the did and
        // the start and end times through.
        Result statistics = bigDataFarmApiV2.getDayStatistics(dayStatistics.getDid(), dayStatistics.getStartTime(), dayStatistics.getEndTime());
        log.info("dayStatistics查询结果:{}",objectMapper.writeValueAsString(statistics));
        return statistics;
    }

    /**
     * 查询作业日历
     * @param monthCalendarParam
     * @return
     * @throws JsonProcessingException
     */
    @ApiOperation(value = "getMonthCalendar", notes = "根据设备号和作业时间查询日历")
    @PostMapping("/getMonthCalendar")
    @DS("farm")
    public Result getMonthCalendar(@Valid @RequestBody MonthCalendarParam monthCalendarParam) throws JsonProcessingException {
        log.info("getMonthCalendar:{}",objectMapper.writeValueAsString(monthCalendarParam));
        // Same pattern as getDayStatistics, keyed by did and month instead of a time range.
        Result  monthCalendar = bigDataFarmApiV2.getMonthCalendar(monthCalendarParam.getDid(), monthCalendarParam.getMonth());
        log.info("getMonthCalendar:{}",objectMapper.writeValueAsString(monthCalendar));
        return monthCalendar;
    }

    /**
     * 修改作业地点
     *
     * @param param
     */
    @ApiOperation(value = "modifyFarmWorkAddress", notes = "根据设备号和作业时间修改作业地点")
    @PostMapping("/modifyFarmWorkAddress")
    @DS("farm")
    public Result modifyFarmWorkAddress(@Valid @RequestBody ModifyFarmWorkAddressParam param) throws JsonProcessingException {
        log.info("modifyFarmWorkAddress收到参数:{}", objectMapper.writeValueAsString(param));
        Result result = new Result();
        // The address needs at least five comma-separated parts. "a,b,c,d,e" passes, while
        // "a,b,c,d" is rejected with status 1, and so is "a,b,c,d," because split drops trailing
        // empty strings and leaves four parts. Null or empty is rejected before split runs.
        if (StrUtil.isEmpty(param.getAddress()) || param.getAddress().split(",").length < 5) {
            result.setStatus(1);
            result.setMessage("地址格式必须为(省,市,区县,乡镇,详细地址)");
            return result;
        }
        // Only validated addresses reach the service, and its Result replaces the local one.
        result = farmWorkService.modifyFarmWorkAddress(param);
        return result;
    }

    /**
     * 查询最新一条GPS位置信息
     *
     * @param realTimeParam
     * @return
     */
    @ApiOperation(value = "getRealtimeInfo", notes = "根据设备号查询车辆最后信息")
    @PostMapping("/getRealtimeInfo")
    @DS("farm")
    public Result getRealtimeInfo(@Valid @RequestBody RealTimeParam realTimeParam) {
        // The output keeps the order of the comma-separated did list and holds exactly one map per
        // did, so entries can be matched by position or by their did field.
        List<Map<String, String>> list = new ArrayList<>();
        List<String> dids = Arrays.asList(realTimeParam.getDid().split(","));
        dids.forEach(did -> {
            // Each device's latest snapshot is a JSON object stored as a string under
            // farm:realtime:{did}.
            String lastestinfo = stringRedisTemplateExt.opsForValue().get(StrUtil.format("farm:realtime:{}", did));

            Map<String, String> infoMap = new HashMap<>();
            if (lastestinfo != null) {
                try {
                    infoMap = objectMapper.readValue(lastestinfo, new TypeReference<Map<String, String>>() {
                    });
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                    // On malformed JSON the map is still the empty one created above, so this
                    // device's entry carries only its did, plus converted coordinates if those
                    // keys somehow exist.
                    infoMap.put("did", did);
                }
                //坐标转换
                String lat = infoMap.get("2603");
                String lon = infoMap.get("2602");
                // Values under "2603" and "2602" are read as latitude and longitude. Conversion
                // runs only when both are present, and it adds the gcj and bd fields alongside the
                // raw values.
                if (lat != null && lon != null) {
                    convertCoordinate(infoMap, Double.parseDouble(lat), Double.parseDouble(lon));
                }
            } else {
                // A device with no Redis snapshot still yields a map, holding only its did.
                infoMap.put("did", did);
            }
            list.add(infoMap);
        });
        Result result = new Result();
        result.setData(list);
        return result;
    }

    /**
     * 自动作业拆分标志
     * @param fixFlagParam
     * @return
     */
    @ApiOperation(value = "autoSplitFlag", notes = "根据设备号,作业开始时间，作业结束时间，修改拆分标志")
    @PostMapping("/autoSplitFlag")
    @DS("farm")
    public Result setFixFlag(@Valid @RequestBody FixFlagParam fixFlagParam) throws JsonProcessingException {
        log.info("autoSplitFlag params:{}", objectMapper.writeValueAsString(fixFlagParam));
        // The split-flag logic lives in the service; this method only logs the request and the
        // result as JSON around the call.
        Result result = farmWorkService.autoSplitFlag(fixFlagParam);
        log.info("autoSplitFlag result:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * @description: 设置田块数据转发标志
     * @param pushFlagParam
     * @return
     */
    @ApiOperation(value = "setPushFlag", notes = "根据设备号,作业开始时间，作业结束时间，修改转发标志")
    @PostMapping("/setPushFlag")
    @DS("farm")
    public Result setPushFlag (@Valid @RequestBody PushFlagParam pushFlagParam) throws JsonProcessingException {
        log.info("setPushFlag params:{}", objectMapper.writeValueAsString(pushFlagParam));
        // Same logging wrapper as autoSplitFlag, around the service's push-flag update.
        Result result = farmWorkService.setPushFlag(pushFlagParam);
        log.info("setPushFlag result:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * @description: 根据机具ID设置作业类型、机具类型、宽幅
     * @param equimentPropertiesParams
     * @return
     */
    @ApiOperation(value = "setEquipmentProperties", notes = "根据机具ID设置作业类型、机具类型、宽幅")
    @PostMapping("/setEquipmentProperties")
    public Result setEquipmentProperties( @Valid @RequestBody EquimentProperties equimentPropertiesParams) throws JsonProcessingException {
        // This method and the next two carry no @DS annotation, so no data-source switch is made
        // at this level.
        log.info("setEquipmentProperties params:{}", objectMapper.writeValueAsString(equimentPropertiesParams));
        Result result = bigDataFarmApiV2.setEquipmentProperties(equimentPropertiesParams);
        return result;
    }

    /**
     * @description: 根据设备号查询作业类型、机具类型、宽幅
     * @param getEquimentParams
     * @return
     */
    @ApiOperation(value = "getEquipmentProperties", notes = "根据设备号查询作业类型、机具类型、宽幅")
    @PostMapping("/getEquipmentProperties")
    public Result getEquipmentProperties (@Valid @RequestBody GetEquimentParams getEquimentParams) {
        Result equipmentProperties = bigDataFarmApiV2.getEquipmentProperties(getEquimentParams);
        return equipmentProperties;
    }

    /**
     * @description: 同步机具id、作业类型、机具类型、宽幅数据
     * @return
     */
    @ApiOperation(value = "syncEquipmentProperties", notes = "同步机具id、作业类型、机具类型、宽幅数据(redis数据丢失使用)")
    @PostMapping("/syncEquipmentProperties")
    public Result syncEquipmentProperties () {
        return bigDataFarmApiV2.syncEquipmentProperties();
    }

    /**
     * @description: 作业地块审核
     * @param checkJobAreaParams
     * @return
     */
    @ApiOperation(value = "checkJobAreaStatus", notes = "审核")
    @PostMapping("/checkJobAreaStatus")
    @DS("farm")
    public Result checkJobAreaStatus (@Valid @RequestBody CheckJobAreaParams checkJobAreaParams) throws Exception {
        log.info("checkJobAreaStatus params:{}", objectMapper.writeValueAsString(checkJobAreaParams));
        // Approval, rejection, undo and split cancellation below all follow this shape: log the
        // body, call the matching IFarmWorkService method, then log and return its Result.
        // Exceptions propagate to Spring.
        Result result = farmWorkService.checkJobAreaStatus(checkJobAreaParams);
        log.info("checkJobAreaStatus success:{}" + objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * @description: 作业地块审核拒绝
     * @param checkFailureJobAreaParams
     * @return
     */
    @ApiOperation(value = "checkFailureJobAreaStatus", notes = "审核不通过")
    @PostMapping("/checkFailureJobAreaStatus")
    @DS("farm")
    public Result checkFailureJobAreaStatus(@Valid @RequestBody CheckFailureJobAreaParams checkFailureJobAreaParams) throws Exception {
        log.info("checkFailureJobAreaStatus params:{}", objectMapper.writeValueAsString(checkFailureJobAreaParams));
        Result result = farmWorkService.checkFailureJobAreaStatus(checkFailureJobAreaParams);
        log.info("checkFailureJobAreaStatus success:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * @description: 作业地块审核撤消
     * @param cancelCheckJobAreaParams
     * @return
     */
    @ApiOperation(value = "cancelCheckJobAreaStatus", notes = "撤消审核")
    @PostMapping("/cancelCheckJobAreaStatus")
    @DS("farm")
    public Result cancelCheckJobAreaStatus(@Valid @RequestBody CancelCheckJobAreaParams cancelCheckJobAreaParams) throws Exception {
        log.info("cancelCheckJobAreaStatus params:{}", objectMapper.writeValueAsString(cancelCheckJobAreaParams));
        Result result = farmWorkService.cancelCheckJobAreaStatus(cancelCheckJobAreaParams);
        log.info("cancelCheckJobAreaStatus success:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * @description: 删除作业拆分数据
     * @param cancelFarmWorkSplitParam
     * @return
     */
    @ApiOperation(value = "cancelFarmWorkSplit", notes = "撤消拆分数据")
    @PostMapping("/cancelFarmWorkSplit")
    @DS("farm")
    public Result cancelFarmWorkSplit(@Valid @RequestBody CancelFarmWorkSplitParam cancelFarmWorkSplitParam) throws Exception {
        log.info("cancelFarmWorkSplit params:{}", objectMapper.writeValueAsString(cancelFarmWorkSplitParam));
        Result result = farmWorkService.cancelFarmWorkSplit(cancelFarmWorkSplitParam);
        log.info("cancelFarmWorkSplit success:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * 支持批量查询
     *
     * @param param 查询条件
     * @return
     */
    @ApiOperation(value = "lastestWorkCondition", notes = "最新工况信息")
    @PostMapping("/lastestWorkCondition")
    public PageInfo getLastWorkingCondition(@RequestBody LastestInfoParam param) {
        // Rows collected here are trimmed by showColumns at the end when showColums is given.
        List<Map<String, String>> list = new ArrayList();
        PageInfo pageinfo = new PageInfo();
        // groupId takes priority, and did is ignored whenever groupId is set. With neither field
        // set, the list stays empty.
        if (StrUtil.isNotEmpty(param.getGroupId())) {//根据对接机构查询对应的设备
            // Device ids for the organisation come from the mapper, which receives the whole
            // param.
            List<String> dids = farmBusinessInfoMapper.getDidsByOrgId(param);
            List<String> keys = new ArrayList<>();
            if (CollUtil.isNotEmpty(dids)) {
                dids.forEach(did -> keys.add(StrUtil.format("farm:work:status:{}", did)));
            }
            // One batched read for all status keys replaces a separate GET per device.
            Map<String, String> lastestinfos = stringRedisTemplateExt.mgetByKeys(keys);

            Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
            // Entries are re-keyed by the did field inside each JSON value, not by the Redis key,
            // so a value lacking did is stored under a null key.
            lastestinfos.forEach((k, l) -> {
                Map<String, String> map = new HashMap<>();
                // Empty values are skipped here and handled by the placeholder step below.
                if (StrUtil.isNotEmpty(l)) {
                    JSONObject json = JSONObject.parseObject(l);
                    map = json.toJavaObject(Map.class);
                    //坐标转换
                    String lat = map.get("GPSLat");
                    String lon = map.get("GPSLon");
                    if (StrUtil.isNotEmpty(lat) && StrUtil.isNotEmpty(lon) && NumberUtil.isNumber(lat) && NumberUtil.isNumber(lon)) {
                        convertCoordinate(map, Double.parseDouble(lat), Double.parseDouble(lon));
                    }
                    result.put(map.get("did"), map);
                }
            });
            // Walking dids rather than result keeps the mapper's order and gives every device an
            // entry; a device with no status gets a map holding only its did.
            dids.forEach(did -> {
                if (result.get(did) != null) {
                    list.add(result.get(did));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("did", did);
                    list.add(map);
                }
            });
        } else if (StringUtils.isNotEmpty(param.getDid())) {
            // Comma-separated ids are handled one at a time: Redis first, then HBase as a
            // fallback.
            List<String> dids = Arrays.asList(param.getDid().split(","));
            dids.forEach(did -> {
                String lastestinfo = stringRedisTemplateExt.opsForValue().get(StrUtil.format("farm:work:status:{}", did));
                Map<String, String> map = new HashMap<>();
                if (lastestinfo != null) {
                    JSONObject json = JSONObject.parseObject(lastestinfo);
                    map = json.toJavaObject(Map.class);

                } else {
                    // The fallback scans from did_<now> down to a fixed lower bound in descending
                    // row-key order. It keeps only rows where 4101 or engineSpeed is non-empty, so
                    // limit 1 yields the newest such row.
                    String sql = StrUtil.format("select * from farm_can#can where startRowKey = '{}_{}' and stopRowKey = '{}_{}' and (4101 != '' or engineSpeed != '') order by rowKey desc limit 1", HbaseSqlUtil.literal(did), DateUtil.format(new Date(), "yyyyMMddHHmmss"), did, "20180101000000");
                    List<Map<String, String>> select = hbaseTool.select(sql, null);
                    if (CollUtil.isNotEmpty(select)) {
                        map = select.get(0);
                    }
                }
                // Unlike the group branch, a device found in neither store is left out of the list
                // entirely.
                if (MapUtil.isNotEmpty(map)) {
                    //坐标转换
                    String lat = map.get("GPSLat");
                    String lon = map.get("GPSLon");
                    if (StrUtil.isNotEmpty(lat) && StrUtil.isNotEmpty(lon) && NumberUtil.isNumber(lat) && NumberUtil.isNumber(lon)) {
                        convertCoordinate(map, Double.parseDouble(lat), Double.parseDouble(lon));
                    }
                    list.add(map);
                }
            });
        }
        // When a field list is given, only the listed fields plus did are kept. filterIfMissing
        // decides what happens to rows that lack some of those fields (see showColumns).
        if (StrUtil.isNotEmpty(param.getShowColums())) {//依据前台需求返回实际需要的字段
            pageinfo.setList(showColumns(list, Arrays.asList(param.getShowColums().split(",")), param.getFilterIfMissing()));
        } else {
            pageinfo.setList(list);
        }

        return pageinfo;
    }

    @ApiOperation(value = "img", notes = "图片查询")
    @PostMapping("/img")
    public ImgResult getImgInfo(@RequestBody ImgParams imgParams) {
        ImgResult imgResult = new ImgResult();
        // Image row keys begin with the reversed did, "_" and a time, so did "abc123" gives the
        // prefix "321cba_" and one device's images share that prefix.
        if (imgDataSource == 1) {  // 从 hbase 查询
            String stopRowKey = StrUtil.format("{}_{}", StrUtil.reverse(imgParams.getDid()), imgParams.getEndTime());
            String startRowKey = "";
            // A caller-supplied startRowKey replaces the time-based start, letting a caller
            // continue a scan from a row key it already holds; the stop key stays time-based.
            if (StrUtil.isNotEmpty(imgParams.getStartRowKey())) {
                startRowKey = imgParams.getStartRowKey();
            } else {
                startRowKey = StrUtil.format("{}_{}", StrUtil.reverse(imgParams.getDid()), imgParams.getStartTime());
            }
            // Only rows with isDel=0 are returned, at most pageSize of them. disableImg and
            // enableImg flip that column to hide or restore images.
            String sql = StrUtil.format("select * from image#f where startRowKey='{}' and stopRowKey='{}' and {}=0 limit {}", HbaseSqlUtil.literal(startRowKey), HbaseSqlUtil.literal(stopRowKey), "isDel", imgParams.getPageSize());
            log.info(sql);
            List<Map<String, String>> select = hbaseTool.select(sql, "isDel");
            if (CollUtil.isNotEmpty(select)) {
                imgResult.setCan(select);
            }
            imgResult.setMessage("success");
            imgResult.setStatus(0);
        } else if (imgDataSource == 2) { // 从 taos 查询
            List<Map<String, String>> select = taosService.selectImages(imgParams);
            if (CollUtil.isNotEmpty(select)) {
                imgResult.setCan(select);
            }
            imgResult.setMessage("success");
            imgResult.setStatus(0);
        }
        // With any other imgDataSource the result goes back with no rows, status or message.
        return imgResult;
    }

    @ApiOperation(value = "disableImg", notes = "根据rowKey禁用图片")
    @PostMapping("disableImg")
    public ImgResult disableImgInfoByRowKey(@RequestBody DisableImgParams disableImgParams) {
        ImgResult imgResult = new ImgResult();
        // An empty or null rowKeys list is rejected with status 1 before any HBase call is made.
        if (CollUtil.isNotEmpty(disableImgParams.getRowKeys())) {
            Map<String, Map<String, String>> delImages = new HashMap<String, Map<String, String>>();
            // One column map {isDel: "1"} is shared by every row that will be updated.
            Map<String, String> delColumn = new HashMap<String, String>();
            delColumn.put("isDel", "1");
            for (String rowKey : disableImgParams.getRowKeys()) {
                // Start and stop keys are both the given rowKey, so this checks that this exact
                // row exists and currently has isDel=0. Missing or already-disabled rows are
                // skipped.
                String sql = StrUtil.format("select rowKey from image#f where startRowKey='{}' and stopRowKey='{}' and {}=0", HbaseSqlUtil.literal(rowKey), rowKey, "isDel");
                List<Map<String, String>> select = hbaseTool.select(sql, "isDel");
                if (CollUtil.isNotEmpty(select)) {
                    // The map is keyed by rowKey, so duplicates in the request collapse into one
                    // write.
                    delImages.put(rowKey, delColumn);
                }
            }
            if (MapUtil.isNotEmpty(delImages)) {
                // All matching rows go to table image, family f, in one put, and its boolean
                // becomes status 0 or 1.
                boolean f = hbaseTool.put("image", "f", delImages);
                imgResult.setStatus(f ? 0 : 1);
                imgResult.setMessage(f ? "禁用成功" : "禁用失败");
            } else {
                // Reached when none of the requested rows was found in the enabled state.
                imgResult.setStatus(1);
                imgResult.setMessage("未找到指定图片");
            }
        } else {
            imgResult.setStatus(1);
            imgResult.setMessage("rowKey列表不能为空");
        }
        return imgResult;
    }

    @ApiOperation(value = "enableImg", notes = "根据rowKey启用图片")
    @PostMapping("enableImg")
    public ImgResult enableImgInfoByRowKey(@RequestBody EnableImgParams enableImgParams) {
        ImgResult imgResult = new ImgResult();
        if (CollUtil.isNotEmpty(enableImgParams.getRowKeys())) {
            Map<String, Map<String, String>> delImages = new HashMap<String, Map<String, String>>();
            Map<String, String> delColumn = new HashMap<String, String>();
            // Mirror of disableImgInfoByRowKey: the shared column map sets isDel back to "0".
            delColumn.put("isDel", "0");
            for (String rowKey : enableImgParams.getRowKeys()) {
                // Only rows currently at isDel=1 match, so rows that are missing or already
                // enabled are skipped.
                String sql = StrUtil.format("select rowKey from image#f where startRowKey='{}' and stopRowKey='{}' and {}=1", HbaseSqlUtil.literal(rowKey), rowKey, "isDel");
                List<Map<String, String>> select = hbaseTool.select(sql, "isDel");
                if (CollUtil.isNotEmpty(select)) {
                    delImages.put(rowKey, delColumn);
                }
            }
            if (MapUtil.isNotEmpty(delImages)) {
                boolean f = hbaseTool.put("image", "f", delImages);
                imgResult.setStatus(f ? 0 : 1);
                imgResult.setMessage(f ? "启用成功" : "启用失败");
            } else {
                imgResult.setStatus(1);
                imgResult.setMessage("未找到指定图片");
            }
        } else {
            imgResult.setStatus(1);
            imgResult.setMessage("rowKey列表不能为空");
        }
        return imgResult;
    }

    /**
     * 历史轨迹(taos库)
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "getHistoryInfo2Taos", notes = "历史轨迹(taos)")
    @PostMapping("/getHistoryInfo2Taos")
    public HbasePage getHistoryInfo2Taos(@RequestBody HistoryInfoParam param) {
        HbasePage hbasePage = new HbasePage();
        hbasePage.setDid(param.getDid());
        // The Taos result is copied into a new list for the page rows. The did is echoed back, and
        // no row-key paging applies here.
        hbasePage.setRows(new ArrayList<>(taosService.selectHistory(param)));
        return hbasePage;
    }

    /**
     * 历史轨迹(hbase库)
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "getHistoryInfo2", notes = "历史轨迹")
    @PostMapping("/getHistoryInfo2")
    public HbasePage getHistoryInfo2(@RequestBody HistoryInfoParam param) {
        String did = param.getDid();
        // Both times are rendered as yyyyMMddHHmmss, so they line up with the time part of
        // farm_can#can row keys.
        String startTime = DateTime.of(param.getStartTime()).toString("yyyyMMddHHmmss");
        String endTime = DateTime.of(param.getEndTime()).toString("yyyyMMddHHmmss");

        String startRowKey;
        String stopRowKey;
        boolean reversed = false;
        // A null reversed flag counts as false.
        if (param.isReversed() != null) {
            reversed = param.isReversed();
        }

        // Ascending scans run from did_start to did_end. Reversed scans swap the bounds and sort
        // descending, so the newest rows come first. For example, did "A" with start S and end E
        // gives A_S to A_E, or A_E to A_S when reversed.
        if (!reversed) {
            startRowKey = did + "_" + startTime;
            stopRowKey = did + "_" + endTime;
        } else {
            startRowKey = did + "_" + endTime;
            stopRowKey = did + "_" + startTime;
        }
        // A non-blank startRowkey overrides the computed start so a scan can continue from a known
        // row; the stop key is left unchanged.
        if (StrUtil.isNotBlank(param.getStartRowkey())) {
            startRowKey = param.getStartRowkey();
        }
        HbasePage hbasePage = new HbasePage();
        hbasePage.setDid(param.getDid());
        String[] showColumns = {};
        String[] reqColumns = {};

        if (null != param.getShowColumns()) {
            showColumns = HbaseSqlUtil.columns(param.getShowColumns());
        }
        StringBuilder condition = new StringBuilder();
        if (null != param.getReqColumns()) {
            reqColumns = HbaseSqlUtil.columns(param.getReqColumns());
        }
        // Each required column adds a non-empty filter; for columns x and y the condition becomes
        // " and x != '' and y != ''".
        for (int i = 0; i < reqColumns.length; i++) {
            condition.append(" and ").append(reqColumns[i].trim() + " != ''");
        }

        StringBuilder sql = new StringBuilder("select ");
        if (showColumns.length + reqColumns.length > 0) {
            // Shown and required columns are merged into a set, so a column named in both lists is
            // selected once. The set does not keep the request order.
            Set set = new HashSet(Arrays.asList(ArrayUtil.addAll(showColumns, reqColumns)));
            sql.append(ArrayUtil.join(set.toArray(), ","));
        } else {
            // When no columns are named, every column is selected.
            sql.append(" * ");
        }
        sql.append(" from farm_can#can where ");

        StringBuilder whereStr = new StringBuilder();
        // Each row-key bound is added only when non-blank; the second bound is joined with " and "
        // when the first one is present.
        if (StrUtil.isNotBlank(startRowKey)) {
            whereStr.append("startRowKey").append(" = '").append(HbaseSqlUtil.literal(startRowKey)).append("'");
        }
        if (StrUtil.isNotBlank(stopRowKey)) {
            if (whereStr.length() > 0) {
                whereStr.append(" and ");
            }
            whereStr.append("stopRowKey").append(" = '").append(HbaseSqlUtil.literal(stopRowKey)).append("'");
        }
        if (condition.length() > 0) {
            whereStr.append(condition);
        }

        sql.append(whereStr);
        sql.append(" order by rowkey ").append(reversed ? "desc" : "asc");
        // Without pageSize, the scan is capped at 100000 rows.
        sql.append(" limit ").append((param.getPageSize() == null) ? 100000 : param.getPageSize());
        log.info(sql.toString());
        List<Map<String, String>> select = hbaseTool.select(sql.toString());

        List<Map> transRes = new ArrayList<>();

        if (CollUtil.isNotEmpty(select)) {
            // A null or empty HBase result leaves the page rows as an empty list.
            select.forEach(his -> transRes.add(his));
        }
        hbasePage.setRows(transRes);
        return hbasePage;

    }

    @ApiOperation(value = "farmWorkTask", notes = "已弃用，请使用新接口:farmWorkTaskByPlatformNo")
    @Deprecated
    @GetMapping("/farmWorkTask")
    public List<Map> farmWorkTask(@RequestParam(name = "taskId") @NotNull String taskId) {
        // Deprecated entry point that delegates to the platform version with the platform fixed to
        // 3.
        return farmWorkTask(taskId, 3);
    }


    @ApiOperation(value = "farmWorkTaskByPlatformNo", notes = "作业地块任务完成度统计")
    @GetMapping("/farmWorkTaskByPlatformNo")
    public List<Map> farmWorkTask(@RequestParam(name = "taskId") @NotNull String taskId, @RequestParam(name = "platform") @NotNull int platform) {
        // Only work records whose did belongs to this platform can appear in the output.
        List<String> platformDids = farmBusinessInfoMapper.selectDidByPlatform(platform);

        List<Map> resultlist = new ArrayList<>();
        // taskId may list several ids separated by commas, and each id is looked up as its own
        // row.
        List<String> taskIdList = Arrays.asList(taskId.split(","));
        for (int i = 0; i < taskIdList.size(); i++) {
            String tid = taskIdList.get(i);
            // Start and stop keys are both tid, which selects that task's row; only the first
            // returned row is used.
            String sql = StrUtil.format("select * from farm_work_task#nrmv where startRowKey='{}' and  stopRowKey='{}'", HbaseSqlUtil.literal(tid), tid);
            List<Map<String, String>> select = hbaseTool.select(sql);
            if (CollUtil.isNotEmpty(select)) {
                Map<String, String> map = select.get(0);
                Map<String, Object> mapResult = new HashMap<>();
                List<Object> workinfos = new ArrayList<>();
                // These four columns are copied as-is into the result. Every other non-blank
                // column is parsed as one JSON work record.
                List<String> tabfield = Arrays.asList("startTime", "endTime", "landId", "rowKey");
                boolean isPlatformDid = false;
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String k = next.getKey();
                    String v = next.getValue();
                    if (!tabfield.contains(k)) {
                        if (StrUtil.isNotBlank(v)) {
                            try {
                                // A record is kept only when it has a non-blank did found in
                                // platformDids. Malformed JSON is printed and skipped, and the
                                // task's other records are still processed.
                                Map<String, String> workDetail = objectMapper.readValue(v, Map.class);
                                if (StrUtil.isNotBlank(workDetail.get("did")) && platformDids.contains(workDetail.get("did"))) {
                                    workinfos.add(objectMapper.readValue(v, Map.class));
                                    isPlatformDid = true;
                                }

                            } catch (JsonProcessingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mapResult.put(k, v);
                    }
                }
                // A task with no record for this platform is dropped, even if its row exists.
                if (isPlatformDid) {
                    mapResult.put("workinfos", workinfos);
                    resultlist.add(mapResult);
                }
            }
        }
        return resultlist;
    }


    // 按小时统计当天的上报条数
    @ApiOperation(value = "uploadDistribute", notes = "日车辆上传点位分页")
    @GetMapping("/uploadDistribute")
    public Result uploadDistribute(@RequestParam(name = "did") @NotNull String did, @RequestParam(name = "day") @NotNull String day) {
        Result res = new Result();
        List<Long> list = new ArrayList<>();

        // Produces one count per hour, 24 entries indexed by hour. For did "abc" and day D, hour 7
        // counts abc_D070000 to abc_D075959, so day must be in yyyyMMdd form to match the row-key
        // times.
        for (int i = 0; i < 24; i++) {
            // StrUtil.fill left-pads to two characters, so 7 becomes "07".
            String pre = StrUtil.fill(i + "", '0', 2, true);
            String startRowKey = did + "_" + day + pre + "0000";
            String stopRowKey = did + "_" + day + pre + "5959";

            String sql = StrUtil.format("select count(*) from farm_can#can where startRowKey = '{}' and stopRowKey = '{}'", HbaseSqlUtil.literal(startRowKey), stopRowKey);
            long count = hbaseTool.count(sql);

            list.add(count);
        }

        res.setData(list);
        return res;
    }

    @ApiOperation(value = "getOnlineStatus", notes = "根据机构id返回所有车辆在线状态")
    @PostMapping("/getOnlineStatus")
    public Map<String, Boolean> getOnlineStatus(@RequestBody @Valid OnlineStatusParamNew param) {
        //查询id
        LastestInfoParam np = new LastestInfoParam();
        // Reuses the organisation lookup of lastestWorkCondition by copying groupId and cascade
        // into a LastestInfoParam.
        np.setGroupId(param.getGroupId());
        np.setCascade(param.isCascade());
        List<String> dids = farmBusinessInfoMapper.getDidsByOrgId(np);

        //key -> did 在线状态
        Map<String, Boolean> resultMap = new HashMap<>();
        if (CollUtil.isNotEmpty(dids)) {
            Date now = new Date();
            // Math.abs makes the sign irrelevant: sec 300 and -300 both mean the last 300 seconds.
            Date since = DateUtil.offsetSecond(now, -Math.abs(param.getSec()));
            // Scores in farm:session are compared against epoch milliseconds, and members scored
            // inside [since, now] count as online.
            Collection<String> onlineDids = stringRedisTemplateExt.opsForZSet().rangeByScore("farm:session", since.getTime(), now.getTime());

            // Every device of the organisation appears as true or false; an organisation with no
            // devices returns an empty map.
            dids.forEach(did -> {
                if (onlineDids.contains(did)) {
                    resultMap.put(did, true);
                } else {
                    resultMap.put(did, false);
                }
            });
        }
        return resultMap;
    }

    @ApiOperation(value = "getRealTimes", notes = "机构id,设备号,车牌号,vin查询车辆最后上报信息")
    @PostMapping("getRealTimes")
    public PageInfo<Map<String, String>> getRealTimes(@RequestBody RealTimesParam param) {
        PageInfo<Map<String, String>> page = new PageInfo();
        List<Map<String, String>> list = new ArrayList<>();

        // vehicleTypeId may be comma-separated. It is split into the list field on the param
        // before the mapper receives that param.
        if(StrUtil.isNotEmpty(param.getVehicleTypeId())){
            param.setVehicleTypeIdList(Lists.newArrayList(param.getVehicleTypeId().split(",")));
        }
        List<FarmBusinessInfo> farmBusinessInfos = farmBusinessInfoMapper.getFarmBusinessInfo(param);
        if (CollUtil.isNotEmpty(farmBusinessInfos)) {
            List<String> keys = new ArrayList<>();
            Map<String, FarmBusinessInfo> vehicleinfoMap = new HashMap<>();
            // keys follow farmBusinessInfos order, and vehicleinfoMap lets each Redis value find
            // its business record by did.
            farmBusinessInfos.forEach(info -> {
                keys.add(StrUtil.format("farm:realtime:{}", info.getDid()));
                vehicleinfoMap.put(info.getDid(), info);
            });
            // multiGet returns values in key order, with null for devices that have no snapshot;
            // blank values are skipped below.
            List<String> values = stringRedisTemplateExt.opsForValue().multiGet(keys);
            // Online means a farm:session score within the last |offset| minutes; for example,
            // offset 10 covers the ten minutes before now.
            DateTime dt = DateUtil.offsetMinute(new Date(), -Math.abs(param.getOffset()));
            Collection<String> onlineDids = stringRedisTemplateExt.opsForZSet().rangeByScore("farm:session", dt.getTime(), System.currentTimeMillis());

            int online = 0;// 在线车辆数量
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                if (!StrUtil.isBlank(value)) {
                    Map<String, String> realtime = JSONObject.parseObject(value, Map.class);

                    // Fields not in Constant.returnFields are removed, so the response carries
                    // only the whitelisted snapshot fields plus the ones added next.
                    Iterator<Map.Entry<String, String>> it = realtime.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        if (!Constant.returnFields.contains(entry.getKey())) {
                            it.remove();
                        }
                    }
                    // did is read from the raw JSON so it does not depend on whether did survives
                    // the whitelist filter.
                    String did = JSONObject.parseObject(value).getString("did");
                    // Business-record values overwrite snapshot fields only when they are
                    // non-blank.
                    if(StrUtil.isNotBlank(vehicleinfoMap.get(did).getLpn())){
                        realtime.put("lpn",vehicleinfoMap.get(did).getLpn());
                    }
                    if(StrUtil.isNotBlank(vehicleinfoMap.get(did).getVin())){
                        realtime.put("vin",vehicleinfoMap.get(did).getVin());
                    }
                    if(StrUtil.isNotBlank(vehicleinfoMap.get(did).getVid())){
                        realtime.put("vid",vehicleinfoMap.get(did).getVid());
                    }
                    if(StrUtil.isNotBlank(vehicleinfoMap.get(did).getVehicleTypeId())){
                        realtime.put("vehicleTypeId",vehicleinfoMap.get(did).getVehicleTypeId());
                    }
                    if(StrUtil.isNotBlank(vehicleinfoMap.get(did).getVehicleTypeName())){
                        realtime.put("vehicleTypeName",vehicleinfoMap.get(did).getVehicleTypeName());
                    }

                    // 工况翻译
                    MyCalculate.workState(realtime);
                    // onlineStatus "0" marks online and "1" offline, so the ascending string sort
                    // below puts online devices first.
                    if (onlineDids.contains(did)) {
                        realtime.put("onlineStatus", "0");
                        online++;
                        // The loop stops once more online devices than pageNo*pageSize have been
                        // seen. With pageNo 2 and pageSize 10, it stops at the 21st online device,
                        // which is counted but not added. Devices after it, online or offline, are
                        // never examined.
                        if (online > param.getPageNo() * param.getPageSize()) {//在线的车辆判断已经超过分页的开头数字 提前结束循环
                            break;
                        }
                    } else {
                        realtime.put("onlineStatus", "1");
                    }
                    list.add(realtime);
                }
            }

            // Rows are ordered only by onlineStatus, before MyCalculate.listPage cuts out the
            // requested page.
            CollUtil.sort(list, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> o1, Map<String, String> o2) {
                    return o1.get("onlineStatus").compareTo(o2.get("onlineStatus"));
                }
            });

            // 分页
            list = MyCalculate.listPage(list, param.getPageNo(), param.getPageSize());

        }
        // total is the number of matched business records, not the number of rows with snapshots
        // or the number examined before the early stop.
        page.setList(list);
        page.setTotal(farmBusinessInfos.size());
        page.setPageNum(param.getPageNo());
        page.setPageSize(param.getPageSize());
        return page;
    }

    @ApiOperation(value = "recCalculate", notes = "平台计亩重计算(根据设备的起止时间,计算该时段内的平台计亩作业段数据)")
    @PostMapping("recCalculate")
    public BaseResult recCalculate( @RequestBody ReCalculateParam param) {
        BaseResult res = new BaseResult();
        // All three inputs pass through HbaseSqlUtil.literal first, and the blank check below runs
        // on those results.
        String did = HbaseSqlUtil.literal(param.getDid());
        String startTime = HbaseSqlUtil.literal(param.getStartTime());
        String endTime = HbaseSqlUtil.literal(param.getEndTime());

        // Missing input returns status 1001 with the request echoed in the message. If that
        // serialisation itself fails, the exception message and stack trace are returned instead.
        if (StrUtil.isBlank(did) || StrUtil.isBlank(startTime) || StrUtil.isBlank(endTime)) {
            try {
                log.error("输入请求参数缺失,当前请求参数为:{}",objectMapper.writeValueAsString(param));
                res.setStatus(1001);
                res.setMessage(StrUtil.format("输入请求参数缺失,当前请求参数为:{}",objectMapper.writeValueAsString(param)));
                return res;
            } catch (JsonProcessingException e) {
                log.error(e);
                res.setStatus(1001);
                res.setMessage(e.getMessage());
                res.setTrace(ExceptionUtil.stacktraceToString(e));
                return res;
            }
        }

        // Only devices in the Redis set nrmv:calculate:device may be recalculated, and a null
        // reply is treated as not a member.
        Boolean member = stringRedisTemplateExt.opsForSet().isMember("nrmv:calculate:device", did);
        log.debug("查询 redis 中平台计亩设备列表,是否包含该设备:{},查询结果:{}",did,member);

        if ( null == member || !member) {
            log.error("平台计亩设备列表,不包含该设备:{}",did);
            res.setStatus(1001);
            res.setMessage(StrUtil.format("平台计亩设备列表,不包含该设备:{}",did));
            return res;
        }
        // The response is built before any work is done, so the message only announces the job.
        // The outcome appears as Kafka messages and log lines.
        res.setMessage(StrUtil.format("后台正在对设备:{},{} - {} 该时间段内,数据进行重新计亩",did,startTime,endTime));
        // ThreadUtil.execAsync runs the recalculation on a pool thread, so anything it throws
        // happens after this response has been returned.
        ThreadUtil.execAsync(() -> dealPlatformCalculate(did, startTime, endTime));
        return res;
    }

    /**
     * 平台计亩计算
     *
     * @param did
     * @param startTime
     * @param endTime
     */
    private void dealPlatformCalculate(String did, String startTime, String endTime) {
        // Loads TIME, 3014 and 4031 for the window. Rows without 4031 are ignored throughout.
        List<Map<String, String>> dataList = getDataList(did, startTime, endTime);
        if (CollUtil.isEmpty(dataList)) {
            log.error("{}该设备,开始时间:{},结束时间:{},内无 can 数据", did, startTime, endTime);
            return;
        }

        // firstLine is the first row in the list that has 4031; without one there is nothing to
        // segment.
        Map<String, String> firstLine = null;
        for (Map<String, String> map : dataList) {
            if (map.containsKey("4031")) {
                firstLine = map;
                break;
            }
        }

        if (null == firstLine) {
            log.error("{}该设备,开始时间:{},结束时间:{},内不包含作业开始结束标志位数据", did, startTime, endTime);
            return;
        }

        boolean startFlag = false;
        String jobStartTime = null;
        String jobEndTime = null;
        String jobFlag = firstLine.get("4031");
        // A 4031 value other than "0" counts as working. If the window opens mid-job, the job's
        // real start is searched for before startTime and taken from the row-key part after "_",
        // which requires dids without underscores.
        if (!"0".equals(jobFlag)) {
            String startRowKey = getFrontStartRowKey(did, did + "_" + startTime);
            log.debug("查询重计算之前数据,作业开始 rowKey:{}", startRowKey);

            // If the backward search finds nothing, startFlag stays false and the first working
            // row in the loop opens the segment instead.
            if (StrUtil.isNotBlank(startRowKey)) {
                jobStartTime = startRowKey.split("_")[1];
                startFlag = true;
            }
        }

        // The loop works as a state machine: a working row opens a segment if none is open, every
        // working row moves the segment's end, and a "0" row closes an open segment with
        // finishFarmWork. Flags 1,1,0,1 at t1..t4 send t1–t2 and leave t4 open for the tail step.
        for (Map<String, String> dataMap : dataList) {
            if (dataMap.containsKey("4031")) {
                jobFlag = dataMap.get("4031");
                if (!"0".equals(jobFlag)) {
                    // 作业中
                    if (!startFlag) {
                        // Segment times use the 3014 value and fall back to TIME when 3014 is
                        // blank.
                        startFlag = true;
                        // 作业开始时间
                        jobStartTime = StrUtil.blankToDefault(dataMap.get("3014"), dataMap.get("TIME"));
                    }
                    // 作业结束时间
                    jobEndTime = StrUtil.blankToDefault(dataMap.get("3014"), dataMap.get("TIME"));
                } else {
                    // 作业结束
                    if (startFlag) {
                        finishFarmWork(did, jobStartTime, jobEndTime);
                        startFlag = false;
                    }
                }
            }
        }
        // A segment still open when the window ends is extended forward with getBackEndRowKey. If
        // that search finds nothing, the segment is logged and not sent.
        if (startFlag) {
            String endRowKey = getBackEndRowKey(did, did + "_" + jobEndTime);
            log.debug("查询重计算之后数据,作业结束 rowKey:{}", endRowKey);
            if (StrUtil.isBlank(endRowKey)) {
                log.error("设备：{}，日期：{}，向后查询标志位信息为空", did, endTime);
            } else {
                // The end time is the row-key part after "_", which replaces the last in-window
                // end time.
                jobEndTime = endRowKey.split("_")[1];
                finishFarmWork(did, jobStartTime, jobEndTime);
            }
        }
    }

    public List<Map<String, String>> getDataList(String did, String startTime, String endTime) {
        StringBuilder sql = new StringBuilder();
        // Only the three columns the segmenter needs are selected. The inputs are used as given,
        // so callers should pass values already run through HbaseSqlUtil.literal, as recCalculate
        // does.
        sql.append("select TIME,").append("3014").append(",").append("4031").append(" from ").append("farm_can#can").append(" where startRowKey = ");
        sql.append("'").append(did + "_" + startTime).append("' ");
        sql.append("and stopRowKey = ");
        sql.append("'").append(did + "_" + endTime).append("'");

        List<Map<String, String>> select = hbaseTool.select(sql.toString());

        return select;
    }

    private void finishFarmWork(String did, String jobStartTime, String jobEndTime) {
        // Current epoch milliseconds serve as the message's serial number, which is also used in
        // the calculation_log row key.
        String serialNumber = String.valueOf(System.currentTimeMillis());
        // The message format is did:start:end:serial, for example "D1:S:E:N".
        String kafkaMsg = did + ":" + jobStartTime + ":" + jobEndTime + ":" + serialNumber;
        log.info("发送作业段完成数据到 kafka,作业段数据->设备号:{},作业开始时间:{},作业结束时间:{},数据日志编号:{}", did, jobStartTime, jobEndTime, serialNumber);
        // Every segment goes to topic US_NOTIFY_JOB.
        sendMsg("US_NOTIFY_JOB", kafkaMsg, serialNumber, did);
    }

    private void sendMsg(String topic, String msg, String serialNumber, String did) {
        kafkaProducerTool.send(topic,
                msg,
                new ListenableFutureCallback<SendResult<String, String>>() {
                    // Failed sends write no calculation_log row.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(SendResult<String, String> sendResult) {

                        // A successful send is recorded with type "0", the message, the did and a
                        // processing time with millisecond precision.
                        HashMap<String, String> data = new HashMap(4);
                        data.put("type", "0");
                        data.put("msg", msg);
                        data.put("did", did);
                        DateTime dateTime = new DateTime();
                        data.put("processingTime", dateTime.toString(DatePattern.NORM_DATETIME_MS_FORMAT));
                        // The row key joins the reversed did, the serial number and the write time
                        // in ms with "_", so all log rows for one device share a prefix.
                        hbaseTool.put("calculation_log", "f", StrUtil.reverse(did) + "_" + serialNumber + "_" + dateTime.getTime(), data);
                    }
                });
    }


    /**
     * 向前检索开始的标志位数据
     *
     * @param did
     * @param endRowKey
     * @return
     */
    public String getFrontStartRowKey(String did, String endRowKey) {
        // Step one scans backward from endRowKey toward did!, where "!" sorts before "_" so did!
        // lies below every did_ key. It takes the newest row with 4031 = '0', which is the last
        // stop before endRowKey.
        StringBuilder sql = new StringBuilder();
        sql.append("select rowKey");
        sql.append(" from farm_can#can where ");
        sql.append("startRowKey = ").append("'").append(endRowKey).append("'");
        sql.append(" and ").append("stopRowKey = ").append("'").append(did + "!").append("'");
        sql.append(" and ").append("4031").append(" = '0'");
        sql.append(" order by rowKey desc limit 1");

        List<Map<String, String>> select = hbaseTool.select(sql.toString());
        // 找到的是不是最后一个，若最后一个为 0 则需要和第一个为 1 的数据结合
        if (CollUtil.isNotEmpty(select)) {
            // 为 0 的数据
            String rowKey = select.get(0).get("rowKey");

            // Step two scans forward from that stop to endRowKey for the first row with 4031 =
            // '1', the start of the job that follows it. For example, T1=1, T2=0, T3=1, T4=1
            // before endRowKey returns did_T3, and without such a row the stop row itself is
            // returned.
            sql = new StringBuilder("select rowKey");
            sql.append(" from farm_can#can where ");
            sql.append("startRowKey = ").append("'").append(rowKey).append("'");
            sql.append(" and ").append("stopRowKey = ").append("'").append(endRowKey).append("'");
            sql.append(" and ").append("4031").append(" = '1'");
            sql.append(" limit 1");

            select = hbaseTool.select(sql.toString());
            if (CollUtil.isNotEmpty(select)) {
                // 返回的是为 1 的数据
                return select.get(0).get("rowKey");
            }
            // 其他用为 0 的数据
            return rowKey;
        } else {
            // 没有为 0 的数据时，取第一条包含作业标志位的数据
            sql = new StringBuilder("select rowKey");
            // With no stop before endRowKey, the start is the earliest row for the device that
            // carries any 4031 value.
            sql.append(" from farm_can#can where ");
            sql.append("startRowKey = ").append("'").append(did + "!").append("'");
            sql.append(" and ").append("stopRowKey = ").append("'").append(endRowKey).append("'");
            sql.append(" and ").append("4031").append(" != ").append("''");
            sql.append(" limit 1");

            select = hbaseTool.select(sql.toString());
            if (CollUtil.isNotEmpty(select)) {
                return select.get(0).get("rowKey");
            }

            // Null makes dealPlatformCalculate leave the start to the in-window loop.
            log.error("设备：{}，向前检索开始rowKey：{}，没有查询到包含作业标志位的数据。", did, endRowKey);
            return null;
        }

    }

    /**
     * 根据起始rowKey向后检索结束的标志位数据
     *
     * @param did
     * @param startRowKey
     * @return
     */
    public String getBackEndRowKey(String did, String startRowKey) {
        // Mirror of getFrontStartRowKey, searching forward. did~ bounds the scan because "~" sorts
        // after "_". Step one takes the first row at or after startRowKey with 4031 = '0', which
        // is the next stop.
        StringBuilder sql = new StringBuilder();
        sql.append("select rowKey");
        sql.append(" from farm_can#can where ");
        sql.append("startRowKey = ").append("'").append(startRowKey).append("'");
        sql.append(" and ").append("stopRowKey = ").append("'").append(did + "~").append("'");
        sql.append(" and ").append("4031").append(" = '0'");
        sql.append(" limit 1");

        List<Map<String, String>> select = hbaseTool.select(sql.toString());
        // 找到的是不是最后一个，若最后一个为 0 则需要和第一个为 1 的数据结合
        if (CollUtil.isNotEmpty(select)) {
            // 为 0 的数据
            String rowKey = select.get(0).get("rowKey");

            // Step two scans backward from that stop to startRowKey and returns the newest row
            // with 4031 = '1', the last working row before the stop. Starting from did_T5 with
            // T6=1, T7=1 and T8=0, the result is did_T7.
            sql = new StringBuilder("select rowKey");
            sql.append(" from farm_can#can where ");
            sql.append("startRowKey = ").append("'").append(rowKey).append("'");
            sql.append(" and ").append("stopRowKey = ").append("'").append(startRowKey).append("'");
            sql.append(" and ").append("4031").append(" = '1'");
            sql.append(" order by rowKey desc");
            sql.append(" limit 1");

            select = hbaseTool.select(sql.toString());
            if (CollUtil.isNotEmpty(select)) {
                // 返回的是为 1 的数据
                return select.get(0).get("rowKey");
            }
            // 其他用为 0 的数据
            return rowKey;
        } else {
            // 没有为 0 的数据时，倒序取最后一条包含作业标志位的数据
            sql = new StringBuilder("select rowKey");
            // With no later stop, the end is the newest row carrying any 4031 value.
            sql.append(" from farm_can#can where ");
            sql.append("startRowKey = ").append("'").append(did + "~").append("'");
            sql.append(" and ").append("stopRowKey = ").append("'").append(startRowKey).append("'");
            sql.append(" and ").append("4031").append(" != ").append("''");
            sql.append(" order by rowKey desc");
            sql.append(" limit 1");

            select = hbaseTool.select(sql.toString());
            if (CollUtil.isNotEmpty(select)) {
                return select.get(0).get("rowKey");
            }

            // Null makes dealPlatformCalculate log the open segment and not send it.
            log.error("设备：{}，向后检索开始rowKey：{}，没有查询到包含作业标志位的数据。", did, startRowKey);
            return null;
        }

    }


    public void convertCoordinate(Map map, Double lat, Double lon) {
        // Both transforms take the same input pair and write into the caller's map in place. Index
        // 0 is stored as latitude and index 1 as longitude, converted to strings with + "".
        double[] gc = coordTransformTool.wgs2GCJ(lat, lon);
        double[] bd = coordTransformTool.wgs2BD09(lat, lon);
        map.put("gcjLat", gc[0] + "");
        map.put("gcjLon", gc[1] + "");
        map.put("bdLat", bd[0] + "");
        map.put("bdLon", bd[1] + "");
    }

    public List<Map<String, String>> showColumns(List<Map<String, String>> res, List<String> shows, Boolean ifmissing) {
        // Builds new maps instead of editing the input rows, and drops null rows.
        List<Map<String, String>> m = new ArrayList<>();
        res.forEach(r -> {
            if (r != null) {
                Map<String, String> nr = new HashMap<>();
                // With ifmissing true, a row lacking any listed field keeps only its did: shows
                // [a,b] on {did:x,a:1} gives {did:x}, while false gives {did:x,a:1}. Rows are
                // never removed, and ifmissing must be non-null because it is unboxed.
                if (ifmissing) { //当缺少这些字段需要过滤
                    boolean iscontain = true;
                    for (int i = 0; i < shows.size(); i++) {
                        if (!r.containsKey(shows.get(i))) {
                            iscontain = false;
                            break;
                        }
                        nr.put(shows.get(i), r.get(shows.get(i)));
                    }
                    if (!iscontain) {
                        nr.clear();
                    }
                } else {//当缺少这些字段不需要过滤
                    for (int i = 0; i < shows.size(); i++) {
                        if (r.containsKey(shows.get(i))) {
                            nr.put(shows.get(i), r.get(shows.get(i)));
                        }
                    }
                }
                // did is always added, even when it is not listed, so every output row can be
                // matched to its device.
                nr.put("did", r.get("did"));
                m.add(nr);
            }
        });
        return m;
    }

}
