/*
 * Checks the alarm endpoints. Today's alarms are read from Redis string keys, while alarm days of
 * a month and paged alarm details come from the HBase alarm table. Responses are compared by code,
 * name, row key and position fields.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.Test;

class AlarmJobsTest extends JobsTestBase {

    @Test
    void todayAlarmsFromRedisNamedAndOrderedByEnd() throws Exception {
        // Keys and values embed today's date, so this data counts as today whenever the test runs.
        String today = DateTime.now().toString("yyyyMMdd");
        // Clears leftovers under farm:alarm:AL1: from earlier runs, so only the keys set below are
        // read.
        cluster.delete(cluster.keys("farm:alarm:AL1:*"));
        // Key is farm:alarm:<did>:<code>:<start>, and the value is start_lon_lat_end_lon_lat
        // joined by underscores.
        cluster.opsForValue().set("farm:alarm:AL1:1001:" + today + "080000", today + "080000_116.1_39.1_" + today + "090000_116.2_39.2");
        cluster.opsForValue().set("farm:alarm:AL1:1002:" + today + "070000", today + "070000_116.3_39.3_" + today + "085000_116.4_39.4");
        // A key dated 2000-01-01 is not today and must be left out.
        cluster.opsForValue().set("farm:alarm:AL1:1003:20000101070000", "20000101070000_1_1_20000101080000_1_1");
        // 1002 ends at 08:50, before 1001 at 09:00, so it is listed first. Its endLon 116.4 is the
        // fifth value field.
        postJson("/api/alarm/getTodayAlarms", "{\"did\":\"AL1\"}")
                .andExpect(jsonPath("$[*].alarmCode", contains("1002", "1001")))
                .andExpect(jsonPath("$[*].alarmName", contains("机油压力过低", "发动机水温过高")))
                .andExpect(jsonPath("$[0].endLon").value("116.4"));
    }

    @Test
    void alarmDaysOfAMonth() throws Exception {
        hbaseTool.put("alarm", "nrmv", "AL2_20240105101010_1001", MapUtil.of("code", "1001"));
        hbaseTool.put("alarm", "nrmv", "AL2_20240105121010_1002", MapUtil.of("code", "1002"));
        hbaseTool.put("alarm", "nrmv", "AL2_20240131101010_1001", MapUtil.of("code", "1001"));
        hbaseTool.put("alarm", "nrmv", "AL2_20240201101010_1001", MapUtil.of("code", "1001"));
        // Two alarms on 01-05 collapse to one day, and the 02-01 row lies outside month 202401.
        postJson("/api/alarm/getAlarmDays", "{\"did\":\"AL2\",\"month\":\"202401\"}")
                .andExpect(jsonPath("$", contains("20240105", "20240131")));
    }

    @Test
    void alarmDetailsNewestFirstPagedByRowKey() throws Exception {
        for (String time : new String[]{"080000", "090000", "100000"}) {
            hbaseTool.put("alarm", "nrmv", "AL3_20240110" + time + "_1001", MapUtil.builder("code", "1001").put("endTime", "20240110" + time).build());
        }
        hbaseTool.put("alarm", "nrmv", "AL3_20240111080000_1001", MapUtil.of("code", "1001"));
        // The page of two runs newest first, 10:00 then 09:00, and the 01-11 row is outside the
        // requested day.
        postJson("/api/alarm/getAlarmDetails", "{\"did\":\"AL3\",\"day\":\"20240110\",\"pageSize\":2}")
                .andExpect(jsonPath("$[*].rowKey", contains("AL3_20240110100000_1001", "AL3_20240110090000_1001")))
                .andExpect(jsonPath("$[0].alarmName").value("发动机水温过高"));
        // The given rowkey itself is excluded, so the next page holds only 08:00.
        postJson("/api/alarm/getAlarmDetails", "{\"did\":\"AL3\",\"day\":\"20240110\",\"pageSize\":2,\"rowkey\":\"AL3_20240110090000_1001\"}")
                .andExpect(jsonPath("$[*].rowKey", contains("AL3_20240110080000_1001")));
        // A day without alarms returns an empty array, and a did containing a quote is refused
        // with 503.
        postJson("/api/alarm/getAlarmDetails", "{\"did\":\"AL3\",\"day\":\"20240112\"}")
                .andExpect(jsonPath("$", hasSize(0)));
        postJson("/api/alarm/getAlarmDetails", "{\"did\":\"AL'3\",\"day\":\"20240110\"}").andExpect(jsonPath("$.status").value(503));
    }
}
