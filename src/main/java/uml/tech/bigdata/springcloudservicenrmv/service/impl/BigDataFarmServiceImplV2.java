/*
 * Serves farm-machine statistics and equipment settings from three stores: a relational database
 * reached through the mapper, an SQL-style HBase layer reached through HbaseTool, and a Redis
 * cluster. The plain statistics calls pass straight to the mapper. The calendar methods build a
 * list of per-day table names and query each one in parallel, skipping days that fail. The history
 * summary scans each device's work rows over a row-key range and adds up numeric fields, and the
 * model-year method walks month tables between two dates. Equipment settings are written to the
 * database and copied into the Redis hash "nrmv:equipment:properties" as
 * "jobType-jobEquipment,jobWidth", which getEquipmentProperties splits back apart.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapperV2;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.RealTimeInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.EquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.GetEquimentParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.RemoveEquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.HistoryWorkInfoParamV2;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.ModelYearStatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.YearStatisticsParams;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApiV2;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

@Service("bigDataFarmServiceV2")
public class BigDataFarmServiceImplV2 implements BigDataFarmApiV2 {

    final HbaseTool hbaseTool;
    final FarmBusinessInfoMapperV2 farmBusinessInfoMapperV2;
    final StringRedisTemplateExt stringRedisTemplateExt;
    /**
     * Created once from the cluster template in the constructor and used only for reads in
     * getEquipmentProperties; the write paths call opsForHash() on the template directly.
     */
    final HashOperations<String, String, String> hashOperations;
    final ObjectMapper objectMapper;
    Log log = LogFactory.get();

    public BigDataFarmServiceImplV2(HbaseTool hbaseTool, FarmBusinessInfoMapperV2 farmBusinessInfoMapperV2,
                                    @Qualifier("cluster") StringRedisTemplateExt stringRedisTemplateExt,
                                    ObjectMapper objectMapper) {
        this.hbaseTool = hbaseTool;
        this.farmBusinessInfoMapperV2 = farmBusinessInfoMapperV2;
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.hashOperations = stringRedisTemplateExt.opsForHash();
        this.objectMapper = objectMapper;
        // These two settings change the injected ObjectMapper object itself, not a copy. Null
        // fields are left out when serializing, and unknown JSON properties are ignored when
        // deserializing, so extra fields in the realtime JSON do not make readValue in
        // getEquipmentProperties fail.
        this.objectMapper.setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL);
        this.objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Total(List<String> dids) {
        return farmBusinessInfoMapperV2.getStatisticsInfoByDids_Total(dids);
    }

    /**
     * tname is the statistics table name and is handed to the mapper unchanged; building it is the
     * caller's job, as with the month, week and day variants below.
     */
    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Year(List<String> dids, String tname) {
        return farmBusinessInfoMapperV2.getStatisticsInfoByDids_Year(dids, tname);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Month(List<String> dids, String tname) {
        return farmBusinessInfoMapperV2.getStatisticsInfoByDids_Month(dids, tname);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Week(List<String> dids, String tname) {
        return farmBusinessInfoMapperV2.getStatisticsInfoByDids_Week(dids, tname);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Day(List<String> dids, String tname) {
        return farmBusinessInfoMapperV2.getStatisticsInfoByDids_Day(dids, tname);
    }

    @Override
    public Result getDayStatistics(String did, String startDay, String stopDay) {
        Result result = new Result();
        // Both bounds must be in yyyyMMdd form, and both are inclusive. Hutool's between measures
        // the gap as an absolute value, so 20240101 to 20240201 (31 days) passes and 20240101 to
        // 20240202 (32 days) gets status 1.
        DateTime beginDay = DateUtil.parse(startDay, "yyyyMMdd");
        DateTime endDay = DateUtil.parse(stopDay, "yyyyMMdd");
        if (DateUtil.between(beginDay, endDay, DateUnit.DAY) > 31) {
            result.setMessage("作业时间段超过31天");
            result.setStatus(1);
            return result;
        }
        List<String> dayList = new ArrayList<>();
        // The loop is bounded by endDay and also by midnight at the start of the current day, so
        // today and later days are never queried. For example, if endDay is today, the list stops
        // at yesterday. If startDay is after stopDay, the list stays empty and the result is an
        // empty list.
        while (!beginDay.after(endDay) && beginDay.before(DateUtil.date().setField(DateField.HOUR_OF_DAY, 0).setField(DateField.MINUTE, 0).setField(DateField.SECOND, 0))) {
            String day = DateUtil.format(beginDay, "yyyyMMdd");
            dayList.add(day);
            beginDay = DateUtil.offset(beginDay, DateField.DAY_OF_MONTH, 1);
        }
        // filled from a parallel stream
        List<FarmStatisticsInfo> calendarList = Collections.synchronizedList(new ArrayList<>());
        dayList.parallelStream().forEach(day -> {
            try {
                // Each day has its own table, named farm_day_ plus yyyyMMdd. A null row means the
                // device has no statistics that day, and that day is left out of the result.
                FarmStatisticsInfo farmStatisticsInfo = farmBusinessInfoMapperV2.selectDayStatistics(StrUtil.format("{}{}", "farm_day_", day), did);
                if (ObjectUtil.isNotNull(farmStatisticsInfo)) {
                    farmStatisticsInfo.setDay(day);
                    calendarList.add(farmStatisticsInfo);
                }
            } catch (Exception e) {
                // 天统计表不存在会抛出异常
                log.info("mysql 数据查询异常，请检查{}日统计表是否存在", day);
            }
        });
        result.setData(calendarList);
        return result;
    }

    @Override
    public Result getMonthCalendar(String did, String monthStr) {
        // Any day inside the month works, since only the first and last day of that month are
        // used. A month has at most 31 days, so this method has no range check like
        // getDayStatistics does.
        DateTime month = DateUtil.parse(monthStr, "yyyyMMdd");
        DateTime beginOfMonth = DateUtil.beginOfMonth(month);
        DateTime endOfMonth = DateUtil.endOfMonth(month);
        // filled from a parallel stream
        List<FarmStatisticsInfo> calendarList = Collections.synchronizedList(new ArrayList<>());
        List<String> dayList = new ArrayList<>();
        // Uses the same cutoff as getDayStatistics, so for the current month only the days before
        // today are queried.
        while (!beginOfMonth.after(endOfMonth) && beginOfMonth.before(DateUtil.date().setField(DateField.HOUR_OF_DAY, 0).setField(DateField.MINUTE, 0).setField(DateField.SECOND, 0))) {
            String day = DateUtil.format(beginOfMonth, "yyyyMMdd");
            dayList.add(day);
            beginOfMonth = DateUtil.offset(beginOfMonth, DateField.DAY_OF_MONTH, 1);
        }
        dayList.parallelStream().forEach(day -> {
            try {
                FarmStatisticsInfo farmStatisticsInfo = farmBusinessInfoMapperV2.selectDayStatistics(StrUtil.format("{}{}", "farm_day_", day), did);
                if (ObjectUtil.isNotNull(farmStatisticsInfo)) {
                    farmStatisticsInfo.setDay(day);
                    calendarList.add(farmStatisticsInfo);
                }
            } catch (Exception e) {
                // 天统计表不存在会抛出异常
                log.info("mysql 数据查询异常，请检查{}日统计表是否存在", day);
            }
        });
        Result result = new Result();
        result.setData(calendarList);
        return result;
    }

    @Override
    public Map<String, Object> getHistoryWorkInfoSum(HistoryWorkInfoParamV2 param) {
        log.info("查询参数:{}", JSONUtil.toJsonStr(param));
        BigDecimal areaSum = BigDecimal.ZERO;
        BigDecimal mileageSum = BigDecimal.ZERO;
        BigDecimal bundleWeight = BigDecimal.ZERO;
        BigDecimal bundles = BigDecimal.ZERO;
        BigDecimal totalPlotYield = BigDecimal.ZERO;
        BigDecimal fertilizationTotal = BigDecimal.ZERO;
        BigDecimal totalDose = BigDecimal.ZERO;
        BigDecimal dryingWeight = BigDecimal.ZERO;
        BigDecimal totalFuelConsumption = BigDecimal.ZERO;

        double workTime = 0.0;
        // Names the HBase columns both for the select list and for the result maps. The columns
        // 4343 and 4015 are fallbacks, read when jobStartTime/jobEndTime and
        // totalProductionMileage cannot be used.
        String colums = "jobArea,4023,4343," +
                "4036,jobStartTime,4037,jobEndTime,4015,totalProductionMileage,4275,4342,4213,4202,4198,4341,4023";
        // did is a comma-separated list. Each device gets its own range scan, and all rows from
        // all devices go into the same totals.
        List<String> dids = Arrays.asList(param.getDid().split(","));
        for (int i = 0; i < dids.size(); i++) {
            String did = dids.get(i);
            // The row keys run from did_startTime to did_endTime. rowKeyLiteral rejects any quote
            // or backslash, so no value can end the quoted literal early and change the statement.
            String sql = StrUtil.format("select {} from {} where startRowKey='{}_{}' and stopRowKey='{}_{}'", colums, "farm_work#work",
                    rowKeyLiteral(did), rowKeyLiteral(param.getStartTime()), rowKeyLiteral(did), rowKeyLiteral(param.getEndTime()));
            List<Map<String, String>> select = this.hbaseTool.select(sql, colums);
            for (int j = 0; j < select.size(); j++) {
                Map map = select.get(j);
                if(map != null){
                    // 总作业面积
                    Object area = map.get("jobArea");
                    // In each field block, a value that is missing or not numeric adds nothing, so
                    // a bad row lowers the totals without raising an error.
                    if (area != null && NumberUtil.isNumber(area.toString())) {
                        areaSum = areaSum.add(new BigDecimal(area.toString()));
                    }
                    // 总油耗
                    if (map.containsKey("4023") && NumberUtil.isNumber(map.get("4023").toString())) {
                        totalFuelConsumption = totalFuelConsumption.add(new BigDecimal(map.get("4023").toString()));
                    }
                    // 作业时间
                    if (map.containsKey("4343") && NumberUtil.isNumber(map.get("4343").toString())) {
                        workTime += Double.parseDouble(map.get("4343").toString());
                    } else {
                        Object startTime = map.get("jobStartTime");
                        Object endTime = map.get("jobEndTime");
                        if ((startTime != null) && (endTime != null)) {
                            workTime += compute(startTime.toString(), endTime.toString());
                        }
                    }
                    // 作业里程
                    Object totalProductionMileage = map.getOrDefault("totalProductionMileage", map.get("4015"));
                    if (totalProductionMileage != null && NumberUtil.isNumber(totalProductionMileage.toString())) {
                        mileageSum = mileageSum.add(new BigDecimal(totalProductionMileage.toString()));
                    }
                    // 总小区产量
                    if (map.containsKey("4275") && NumberUtil.isNumber(map.get("4275").toString())) {
                        totalPlotYield = totalPlotYield.add(new BigDecimal(map.get("4275").toString()));
                    }
                    // 总捆体重
                    if (map.containsKey("4342") && NumberUtil.isNumber(map.get("4342").toString())) {
                        bundleWeight = bundleWeight.add(new BigDecimal(map.get("4342").toString()));
                    }
                    // 总捆数
                    if (map.containsKey("4213") && NumberUtil.isNumber(map.get("4213").toString())) {
                        bundles = bundles.add(new BigDecimal(map.get("4213").toString()));
                    }
                    // 总施肥量
                    if (map.containsKey("4202") && NumberUtil.isNumber(map.get("4202").toString())) {
                        fertilizationTotal = fertilizationTotal.add(new BigDecimal(map.get("4202").toString()));
                    }
                    // 总用液量
                    if (map.containsKey("4198") && NumberUtil.isNumber(map.get("4198").toString())) {
                        totalDose = totalDose.add(new BigDecimal(map.get("4198").toString()));
                    }
                    // 总烘干累计重量
                    if (map.containsKey("4341") && NumberUtil.isNumber(map.get("4341").toString())) {
                        dryingWeight = dryingWeight.add(new BigDecimal(map.get("4341").toString()));
                    }
                }

            }
        }
        DecimalFormat df = new DecimalFormat("######0.00");

        Map<String, Object> result = new HashMap<>();
        // Only the area is rounded, to two places with HALF_UP (12.345 becomes 12.35). jobTime
        // goes out as a string with two decimals (90.0 becomes "90.00"), and the other totals keep
        // their full scale.
        result.put("jobArea", areaSum.setScale(2, BigDecimal.ROUND_HALF_UP));
        result.put("jobTime", df.format(workTime));
        result.put("jobMileage", mileageSum);
        result.put("totalBundleWeight", bundleWeight);
        result.put("totalBundles", bundles);
        result.put("totalFertilization", fertilizationTotal);
        result.put("totalDose", totalDose);
        result.put("totalPlotYield", totalPlotYield);
        result.put("totalDryingWeight", dryingWeight);
        result.put("totalFuelConsumption", totalFuelConsumption);
        return result;
    }

    /**
     * Sums per-model statistics month by month for a set of devices, one result list entry per row
     * per month. Explicit device ids win over a group; a group is expanded through getDidsByOrgId,
     * with cascade passed along. The caller's param object is changed here: did and groupId are
     * cleared and didList is set.
     */
    @Override
    public List<FarmStatisticsInfo> getModelYearStatistics(ModelYearStatisticsInfoParam param) {
        //组装设备组参数
        List<String> dids = new ArrayList<>();
        //组Id
        String groupId = param.getGroupId();
        if (StrUtil.isNotEmpty(param.getDid())) {
            dids.addAll(Arrays.asList(param.getDid().split(",")));
        } else if (StrUtil.isNotEmpty(param.getGroupId())){
            LastestInfoParam p = new LastestInfoParam();
            p.setGroupId(param.getGroupId());
            p.setCascade(param.getCascade());
            List<String> groupDids = farmBusinessInfoMapperV2.getDidsByOrgId(p);
            if(groupDids != null){
                dids.addAll(groupDids);
            }
        }
        param.setDid(null);
        param.setGroupId(null);
        // If neither did nor groupId is given, didList is empty and it is up to the mapper query
        // how an empty list is handled.
        param.setDidList(dids);
        if (StringUtils.isNotEmpty(param.getModelId())) {
            param.setModelIds(Arrays.asList(param.getModelId().split(",")));
        }
        //构造开始结束时间
        DateTime startDate = DateTime.of(param.getStartTime(), "yyyy-MM");
        // Both bounds are in yyyy-MM form and stand for the first instant of that month, so the
        // end month is included. 2024-01 to 2024-03 checks three tables. Because of the do-while,
        // the start month is always checked, even when the end comes before the start.
        DateTime endDate = DateTime.of(param.getEndTime(), "yyyy-MM");
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        //构造月表查询对象
        List<FarmStatisticsInfo> result = new ArrayList<>();
        do {
            try {
                String tableName = StrUtil.format("{}{}", "farm_month_", DateUtil.format(cal.getTime(), Constant.MONTH_FORMAT));
                // Months whose farm_month_ table does not exist are skipped without querying; any
                // other failure fails the whole request.
                if(farmBusinessInfoMapperV2.selectCountTable(tableName) > 0){
                    // 月表存在
                    param.setTableName(tableName);
                    StatisticsInfoParam statisticsInfoParam = new StatisticsInfoParam();
                    // setTableName is called before copyProperties so the table name is copied
                    // into the query object together with the device and model lists.
                    BeanUtils.copyProperties(param, statisticsInfoParam);
                    List<FarmStatisticsInfo> dayresult = farmBusinessInfoMapperV2.getStatisticsInfoModelDay(statisticsInfoParam);
                    log.info("统计结果:{}:{}", tableName, dayresult);
                    if (dayresult != null) {
                        dayresult.forEach(d -> {
                            d.setDay(DateUtil.format(cal.getTime(), "yyyy-MM"));
                            // Null measures are turned into zero, and each row is labelled with
                            // its month in yyyy-MM form, not with a day.
                            d.setMileage(d.getMileage() == null ? 0 : d.getMileage().doubleValue());
                            d.setJobArea(d.getJobArea() == null ? 0 : d.getJobArea().doubleValue());
                            d.setJobTime(d.getJobTime() == null ? 0 : d.getJobTime().longValue());
                            d.setGroupId(groupId);
                            result.add(d);
                        });
                    }
                }
            } catch (Exception e) {
                throw ExceptionUtil.wrapRuntime(e);
            }
            // Calendar is lenient, so moving past December rolls over into January of the next
            // year. For example, month 11 of 2023 plus one gives 2024-01.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        } while (!cal.getTime().after(endDate));
        return result;
    }

    @Override
    public FarmStatisticsInfo getYearStatisticsByVehicleType(YearStatisticsParams params) {
        // The year table is named farm_year_ plus params.getTime(). If vehicleTypes is empty, an
        // empty list is passed instead of null.
        String tname = StrUtil.format("{}{}", "farm_year_", params.getTime());
        List<String> vehicleTypeList = Lists.newArrayList();
        if (StrUtil.isNotEmpty(params.getVehicleTypes())) {
            vehicleTypeList.addAll(Arrays.asList(params.getVehicleTypes().split(",")));
        }
        return farmBusinessInfoMapperV2.getYearStatisticsByVehicleType(tname, params.getGroupId(), vehicleTypeList);
    }

    @Override
    public FarmStatisticsInfo getMonthStatistics(StatisticsInfoParam param) {
        return farmBusinessInfoMapperV2.getMonthStatistics(param);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result setEquipmentProperties(EquimentProperties workPropertiesParams) {
        farmBusinessInfoMapperV2.setEquipmentProperties(workPropertiesParams);
        // The value packs three fields into one string. For example, jobType A, jobEquipment B and
        // width 2.5 are stored as "A-B,2.5", the form that getEquipmentProperties splits apart.
        stringRedisTemplateExt.opsForHash().put("nrmv:equipment:properties",
                workPropertiesParams.getEquipmentId(), StrUtil.format("{}-{},{}", workPropertiesParams.getJobType(), workPropertiesParams.getJobEquipment(), workPropertiesParams.getJobWidth()));
        Result result = new Result();
        result.setStatus(0);
        result.setMessage("设置成功");
        return result;
    }

    @Override
    public Result getEquipmentProperties(GetEquimentParams getEquimentParams) {
        Result result = new Result();
        // 查询设备最后实时状态
        String realtime = stringRedisTemplateExt.opsForValue().get(StrUtil.format("{}{}", "farm:realtime:", getEquimentParams.getDid()));
        if (StrUtil.isNotEmpty(realtime)) {
            try {
                RealTimeInfo realTimeInfo = objectMapper.readValue(realtime, RealTimeInfo.class);
                // F4726 is the value set as the equipment id and is the key used in the properties
                // hash. Without it there is nothing to look up.
                if (ObjectUtil.isNotNull(realTimeInfo) && StrUtil.isNotEmpty(realTimeInfo.getF4726())) {
                    EquimentProperties equimentProperties = new EquimentProperties();
                    equimentProperties.setEquipmentId(realTimeInfo.getF4726());
                    if (StrUtil.isNotEmpty(realTimeInfo.getF4759())) {
                        equimentProperties.setF4759(realTimeInfo.getF4759());
                    }
                    //查询设备型号
                    String value = hashOperations.get("nrmv:equipment:properties", realTimeInfo.getF4726());
                    // With no entry in the hash, the call still returns status 0, but only
                    // equipmentId (and F4759, if present) is set. An entry of "A-B,2.5" gives type
                    // A, equipment B and width 2.5.
                    if (StrUtil.isNotEmpty(value)) {
                        String[] split = value.split(",");
                        String[] type_equment = split[0].split("-");
                        equimentProperties.setJobType(type_equment[0]);
                        equimentProperties.setJobEquipment(type_equment[1]);
                        equimentProperties.setJobWidth(Double.parseDouble(split[1]));
                    }
                    result.setData(equimentProperties);
                    result.setStatus(0);
                } else {
                    result.setStatus(1);
                    result.setMessage("实时数据无机具ID字段");
                }
            } catch (JsonProcessingException e) {
                result.setStatus(1);
                result.setMessage("设备最新数据有误");
                e.printStackTrace();
            }
        } else {
            result.setStatus(1);
            result.setMessage("设备号无最后上报信息");
        }

        return result;
    }

    @Override
    public Result removeEquipmentProperties(RemoveEquimentProperties removeEquimentProperties) {
        Result result = new Result();
        try {
            farmBusinessInfoMapperV2.removeEquiment(removeEquimentProperties.getEquipmentId());
            stringRedisTemplateExt.opsForHash().delete("nrmv:equipment:properties", removeEquimentProperties.getEquipmentId());
            result.setStatus(0);
            result.setMessage("删除成功");
        } catch (Exception e) {
            result.setStatus(1);
            result.setMessage("删除失败");
        }
        return result;
    }

    @Override
    public Result syncEquipmentProperties() {
        Result result = new Result();
        List<EquimentProperties> equimentPropertiesList = farmBusinessInfoMapperV2.selectAllEquimentProperties();
        Map<String, String> equimentIPropertiesMap = new HashMap<>();
        equimentPropertiesList.forEach(equimentProperties -> {
            equimentIPropertiesMap.put(equimentProperties.getEquipmentId(), StrUtil.format("{}-{},{}", equimentProperties.getJobType(), equimentProperties.getJobEquipment(), equimentProperties.getJobWidth()));
        });
        stringRedisTemplateExt.opsForHash().putAll("nrmv:equipment:properties", equimentIPropertiesMap);
        result.setStatus(0);
        result.setMessage("同步成功");
        return result;
    }


    /**
     * Allows a value into a single-quoted row-key literal only if it has no quote or backslash;
     * otherwise it throws IllegalArgumentException and the history query stops. A null value
     * passes through.
     */
    private static String rowKeyLiteral(String value) {
        if (value != null && (value.indexOf('\'') >= 0 || value.indexOf('\\') >= 0)) {
            throw new IllegalArgumentException("invalid rowkey part: " + value);
        }
        return value;
    }

    /**
     * Returns minutes between the two timestamps, for example 20240101080000 to 20240101093000
     * gives 90.0; any parse failure returns 0.0.
     */
    double compute(String startTime, String endTime) {
        Double c = 0.0;
        try {
            Date startd = DateTime.of(startTime, "yyyyMMddHHmmss");
            Date endd = DateTime.of(endTime, "yyyyMMddHHmmss");
            // The millisecond difference is divided by 1000 as a whole number first, so any
            // part-second is dropped before the division by 60.0. For example, 90500 ms becomes 90
            // s, which is 1.5 minutes. The result is negative if the end comes before the start.
            c = (endd.getTime() - startd.getTime()) / 1000 / 60.0;
            log.info("worktimecompute:{},{{}", startd, endd, c);
        } catch (Exception e) {
        }

        return c;
    }
}
