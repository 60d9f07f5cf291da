/*
 * Reads a machine's farm alarms from two stores: today's alarms from Redis string keys, and older
 * alarms from the alarm#nrmv HBase table, queried through an SQL-like scan with start and stop row
 * keys. The HBase queries scan in descending row-key order. Keys begin with the device id, an
 * underscore and a timestamp, so the newest alarms come first. For paging, each alarm carries its
 * row key, and a caller passes that key back so the next scan starts just below it. Each alarm
 * takes its display name from AlarmSdk when a non-empty name exists, and a mapper reports whether
 * a table holds rows.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkconfig.AlarmSdk;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmAlarmMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmAlarms;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmAlarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmBusinessInfoService;
import uml.tech.bigdata.springcloudservicenrmv.util.AsciiUtil;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;
import uml.tech.bigdata.springcloudservicenrmv.util.HbaseSqlUtil;

@Service("bigDataFarmAlarmService")
public class BigDataFarmAlarmServiceImpl implements BigDataFarmAlarmApi {

    @Autowired
    @Qualifier("cluster")
    StringRedisTemplateExt stringRedisTemplateExt;
    @Autowired
    IFarmBusinessInfoService farmBusinessInfoService;
    @Autowired
    HbaseTool hbaseTool;
    @Autowired
    AlarmSdk alarmSdk;
    @Autowired
    private FarmAlarmMapper farmAlarmMapper;

    /**
     * 从 redis 获取某个农机今天的告警，按结束时间升序排列
     *
     * @param did 农机ID
     **/
    @Override
    public List<FarmAlarms> getTodayAlarms(String did) {
        // Keys look like farm:alarm:<did>:<code>:<date...>. The pattern fixes the did and today's
        // date prefix and leaves the code segment open.
        String keyPattern = StrUtil.format("{}{}:*:{}*",
                "farm:alarm:",
                did,
                DateTime.now().toString(Constant.DATE_FORMAT)
        );

        Set<String> keyset = stringRedisTemplateExt.keys(keyPattern);
        Map<String, String> alarmInfos = new HashMap<>();
        // Keys whose value is blank, or that disappear between KEYS and GET, are dropped here.
        keyset.forEach(key -> {
            String s = stringRedisTemplateExt.opsForValue().get(key);
            if (StrUtil.isNotBlank(s)) {
                alarmInfos.put(key, s);
            }
        });
        List<FarmAlarms> resList = new ArrayList<>();
        alarmInfos.forEach((k, v) -> {
            if (StrUtil.isNotBlank(v)) {
                // Splitting the key on ':' puts the alarm code at index 3. The value holds six
                // '_'-separated fields: start time, lon and lat, then end time, lon and lat.
                String[] kk = k.split(":");
                String code = kk[3];
                String[] vv = v.split("_");
                FarmAlarms fa = new FarmAlarms();
                fa.setAlarmCode(kk[3]);
                fa.setStartTime(vv[0]);
                fa.setStartLon(vv[1]);
                fa.setStartLat(vv[2]);
                fa.setEndTime(vv[3]);
                fa.setEndLon(vv[4]);
                fa.setEndLat(vv[5]);
                String alarmName = alarmSdk.getName(code);
                if (StrUtil.isNotEmpty(alarmName)) {
                    fa.setAlarmName(alarmName);
                }

                resList.add(fa);
            }
        });
        // End times are compared as strings, so ascending order matches time order only if every
        // end time uses the same fixed-width format.
        Collections.sort(resList, new Comparator<FarmAlarms>() {
            @Override
            public int compare(FarmAlarms o1, FarmAlarms o2) {
                return o1.getEndTime().compareTo(o2.getEndTime());
            }
        });
        return resList;
    }

    /**
     * @param did      设备id
     * @param rowkey   请求的rowKey  可以为空，为空就表示拉去最新的
     * @param pageSize 请求多少条，为空时取 10 条
     */
    @Override
    public List<FarmAlarms> getAlarmsNearest(String did, String rowkey, Integer pageSize) {
        String startRowkey = "";
        String stopRowKey = "";
        if (StrUtil.isNotBlank(did)) {
            // Raising the last character turns did_9 into did_:, and lowering it turns did_0 into
            // did_/. The descending scan therefore covers every key made of did_ followed by a
            // digit.
            startRowkey = AsciiUtil.modifyLastCharAsciiAdd1(did + "_9");
            stopRowKey = AsciiUtil.modifyLastCharAsciiSub1(did + "_0");
        }
        // For the next page, the last row key of the previous page has its final character lowered
        // by one and becomes the start, so that row is not returned again.
        if (StrUtil.isNotBlank(rowkey)) {
            startRowkey = AsciiUtil.modifyLastCharAsciiSub1(rowkey);
        }

        // When pageSize is null, at most 10 rows are returned.
        String sql = StrUtil.format("select * from alarm#nrmv where startRowKey = '{}' and stopRowKey = '{}' order by rowKey desc limit {}",
                HbaseSqlUtil.literal(startRowkey), HbaseSqlUtil.literal(stopRowKey), pageSize != null ? pageSize : 10);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        List<FarmAlarms> res = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(select)) {
            for (Map<String, String> alarmJson : select) {
                // The row key is returned with each alarm so the caller can pass it back as rowkey
                // for the next page.
                String rk = alarmJson.get("rowKey");
                FarmAlarms fa = new FarmAlarms();
                // Missing columns become empty strings, not null.
                fa.setAlarmCode(alarmJson.getOrDefault("code", ""));
                fa.setStartTime(alarmJson.getOrDefault("startTime", ""));
                fa.setStartLon(alarmJson.getOrDefault("startLon", ""));
                fa.setStartLat(alarmJson.getOrDefault("startLat", ""));
                fa.setEndTime(alarmJson.getOrDefault("endTime", ""));
                fa.setEndLon(alarmJson.getOrDefault("endLon", ""));
                fa.setEndLat(alarmJson.getOrDefault("endLat", ""));
                String alarmName = alarmSdk.getName(fa.getAlarmCode());
                if (StrUtil.isNotEmpty(alarmName)) {
                    fa.setAlarmName(alarmName);
                }
                fa.setRowKey(rk);
                res.add(fa);
            }
        }

        return res;
    }

    @Override
    public List<String> getAlarmDays(String month, String did) {
        // The month is the yyyyMM text that follows the underscore in the row key, so did_month
        // prefixes every alarm key for that month.
        String rowkeyPre = did + "_" + month;
        // 日期首位只会是 0-3，用 4 和 0 作为该月 rowKey 的扫描边界
        String startRowKey = rowkeyPre + 4;
        String stopRowKey = rowkeyPre + 0;
        String sql = StrUtil.format("select rowKey from alarm#nrmv where startRowKey = '{}' and stopRowKey = '{}' order by rowKey desc",
                HbaseSqlUtil.literal(startRowKey), HbaseSqlUtil.literal(stopRowKey));
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        List<String> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        if (CollectionUtil.isNotEmpty(select)) {
            select.forEach((m) -> {
                String rk = m.get("rowKey");
                // The text between the first and second '_' begins with yyyyMMdd, so did must not
                // contain an underscore. The map keeps each day once, however many alarms fall on
                // it.
                String day = rk.split("_")[1].substring(0, 8);
                if (!map.containsKey(day)) {
                    map.put(day, day);
                    list.add(day);
                }
            });
        }
        // Rows arrive newest first, so the distinct days are sorted to return them in ascending
        // order.
        Collections.sort(list);
        return list;
    }

    @Override
    public List<FarmAlarms> getAlarmDetails(String did, String day, String
            fixRowKey, Integer pageSize) {
        // Keys have the form did_yyyyMMddHHmmss_... The stop key is the day's 000000 prefix. The
        // start key is the 235959 prefix with its trailing '_' raised to '`', so the descending
        // scan still includes every row from the last second of the day.
        String endRowKey = did + "_" + day + "000000_";
        String startRowKey = AsciiUtil.modifyLastCharAsciiAdd1(did + "_" + day + "235959_");
        // A fixRowKey from the previous page, with its last character lowered by one, becomes the
        // start so that row is skipped.
        if (StrUtil.isNotBlank(fixRowKey)) {
            startRowKey = AsciiUtil.modifyLastCharAsciiSub1(fixRowKey);
        }
        // When pageSize is null, a single call can return up to 20000 alarms for the day.
        String sql = StrUtil.format("select * from alarm#nrmv where startRowKey = '{}' and stopRowKey = '{}' order by rowKey desc limit {}",
                HbaseSqlUtil.literal(startRowKey), HbaseSqlUtil.literal(endRowKey), pageSize != null ? pageSize : 20000);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        List<FarmAlarms> res = new ArrayList<>();
        select.forEach(alarmJson -> {
            String rk = alarmJson.get("rowKey");
            FarmAlarms fa = new FarmAlarms();
            fa.setAlarmCode(alarmJson.getOrDefault("code", ""));
            fa.setStartTime(alarmJson.getOrDefault("startTime", ""));
            fa.setStartLon(alarmJson.getOrDefault("startLon", ""));
            fa.setStartLat(alarmJson.getOrDefault("startLat", ""));
            fa.setEndTime(alarmJson.getOrDefault("endTime", ""));
            fa.setEndLon(alarmJson.getOrDefault("endLon", ""));
            fa.setEndLat(alarmJson.getOrDefault("endLat", ""));
            String alarmName = alarmSdk.getName(fa.getAlarmCode());
            if (StrUtil.isNotEmpty(alarmName)) {
                fa.setAlarmName(alarmName);
            }
            fa.setRowKey(rk);
            res.add(fa);
        });
        return res;
    }

    @Override
    public boolean selectCountTable(String tableName) {
        // Returns true only when the mapper reports a positive row count for the given table name.
        Long count = farmAlarmMapper.selectCountTable(tableName);
        if (count>0)return true;
        return false;
    }
}
