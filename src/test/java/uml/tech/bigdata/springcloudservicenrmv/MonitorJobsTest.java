/*
 * Checks the /api/monitor routes on alarm and farm_can rows written through hbaseTool with keys of
 * the form did_yyyyMMddHHmmss, optionally followed by _code. Within one device, key order is time
 * order. Across devices the expected pages follow the key, so a higher device suffix sorts first.
 * Unsupported requests are expected as an envelope with status 503. SQL rows are deleted before
 * insertion because nothing is rolled back.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class MonitorJobsTest extends JobsTestBase {
    /**
     * One whole day in yyyyMMddHHmmss, spliced into bodies without braces; rows dated 20240111
     * fall outside it.
     */
    static final String DAY = "\"startTime\":\"20240110000000\",\"endTime\":\"20240110235959\"";

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void obdAlarmsOfADevicePagedByRowKeyInEitherOrder() throws Exception {
        hbaseTool.put("alarm", "nrmv", "M8O_20240110080000_2001", MapUtil.of("code", "2001"));
        // The 1001 row never comes back from the OBD route, so pages skip it.
        hbaseTool.put("alarm", "nrmv", "M8O_20240110090000_1001", MapUtil.of("code", "1001"));
        hbaseTool.put("alarm", "nrmv", "M8O_20240110100000_2002", MapUtil.of("code", "2002"));
        hbaseTool.put("alarm", "nrmv", "M8O_20240110110000_2001", MapUtil.of("code", "2001"));
        hbaseTool.put("alarm", "nrmv", "M8O_20240111080000_2001", MapUtil.of("code", "2001"));
        // Default order is newest first, giving the two latest of the three remaining same-day
        // rows.
        postJson("/api/monitor/getOBDMonitorInfo", "{\"did\":\"M8O\",\"pageSize\":2," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8O_20240110110000_2001", "M8O_20240110100000_2002")));
        // Paging resumes after the given key, which is not repeated; the 09:00 row carries 1001,
        // leaving only 08:00.
        postJson("/api/monitor/getOBDMonitorInfo", "{\"did\":\"M8O\",\"pageSize\":2,\"startRowkey\":\"M8O_20240110100000_2002\"," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8O_20240110080000_2001")));
        // The body key is spelled resvers; false gives oldest first, and without pageSize all
        // three rows come back.
        postJson("/api/monitor/getOBDMonitorInfo", "{\"did\":\"M8O\",\"resvers\":false," + DAY + "}")
                .andExpect(jsonPath("$[*].code", contains("2001", "2002", "2001")));
    }

    @Test
    void obdAlarmsOfAGroupWithCascadePagedAcrossDevices() throws Exception {
        jdbc.update("delete from farm_business_info where did like 'M8G%'");
        // M8G2 sits in subgroup GM8S, whose group_path contains #GM8#, so only a cascading query
        // reaches it.
        jdbc.update("insert into farm_business_info(did, group_id, group_path) values ('M8G1', 'GM8', '#GM8#'), ('M8G2', 'GM8S', '#GM8#GM8S#')");
        hbaseTool.put("alarm", "nrmv", "M8G1_20240110080000_2001", MapUtil.of("code", "2001"));
        hbaseTool.put("alarm", "nrmv", "M8G1_20240110090000_2002", MapUtil.of("code", "2002"));
        hbaseTool.put("alarm", "nrmv", "M8G2_20240110070000_2001", MapUtil.of("code", "2001"));
        // Pages run descending by key across devices: M8G2_…070000 sorts above M8G1_…090000
        // although it is earlier in the day.
        postJson("/api/monitor/getOBDMonitorInfo", "{\"groupId\":\"GM8\",\"cascade\":true,\"pageSize\":2," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8G2_20240110070000_2001", "M8G1_20240110090000_2002")));
        postJson("/api/monitor/getOBDMonitorInfo", "{\"groupId\":\"GM8\",\"cascade\":true,\"pageSize\":2,\"startRowkey\":\"M8G1_20240110090000_2002\"," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8G1_20240110080000_2001")));
        // Without cascade only M8G1 belongs to GM8, and with no pageSize both of its rows return.
        postJson("/api/monitor/getOBDMonitorInfo", "{\"groupId\":\"GM8\"," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8G1_20240110090000_2002", "M8G1_20240110080000_2001")));
    }

    @Test
    void monitorRecordsByStatisticalAndGbTypeAndRefusedBody() throws Exception {
        for (String code : new String[]{"2001", "2002", "2012", "2021"}) {
            hbaseTool.put("alarm", "nrmv", "M8M_20240110080000_" + code, MapUtil.of("code", code));
        }
        // Each entry is statisticalType, gbType and the only code expected back; 2002 matches none
        // of them.
        String[][] typesAndCodes = {{"1", "1", "2001"}, {"2", "2", "2012"}, {"3", "1", "2021"}};
        for (String[] t : typesAndCodes) {
            postJson("/api/monitor/getMonitorInfo", "{\"did\":\"M8M\",\"statisticalType\":\"" + t[0] + "\",\"gbType\":\"" + t[1] + "\"," + DAY + "}")
                    .andExpect(jsonPath("$[*].code", contains(t[2])));
        }
        // Type 4 is refused, as is an empty startTime below.
        postJson("/api/monitor/getMonitorInfo", "{\"did\":\"M8M\",\"statisticalType\":\"4\",\"gbType\":\"1\"," + DAY + "}")
                .andExpect(jsonPath("$.status").value(503));
        postJson("/api/monitor/getMonitorInfo", "{\"did\":\"M8M\",\"statisticalType\":\"1\",\"gbType\":\"1\",\"startTime\":\"\",\"endTime\":\"20240110235959\"}")
                .andExpect(jsonPath("$.status").value(503));
    }

    @Test
    void incompleteDataReportsWithoutPageSize() throws Exception {
        // Of three reports, 080100 lacks 2603 and 080200 has an empty 2602, so a missing value and
        // an empty value both mark a row incomplete.
        hbaseTool.put("farm_can", "can", "M8I_20240110080000", MapUtil.builder("2602", "116.1").put("2603", "39.1").put("3014", "1").build());
        hbaseTool.put("farm_can", "can", "M8I_20240110080100", MapUtil.builder("2602", "116.1").put("3014", "1").build());
        hbaseTool.put("farm_can", "can", "M8I_20240110080200", MapUtil.builder("2602", "").put("2603", "39.1").put("3014", "1").build());
        postJson("/api/monitor/getIncompleteDataAlarmInfo", "{\"did\":\"M8I\"," + DAY + "}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8I_20240110080100", "M8I_20240110080200")));
        // Without a time window the same two rows are reported.
        postJson("/api/monitor/getIncompleteDataAlarmInfo", "{\"did\":\"M8I\"}")
                .andExpect(jsonPath("$[*].rowKey", contains("M8I_20240110080100", "M8I_20240110080200")));
    }
}
