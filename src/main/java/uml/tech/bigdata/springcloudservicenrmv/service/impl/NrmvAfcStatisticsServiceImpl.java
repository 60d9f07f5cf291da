/*
 * Builds chart data of fuel use, engine speed and effective working time for one device, per hour
 * of one day or per day of a date range, from rows read through HbaseTool. Both public methods
 * query table farm_can#can for columns 3014, 4023, 4101 and 4163, dropping rows where 4023 or 4163
 * is not positive. They walk the rows in returned order, pairing each row with the next, and fill
 * one TimeNodeInfo per bucket with running totals plus first and last readings. The private
 * helpers then turn each bucket into rounded values for three series, returned in a
 * StatisticsResult.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.hutool.core.util.NumberUtil;

import org.springframework.stereotype.Service;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.springcloudservicenrmv.pojo.nrmv.afcstat.TimeNodeInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsMonthParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat.StatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat.StatisticsY;
import uml.tech.bigdata.springcloudservicenrmv.service.NrmvAfcStatisticsService;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;
import uml.tech.bigdata.springcloudservicenrmv.util.HbaseSqlUtil;

@Service
public class NrmvAfcStatisticsServiceImpl implements NrmvAfcStatisticsService{
    Log log = LogFactory.get();
    /**
     * Injected through the constructor; it is the only data source, and each query passes null as
     * the second argument of select.
     */
    final HbaseTool hbaseTool;
    public NrmvAfcStatisticsServiceImpl(HbaseTool hbaseTool) {
        this.hbaseTool = hbaseTool;
    }
    /**
     * Returns an empty StatisticsResult, with no xTime or data set, when the day has no matching
     * rows; otherwise it always yields 24 points, one per hour.
     */
    @Override
    public StatisticsResult afcStatisticsDay(AfcStatisticsDayParam params) {
        StatisticsResult statisticsResult = new StatisticsResult();
        // The start and stop keys bound the scan to one device and one day: did_ then statDate
        // followed by 000000 up to 235959.
        String startRowKey = StrUtil.format("{}_{}{}", params.getDid(), params.getStatDate(), "000000");
        String stopRowKey = StrUtil.format("{}_{}{}", params.getDid(), params.getStatDate(), "235959");
        String sql = StrUtil.format(
                "select {},{},{},{} from farm_can#can where startRowKey='{}' and stopRowKey = '{}' and {}>0 and {}>0",
                "3014",
                "4023",
                "4101",
                "4163",
                HbaseSqlUtil.literal(startRowKey), HbaseSqlUtil.literal(stopRowKey),
                "4023",
                "4163"
        );
        log.info("sql:" + sql);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        // Everything below, including the 24 empty hour buckets, is built only when rows came
        // back.
        if (CollectionUtil.isNotEmpty(select)) {
            Map<String, TimeNodeInfo> timeNodeMap = new LinkedHashMap<>();
            // Pre-creating labels "0时" to "23时" in a LinkedHashMap fixes both the order and the
            // count of x-axis points, so hours with no data still appear and later compute to
            // zero.
            for (int i = 0; i < 24; i++) {
                TimeNodeInfo timeNodeInfo = new TimeNodeInfo();
                String timeNode = StrUtil.format("{}时", i);
                timeNodeMap.put(timeNode, timeNodeInfo);
            }
            //利用基础值确认变量初始值
            TimeNodeInfo timeNodeInfo;
            // Running totals for the current hour; they are written into that hour's bucket on
            // every row and reset once the hour closes.
            Double countEngineSpeed = Constant.DOUBLE_000;
            Integer engineSpeedNum = 0;
            Long countEffectiveWorkingTime = Constant.LONG_0;
            for (int i = 0; i < select.size(); i++) {
                //时间节点
                String maxTimeNode = "";
                Map<String, String> minMap = select.get(i);
                Map<String, String> maxMap = new HashMap<>();
                int nexti = i + 1;
                // For the last row maxMap stays an empty map and maxTimeNode stays blank, which
                // sends that row into the branch that closes its hour.
                if (nexti < select.size()) {
                    maxMap = select.get(i + 1);
                    // Characters 8–10 of column 3014 are read as the hour, so a value starting
                    // with yyyyMMddHH gives, for example, "08" and the label "8时".
                    maxTimeNode = StrUtil.format("{}时", Integer.valueOf(maxMap.get("3014").substring(8, 10)));
                }
                //时间节点
                String minTimeNode = StrUtil.format("{}时", Integer.valueOf(minMap.get("3014").substring(8, 10)));
                // The bucket is looked up by the current row's hour; an hour outside 0–23 would
                // return null here.
                timeNodeInfo = timeNodeMap.get(minTimeNode);
                //发动机转速累计值
                countEngineSpeed = NumberUtil.add(countEngineSpeed, getCountEngineSpeed(minMap));
                //发动机转速取值次数
                engineSpeedNum = engineSpeedNum + 1;
                //有效工作时间累计值
                countEffectiveWorkingTime = NumberUtil.add(countEffectiveWorkingTime, getCountEffectiveWorkingTime(minMap, maxMap)).longValue();
                // Writing the cumulative values on every row means that after the hour's last row
                // the bucket holds the totals for the whole hour.
                timeNodeInfo.setCountEngineSpeed(countEngineSpeed);
                timeNodeInfo.setEngineSpeedNum(engineSpeedNum);
                timeNodeInfo.setCountEffectiveWorkingTime(countEffectiveWorkingTime);
                // The next row is in the same hour, so this row can only be the hour's first
                // reading; the zero check on both values keeps the earliest one.
                if (StrUtil.isNotBlank(maxTimeNode) && StrUtil.equals(minTimeNode, maxTimeNode)) {
                    //时间结点更新过的跳过，没有更新的给出最小值
                    if (NumberUtil.compare(timeNodeInfo.getMinTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMinEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                        timeNodeInfo.setMinTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                        timeNodeInfo.setMinEngineWorkTime(Long.valueOf(minMap.get("4163")));
                    }
                } else {
                    // Reached when this row is the last of its hour or of the day: it records the
                    // closing readings, fills the opening ones if the hour had only one row, then
                    // clears the totals. Example: 08:10 with 4023=100 and 4163=5000, then 08:40
                    // with 102 and 6800, then 09:05. The first row sets the minimum to 100/5000,
                    // and the second sets the maximum to 102/6800 and resets the totals.
                    if (NumberUtil.compare(timeNodeInfo.getMaxTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMaxEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                        //时间结点更新过的跳过，没有更新的给出最大值
                        timeNodeInfo.setMaxTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                        timeNodeInfo.setMaxEngineWorkTime(Long.valueOf(minMap.get("4163")));
                    }
                    if (NumberUtil.compare(timeNodeInfo.getMinTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMinEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                        //只有一条数据的时间结点，最小值即最大值
                        timeNodeInfo.setMinTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                        timeNodeInfo.setMinEngineWorkTime(Long.valueOf(minMap.get("4163")));
                    }
                    //累计值清空
                    countEngineSpeed = Constant.DOUBLE_000;
                    engineSpeedNum = 0;
                    countEffectiveWorkingTime = Constant.LONG_0;
                }
                // Puts the same object back under its existing key, so the insertion order of the
                // map is unchanged.
                timeNodeMap.put(minTimeNode, timeNodeInfo);
                log.info(StrUtil.format("已处理：{}条，时间结点：{}", i, minTimeNode));
            }
            List<String> xTime = new ArrayList<>();
            List<StatisticsY> data = new ArrayList<>();
            StatisticsY statisticsYAvgFuelConsumption = new StatisticsY();
            StatisticsY statisticsYAvgEngineSpeed = new StatisticsY();
            StatisticsY statisticsYEffectiveWorkingTime = new StatisticsY();
            List<Double> dataAvgFuelConsumption = new ArrayList<>();
            List<Double> dataAvgEngineSpeed = new ArrayList<>();
            List<Double> dataEffectiveWorkingTime = new ArrayList<>();
            // Keys come back in insertion order, 0时 to 23时, so the three data lists line up index
            // by index with xTime.
            for (String key : timeNodeMap.keySet()) {
                TimeNodeInfo timeNodeInfo1 = timeNodeMap.get(key);
                xTime.add(key);
                // Unit 1 makes both the fuel rate and the working time below use the hourly
                // chart's scale.
                dataAvgFuelConsumption.add(getAvgFuelConsumption(
                        timeNodeInfo1.getMinTotalFuelConsumption(),
                        timeNodeInfo1.getMaxTotalFuelConsumption(),
                        timeNodeInfo1.getMinEngineWorkTime(),
                        timeNodeInfo1.getMaxEngineWorkTime(), 1));
                dataAvgEngineSpeed.add(getAvgEngineSpeed(timeNodeInfo1.getCountEngineSpeed(), timeNodeInfo1.getEngineSpeedNum()));
                dataEffectiveWorkingTime.add(getEffectiveWorkingTime(timeNodeInfo1.getCountEffectiveWorkingTime(), 1));
            }
            statisticsResult.setxTime(xTime);
            statisticsYAvgFuelConsumption.setName("平均油耗");
            statisticsYAvgFuelConsumption.setUnit("L/H");
            statisticsYAvgFuelConsumption.setData(dataAvgFuelConsumption);
            data.add(statisticsYAvgFuelConsumption);
            statisticsYAvgEngineSpeed.setName("平均转速");
            statisticsYAvgEngineSpeed.setUnit("RPM");
            statisticsYAvgEngineSpeed.setData(dataAvgEngineSpeed);
            data.add(statisticsYAvgEngineSpeed);
            statisticsYEffectiveWorkingTime.setName("有效工作时间");
            // Minutes here match getEffectiveWorkingTime with unit 1; the monthly chart uses hours
            // instead.
            statisticsYEffectiveWorkingTime.setUnit("M");
            statisticsYEffectiveWorkingTime.setData(dataEffectiveWorkingTime);
            data.add(statisticsYEffectiveWorkingTime);
            statisticsResult.setData(data);
        }
        return statisticsResult;
    }

    /**
     * Runs one query per calendar day from statBeginDate to statEndDate and returns one point per
     * day, labelled yyyy-MM-dd, including days with no rows.
     */
    @Override
    public StatisticsResult afcStatisticsMonth(AfcStatisticsMonthParam params) {
        StatisticsResult statisticsResult = new StatisticsResult();
        // Day count is inclusive of both ends: an end date two days after the begin date gives 2 +
        // 1 = 3 iterations. The long result is turned into a String and parsed back to an int.
        int days = Integer.valueOf((DateUtil.between(DateUtil.parse(params.getStatBeginDate()), DateUtil.parse(params.getStatEndDate()), DateUnit.DAY) + 1l) + "");
        Map<String, TimeNodeInfo> timeNodeMap = new LinkedHashMap<>();
        for (int di = 0; di < days; di++) {
            TimeNodeInfo timeNodeInfo = new TimeNodeInfo();
            // Each iteration re-parses the begin date and shifts it by di days, then formats it as
            // yyyyMMdd for the row keys.
            String statDate = DateUtil.format(DateUtil.offset(DateUtil.parse(params.getStatBeginDate()), DateField.DAY_OF_MONTH, di), "yyyyMMdd");
            String timeNode = StrUtil.format("{}-{}-{}", StrUtil.sub(statDate, 0, 4), StrUtil.sub(statDate, 4, 6), StrUtil.sub(statDate, 6, 8));
            String startRowKey = StrUtil.format("{}_{}{}", params.getDid(), statDate, "000000");
            String stopRowKey = StrUtil.format("{}_{}{}", params.getDid(), statDate, "235959");
            String sql = StrUtil.format(
                    "select {},{},{},{} from farm_can#can where startRowKey='{}' and stopRowKey = '{}' and {}>0 and {}>0",
                    "3014",
                    "4023",
                    "4101",
                    "4163",
                    HbaseSqlUtil.literal(startRowKey), HbaseSqlUtil.literal(stopRowKey),
                    "4023",
                    "4163"
            );
            log.info("sql:" + sql);
            // One HBase query per day, so a long range means that many round trips.
            List<Map<String, String>> select = hbaseTool.select(sql, null);
            // An empty day skips the row walk and gets a fresh TimeNodeInfo, so all its values
            // compute to zero.
            if (CollectionUtil.isNotEmpty(select)) {
                //利用基础值确认变量初始值
                Double countEngineSpeed = Constant.DOUBLE_000;
                Integer engineSpeedNum = 0;
                Long countEffectiveWorkingTime = Constant.LONG_0;
                // Unlike the daily chart, the whole day forms one bucket: the first row gives the
                // opening readings and the last row the closing ones.
                for (int i = 0; i < select.size(); i++) {
                    Map<String, String> minMap = select.get(i);
                    Map<String, String> maxMap = new HashMap<>();
                    int nexti = i + 1;
                    if (nexti < select.size()) {
                        maxMap = select.get(i + 1);
                    }
                    //发动机转速累计值
                    countEngineSpeed = NumberUtil.add(countEngineSpeed, getCountEngineSpeed(minMap));
                    //发动机转速取值次数
                    engineSpeedNum = engineSpeedNum + 1;
                    //有效工作时间累计值
                    countEffectiveWorkingTime = NumberUtil.add(countEffectiveWorkingTime, getCountEffectiveWorkingTime(minMap, maxMap)).longValue();
                    timeNodeInfo.setCountEngineSpeed(countEngineSpeed);
                    timeNodeInfo.setEngineSpeedNum(engineSpeedNum);
                    timeNodeInfo.setCountEffectiveWorkingTime(countEffectiveWorkingTime);
                    // Every row but the last can set the opening readings; the zero check on both
                    // fields means only the first row that reaches it takes effect.
                    if (i < select.size() - 1) {
                        if (NumberUtil.compare(timeNodeInfo.getMinTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMinEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                            //时间结点更新过的跳过，没有更新的给出最小值
                            timeNodeInfo.setMinTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                            timeNodeInfo.setMinEngineWorkTime(Long.valueOf(minMap.get("4163")));
                        }
                    } else {
                        // The last row of the day sets the closing readings; with a single row it
                        // also sets the opening ones, so the day's fuel rate comes out as 0.
                        if (NumberUtil.compare(timeNodeInfo.getMaxTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMaxEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                            //时间结点更新过的跳过，没有更新的给出最大值
                            timeNodeInfo.setMaxTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                            timeNodeInfo.setMaxEngineWorkTime(Long.valueOf(minMap.get("4163")));
                        }
                        if (NumberUtil.compare(timeNodeInfo.getMinTotalFuelConsumption().doubleValue(), Constant.DOUBLE_000) == 0 && NumberUtil.compare(timeNodeInfo.getMinEngineWorkTime().doubleValue(), Constant.DOUBLE_000) == 0) {
                            //只有一条数据的日期，最小值即最大值
                            timeNodeInfo.setMinTotalFuelConsumption(Double.valueOf(minMap.get("4023")));
                            timeNodeInfo.setMinEngineWorkTime(Long.valueOf(minMap.get("4163")));
                        }
                        //累计值清空
                        countEngineSpeed = Constant.DOUBLE_000;
                        engineSpeedNum = 0;
                        countEffectiveWorkingTime = Constant.LONG_0;
                    }
                    log.info(StrUtil.format("已处理：{}条，时间结点：{}", i, timeNode));
                }
                // The bucket is stored only after all of the day's rows are processed, keeping
                // days in date order in the LinkedHashMap.
                timeNodeMap.put(timeNode, timeNodeInfo);
            } else {
                timeNodeInfo = new TimeNodeInfo();
                timeNodeMap.put(timeNode, timeNodeInfo);
            }

        }
        List<String> xTime = new ArrayList<>();
        List<StatisticsY> data = new ArrayList<>();
        StatisticsY statisticsYAvgFuelConsumption = new StatisticsY();
        StatisticsY statisticsYAvgEngineSpeed = new StatisticsY();
        StatisticsY statisticsYEffectiveWorkingTime = new StatisticsY();
        List<Double> dataAvgFuelConsumption = new ArrayList<>();
        List<Double> dataAvgEngineSpeed = new ArrayList<>();
        List<Double> dataEffectiveWorkingTime = new ArrayList<>();
        for (String key : timeNodeMap.keySet()) {
            TimeNodeInfo timeNodeInfo1 = timeNodeMap.get(key);
            xTime.add(key);
            // Unit 2 means the working time is reported in hours, matching the "H" label set
            // below.
            dataAvgFuelConsumption.add(getAvgFuelConsumption(
                    timeNodeInfo1.getMinTotalFuelConsumption(),
                    timeNodeInfo1.getMaxTotalFuelConsumption(),
                    timeNodeInfo1.getMinEngineWorkTime(),
                    timeNodeInfo1.getMaxEngineWorkTime(), 2));
            dataAvgEngineSpeed.add(getAvgEngineSpeed(timeNodeInfo1.getCountEngineSpeed(), timeNodeInfo1.getEngineSpeedNum()));
            dataEffectiveWorkingTime.add(getEffectiveWorkingTime(timeNodeInfo1.getCountEffectiveWorkingTime(), 2));
        }
        statisticsResult.setxTime(xTime);
        statisticsYAvgFuelConsumption.setName("平均油耗");
        statisticsYAvgFuelConsumption.setUnit("L/H");
        statisticsYAvgFuelConsumption.setData(dataAvgFuelConsumption);
        data.add(statisticsYAvgFuelConsumption);
        statisticsYAvgEngineSpeed.setName("平均转速");
        statisticsYAvgEngineSpeed.setUnit("RPM");
        statisticsYAvgEngineSpeed.setData(dataAvgEngineSpeed);
        data.add(statisticsYAvgEngineSpeed);
        statisticsYEffectiveWorkingTime.setName("有效工作时间");
        statisticsYEffectiveWorkingTime.setUnit("H");
        statisticsYEffectiveWorkingTime.setData(dataEffectiveWorkingTime);
        data.add(statisticsYEffectiveWorkingTime);
        statisticsResult.setData(data);
        return statisticsResult;
    }

    //发动机转速累计值
    private Double getCountEngineSpeed(Map<String, String> minMap) {
        // Returns column 4101 as a number, or 0 when the key is absent; a present but non-numeric
        // value makes Double.valueOf throw.
        Double engineSpeed = Constant.DOUBLE_000;
        Double minEngineSpeed = minMap.get("4101") == null ? 0 : Double.valueOf(minMap.get("4101"));
        engineSpeed = NumberUtil.add(engineSpeed, minEngineSpeed);
        return engineSpeed;
    }

    //有效工作时间累计值
    private Long getCountEffectiveWorkingTime(Map<String, String> minMap, Map<String, String> maxMap) {
        // Credits the gap between this row and the next to working time only when both rows fall
        // in the same hour (characters 8–10 of 3014), both have a non-blank 4101, and the next
        // row's 4101 is above zero. Example: 08:10:00 followed by 08:40:00 with 4101=1500 gives
        // 1800 seconds, which shows as 30.0 minutes in the daily chart or 0.5 hours in the monthly
        // one. A gap that crosses an hour boundary adds nothing, in both modes.
        Long effectiveWorkingTime = Constant.LONG_0;
        // An empty maxMap (the last row) fails the first test, so the substring on its absent 3014
        // value is never evaluated.
        if (CollectionUtil.isNotEmpty(maxMap) && minMap.get("3014").substring(8, 10).equals(maxMap.get("3014").substring(8, 10))) {
            if (StrUtil.isNotBlank(minMap.get("4101")) && StrUtil.isNotBlank(maxMap.get("4101"))) {
                Date minGpsDateTime = DateUtil.parse(minMap.get("3014"));
                Date maxGpsDateTime = DateUtil.parse(maxMap.get("3014"));
                Double maxEngineSpeed = maxMap.get("4101") == null ? 0 : Double.valueOf(maxMap.get("4101"));
                if (NumberUtil.compare(maxEngineSpeed.doubleValue(), Constant.DOUBLE_000.doubleValue()) > 0) {
                    effectiveWorkingTime = DateUtil.between(minGpsDateTime, maxGpsDateTime, DateUnit.SECOND);
                }
            }
        }
        return effectiveWorkingTime;
    }


    /**
     * Computes (closing fuel − opening fuel) ÷ ((closing work time − opening work time) ÷ 3600),
     * rounded to 2 decimals. With the readings 100/5000 and 102/6800 that is 2 ÷ 0.5 = 4.0. A zero
     * or negative work-time difference, as in an empty bucket or a single-reading bucket, returns
     * 0.
     */
    private Double getAvgFuelConsumption(Double minTotalFuelConsumption, Double maxTotalFuelConsumption, Long minEngineWorkTime, Long maxEngineWorkTime, int unit) {
        Double avgFuelConsumption = Constant.DOUBLE_0;
        // Both units divide by 3600, so this step is the same for either; any other unit leaves
        // the difference undivided.
        BigDecimal engineWorkTime = NumberUtil.sub(maxEngineWorkTime, minEngineWorkTime);
        if (NumberUtil.compare(engineWorkTime.doubleValue(), Constant.DOUBLE_0.doubleValue()) > 0) {
            //平均油耗
            if (unit == 1) {
                //时
                engineWorkTime = NumberUtil.div(engineWorkTime, 3600);
            } else if (unit == 2) {
                //时
                engineWorkTime = NumberUtil.div(engineWorkTime, 3600);
            }
            avgFuelConsumption = NumberUtil.div(NumberUtil.sub(maxTotalFuelConsumption, minTotalFuelConsumption), engineWorkTime).doubleValue();
        }
        return NumberUtil.round(avgFuelConsumption, 2).doubleValue();
    }

    /**
     * Mean of the summed 4101 values over the number of rows added, rounded to 2 decimals; a count
     * of 0 returns Constant.DOUBLE_000 rounded instead of dividing.
     */
    private Double getAvgEngineSpeed(Double countEngineSpeed, Integer engineSpeedNum) {
        Double avgEngineSpeeda = Constant.DOUBLE_000;
        if (NumberUtil.compare(engineSpeedNum.intValue(), 0) > 0) {
            //平均转速
            avgEngineSpeeda = NumberUtil.div(countEngineSpeed, engineSpeedNum).doubleValue();

        }
        return NumberUtil.round(avgEngineSpeeda, 2).doubleValue();
    }

    /**
     * Converts a total in seconds to minutes (unit 1) or hours (unit 2), rounded to 2 decimals;
     * for example, 1800 gives 30.0 or 0.5. Any other unit returns Constant.DOUBLE_00 unchanged.
     */
    private Double getEffectiveWorkingTime(Long countEffectiveWorkingTime, int unit) {
        Double countEffectiveWorkingTimeDouble = Constant.DOUBLE_00;
        //有效工作时间
        if (unit == 1) {
            //分钟
            countEffectiveWorkingTimeDouble = NumberUtil.round(NumberUtil.div(new BigDecimal(countEffectiveWorkingTime), 60).doubleValue(), 2).doubleValue();
        } else if (unit == 2) {
            //时钟
            countEffectiveWorkingTimeDouble = NumberUtil.round(NumberUtil.div(new BigDecimal(countEffectiveWorkingTime), 3600).doubleValue(), 2).doubleValue();
        }
        return countEffectiveWorkingTimeDouble;
    }
}
