/*
 * Checks the realtime routes under /nrmv for three devices, RT1 to RT3, in group GRT. Snapshots
 * come from farm:realtime:<did> keys. Latest work condition comes from farm:work:status:<did>, or
 * else from farm_can rows. Online state comes from timestamps in the farm:session sorted set.
 * devices() resets the SQL rows and these Redis keys before every test, since nothing is rolled
 * back.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class NrmvRealtimeJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;

    @BeforeEach
    void devices() {
        jdbc.update("delete from farm_business_info where did like 'RT%'");
        for (String did : new String[]{"RT1", "RT2", "RT3"}) {
            // RT1 has vehicle type 7 and the others 8; all share group GRT and platform 9.
            jdbc.update("insert into farm_business_info(did, lpn, vin, group_id, group_path, vehicle_type_id, platform) values (?,?,?,?,?,?,?)",
                    did, "LPN-" + did, "VIN-" + did, "GRT", "#GRT#", "RT1".equals(did) ? "7" : "8", 9);
        }
        // Clears every farm:*: key for the RT devices so an earlier test's snapshots do not leak
        // in.
        cluster.delete(cluster.keys("farm:*:RT*"));
        cluster.opsForZSet().remove("farm:session", "RT1", "RT2", "RT3");
    }

    @Test
    void realtimeInfoConvertsCoordinates() throws Exception {
        // RT2 has no key and RT3's value is cut-off JSON; both still get an entry with their did,
        // in request order.
        cluster.opsForValue().set("farm:realtime:RT1", "{\"did\":\"RT1\",\"2602\":\"116.4\",\"2603\":\"39.9\"}");
        cluster.opsForValue().set("farm:realtime:RT3", "{\"did\":");
        postJson("/nrmv/getRealtimeInfo", "{\"did\":\"RT1,RT2,RT3\"}")
                .andExpect(jsonPath("$.data[0].gcjLat", notNullValue()))
                .andExpect(jsonPath("$.data[0].bdLon", notNullValue()))
                .andExpect(jsonPath("$.data[1].did").value("RT2"))
                .andExpect(jsonPath("$.data[2].did").value("RT3"));
    }

    @Test
    void latestWorkConditionFromRedisElseNewestHbaseRow() throws Exception {
        cluster.opsForValue().set("farm:work:status:RT1", "{\"did\":\"RT1\",\"GPSLat\":\"39.9\",\"GPSLon\":\"116.4\",\"jobFlag\":\"1\"}");
        hbaseTool.put("farm_can", "can", "RT2_20240101080000", MapUtil.of("4101", "900"));
        hbaseTool.put("farm_can", "can", "RT2_20240101090000", MapUtil.of("4101", "950"));
        hbaseTool.put("farm_can", "can", "RT2_20240101100000", MapUtil.of("2602", "116.1"));
        // RT2's newest row lacks 4101, and the expected 950 comes from 09:00, so a later row
        // without the column does not hide it.
        postJson("/nrmv/lastestWorkCondition", "{\"did\":\"RT1,RT2\"}")
                .andExpect(jsonPath("$.list[0].jobFlag").value("1"))
                .andExpect(jsonPath("$.list[0].gcjLat", notNullValue()))
                .andExpect(jsonPath("$.list[1].4101").value("950"));
        // showColums is spelled as the route reads it; the group lists all three devices in did
        // order.
        postJson("/nrmv/lastestWorkCondition", "{\"groupId\":\"GRT\",\"showColums\":\"jobFlag\"}")
                .andExpect(jsonPath("$.list[*].did", contains("RT1", "RT2", "RT3")))
                .andExpect(jsonPath("$.list[0].jobFlag").value("1"));
    }

    @Test
    void realTimesOnlineFirstPagedAndOnlineStatus() throws Exception {
        for (String did : new String[]{"RT1", "RT2", "RT3"}) {
            // secret is stored but expected to be dropped from the listed rows.
            cluster.opsForValue().set("farm:realtime:" + did, "{\"did\":\"" + did + "\",\"2602\":\"116.4\",\"secret\":\"x\"}");
        }
        cluster.opsForZSet().add("farm:session", "RT3", System.currentTimeMillis());
        // Only RT3 counts as online; RT2's hour-old score does not, so the page holds RT3 then
        // RT1.
        cluster.opsForZSet().add("farm:session", "RT2", System.currentTimeMillis() - 3600_000);
        postJson("/nrmv/getRealTimes", "{\"groupId\":\"GRT\",\"pageNo\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list[*].did", contains("RT3", "RT1")))
                .andExpect(jsonPath("$.list[0].onlineStatus").value("0"))
                .andExpect(jsonPath("$.list[0].lpn").value("LPN-RT3"))
                .andExpect(jsonPath("$.list[0].secret").doesNotExist())
                .andExpect(jsonPath("$.list[0].workState").value("3"));
        // vehicleTypeId 8 leaves RT2 and RT3, so total is 2 and page 2 is empty.
        postJson("/nrmv/getRealTimes", "{\"groupId\":\"GRT\",\"pageNo\":2,\"pageSize\":2,\"vehicleTypeId\":\"8\"}")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list", hasSize(0)));
        // sec values of -5 and 5 give the same answer for a score refreshed just now, and the
        // hour-old RT2 stays offline.
        for (String sec : new String[]{"-5", "5"}) {
            cluster.opsForZSet().add("farm:session", "RT3", System.currentTimeMillis());
            postJson("/nrmv/getOnlineStatus", "{\"groupId\":\"GRT\",\"sec\":" + sec + "}")
                    .andExpect(jsonPath("$.RT3").value(true))
                    .andExpect(jsonPath("$.RT2").value(false))
                    .andExpect(jsonPath("$.RT1").value(false));
        }
    }
}
