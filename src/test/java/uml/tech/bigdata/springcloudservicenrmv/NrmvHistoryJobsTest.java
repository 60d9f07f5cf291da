/*
 * Checks the /nrmv history, upload and work-task routes. getHistoryInfo2 reads farm_can rows from
 * HBase, and getHistoryInfo2Taos reads the taos.farm_can SQL table. Both answer {did, rows} with
 * row keys in did_yyyyMMddHHmmss form, page by startRowkey and pageSize, and can run newest first.
 * SQL rows are deleted before insertion so reruns start the same.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class NrmvHistoryJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void historyFromHbaseColumnsRequiredBothOrders() throws Exception {
        // The 09:00 row lacks 4101, while 08:00 and 10:00 carry it.
        hbaseTool.put("farm_can", "can", "HI1_20240101080000", MapUtil.builder("2602", "116.1").put("4101", "900").build());
        hbaseTool.put("farm_can", "can", "HI1_20240101090000", MapUtil.of("2602", "116.2"));
        hbaseTool.put("farm_can", "can", "HI1_20240101100000", MapUtil.builder("2602", "116.3").put("4101", "1000").build());
        String body = "{\"did\":\"HI1\",\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-01-01 23:00:00\",";
        // reqColumns drops rows without 4101, so 09:00 is skipped; showColumns only limits what
        // each row shows.
        postJson("/nrmv/getHistoryInfo2", body + "\"showColumns\":\"2602\",\"reqColumns\":\"4101\"}")
                .andExpect(jsonPath("$.did").value("HI1"))
                .andExpect(jsonPath("$.rows[*].rowKey", contains("HI1_20240101080000", "HI1_20240101100000")));
        // With no reqColumns, 09:00 is included: rows come newest first, cut to two.
        postJson("/nrmv/getHistoryInfo2", body + "\"reversed\":true,\"pageSize\":2}")
                .andExpect(jsonPath("$.rows[*].rowKey", contains("HI1_20240101100000", "HI1_20240101090000")));
        // Here startRowkey is included in its page; showColumns 4101 hides 2602 even though the
        // 10:00 row stores it.
        postJson("/nrmv/getHistoryInfo2", body + "\"startRowkey\":\"HI1_20240101090000\",\"showColumns\":\"4101\"}")
                .andExpect(jsonPath("$.rows[*].rowKey", contains("HI1_20240101090000", "HI1_20240101100000")))
                .andExpect(jsonPath("$.rows[1]", not(hasKey("2602"))));
    }

    @Test
    void historyFromTaosPagedByRowKey() throws Exception {
        jdbc.update("delete from taos.farm_can where did = 'HT1'");
        for (String time : new String[]{"08:00:00", "09:00:00", "10:00:00"}) {
            // ts comes back inside rowKey, so 2024-01-01 10:00:00 becomes HT1_20240101100000.
            jdbc.update("insert into taos.farm_can(ts, did, GPSLat) values (?, 'HT1', 39.9)", "2024-01-01 " + time);
        }
        String body = "{\"did\":\"HT1\",\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-01-01 23:00:00\",\"pageSize\":2,";
        // Columns come back under their SQL name, so GPSLat is read directly from the row.
        postJson("/nrmv/getHistoryInfo2Taos", body + "\"reversed\":true}")
                .andExpect(jsonPath("$.did").value("HT1"))
                .andExpect(jsonPath("$.rows[*].rowKey", contains("HT1_20240101100000", "HT1_20240101090000")))
                .andExpect(jsonPath("$.rows[0].GPSLat").value(39.9));
        // Rows run ascending from the start key, inclusive, two per page.
        postJson("/nrmv/getHistoryInfo2Taos", body + "\"startRowkey\":\"HT1_20240101090000\"}")
                .andExpect(jsonPath("$.rows[*].rowKey", contains("HT1_20240101090000", "HT1_20240101100000")));
    }

    @Test
    void uploadDistributionPerHourAndTaskCompletion() throws Exception {
        hbaseTool.put("farm_can", "can", "UD1_20240102010000", MapUtil.of("4101", "1"));
        hbaseTool.put("farm_can", "can", "UD1_20240102013000", MapUtil.of("4101", "1"));
        hbaseTool.put("farm_can", "can", "UD1_20240102230000", MapUtil.of("4101", "1"));
        // data has one slot per hour of the day: rows at 01:00 and 01:30 give data[1] = 2, the
        // 23:00 row gives data[23] = 1, and empty hours give 0.
        mvc.perform(get("/nrmv/uploadDistribute").param("did", "UD1").param("day", "20240102"))
                .andExpect(jsonPath("$.data[0]").value(0))
                .andExpect(jsonPath("$.data[1]").value(2))
                .andExpect(jsonPath("$.data[23]").value(1));

        jdbc.update("delete from farm_business_info where did in ('TK1', 'TK2')");
        jdbc.update("insert into farm_business_info(did, platform) values ('TK1', 5), ('TK2', 6)");
        // A task row holds plain columns such as landId, plus one column per device id, each
        // holding a JSON work record.
        hbaseTool.put("farm_work_task", "nrmv", "TASK1", MapUtil.builder("startTime", "20240101").put("landId", "L1")
                .put("TK1", "{\"did\":\"TK1\",\"area\":\"3.5\"}").put("TK2", "{\"did\":\"TK2\",\"area\":\"1\"}").build());
        // taskId is a comma list and TASK2 has no row; workinfos keep only TK1, whose platform is
        // 5.
        mvc.perform(get("/nrmv/farmWorkTaskByPlatformNo").param("taskId", "TASK1,TASK2").param("platform", "5"))
                .andExpect(jsonPath("$[0].landId").value("L1"))
                .andExpect(jsonPath("$[0].rowKey").value("TASK1"))
                .andExpect(jsonPath("$[0].workinfos[*].did", contains("TK1")));
        // The same task through farmWorkTask, with no platform, is expected as an empty array.
        mvc.perform(get("/nrmv/farmWorkTask").param("taskId", "TASK1"))
                .andExpect(jsonPath("$", hasSize(0)));
    }
}
