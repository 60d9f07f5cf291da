/*
 * Exercises the basic-info endpoints that combine MySQL business rows, Redis realtime JSON and geo
 * sets, and HBase tables for CAN history, work records, split work, configs, commands and trails.
 * Tests seed each store directly, post a request, and check totals, selected columns and row-key
 * paging fields. Each test uses its own did prefix under B6, so rows written by other tests do not
 * match.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.map.MapUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class BasicInfoJobsTest extends JobsTestBase {
    /**
     * Shared window from 08:00 to 12:00 on 2024-01-01. Rows stamped exactly 12:00 fall inside it,
     * as the counts below show.
     */
    static final String DAY = "\"startTime\":\"2024-01-01 08:00:00\",\"endTime\":\"2024-01-01 12:00:00\"";
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void latestInfosByDidsOrGroupAndLatestWorkInfo() throws Exception {
        // The class is not transactional, so B6 business rows from earlier runs are deleted before
        // inserting.
        jdbc.update("delete from farm_business_info where did like 'B6%'");
        jdbc.update("insert into farm_business_info(did, group_id, group_path) values ('B6L1','B6G','#B6G#'), ('B6L2','B6G','#B6G#'), ('B6L3','B6G','#B6G#')");
        // Only B6L1 has a realtime record. B6L2 has only work rows, and B6L3 has neither.
        cluster.opsForValue().set("farm:realtime:B6L1", "{\"did\":\"B6L1\",\"2602\":\"116.4\",\"2603\":\"39.9\"}");
        hbaseTool.put("farm_work", "work", "B6L2_20240101100000", MapUtil.builder("did", "B6L2").put("jobArea", "3.5").build());
        hbaseTool.put("farm_work", "work", "B6L2_20240102100000", MapUtil.builder("did", "B6L2").put("jobArea", "7").build());
        // did takes a comma-separated list. B6L1's realtime record carries 2602 and 2603 and must
        // yield a gcjLat, while B6L2 is still listed.
        postJson("/basicInfo/getLastestInfos", "{\"did\":\"B6L1,B6L2\"}")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].gcjLat", notNullValue()))
                .andExpect(jsonPath("$.list[1].did").value("B6L2"));
        // Paging by group counts all three devices but returns two. B6L2 stays in the list despite
        // filterIfMissing; only its 2602 is absent.
        postJson("/basicInfo/getLastestInfos", "{\"groupId\":\"B6G\",\"pageNum\":1,\"pageSize\":2,\"showColums\":\"2602\",\"filterIfMissing\":true}")
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list[*].did", contains("B6L1", "B6L2")))
                .andExpect(jsonPath("$.list[*].2602", contains("116.4")));
        // With searchWorkingStatus, the newer work row of B6L2 supplies jobArea 7, not the older
        // 3.5.
        postJson("/basicInfo/getLastestInfos", "{\"groupId\":\"B6G\",\"pageNum\":1,\"pageSize\":2,\"searchWorkingStatus\":true}")
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list[*].did", contains("B6L1", "B6L2")))
                .andExpect(jsonPath("$.list[1].jobArea").value("7"));
    }

    @Test
    void trackHistoryCountAndRowByKey() throws Exception {
        hbaseTool.put("farm_can", "can", "B6H1_20240101080000", MapUtil.builder("GPSLat", "39.9").put("GPSLon", "116.1").build());
        hbaseTool.put("farm_can", "can", "B6H1_20240101090000", MapUtil.builder("GPSLat", "0").put("GPSLon", "0").build());
        hbaseTool.put("farm_can", "can", "B6H1_20240101120000", MapUtil.of("GPSLat", "39.8"));
        String body = "{\"did\":\"B6H1\"," + DAY;
        // Only the 08:00 row has both coordinates above zero. GPSLat drives the condition but is
        // not returned, because showColumns names only GPSLon.
        postJson("/basicInfo/getHistoryInfo", body + ",\"showColumns\":\"GPSLon\",\"filterIfMissing\":true,\"condition\":\"GPSLat > 0 && GPSLon > 0\"}")
                .andExpect(jsonPath("$.rows[*].GPSLon", contains("116.1")))
                .andExpect(jsonPath("$.rows[0].GPSLat").doesNotExist());
        // The count is 2 because 08:00 and 12:00 have GPSLat above zero, and 12:00 counts since
        // the end time is inclusive.
        postJson("/basicInfo/getPageCount", body + ",\"condition\":\"GPSLat > 0\"}").andExpect(content().string("2"));
        // Here the window starts at midnight. In reverse, the start row key is included and the
        // scan runs back to 08:00.
        postJson("/basicInfo/getHistoryInfo2", body.replace("08:00", "00:00") + ",\"reversed\":true,\"startRowkey\":\"B6H1_20240101090000\",\"reqColumns\":\"GPSLon\"}")
                .andExpect(jsonPath("$.rows[*].rowKey", contains("B6H1_20240101090000", "B6H1_20240101080000")));
        postJson("/basicInfo/getHistoryInfoByRowKey", "{\"rowKey\":\"B6H1_20240101120000\"}").andExpect(jsonPath("$.GPSLat").value("39.8"));
        // An empty row key yields an empty body.
        postJson("/basicInfo/getHistoryInfoByRowKey", "{\"rowKey\":\"\"}").andExpect(content().string(""));
    }

    @Test
    void workHistorySumAndSplitRows() throws Exception {
        hbaseTool.put("farm_work", "work", "B6W1_20240101100000", MapUtil.builder("jobArea", "2").put("4343", "60").build());
        hbaseTool.put("farm_work", "work", "B6W1_20240102100000", MapUtil.builder("jobArea", "3.5").put("4343", "30").build());
        hbaseTool.put("nrmv_work_split", "f", "B6W1_20240101100000", MapUtil.of("jobArea", "1"));
        String body = "{\"did\":\"B6W1\",\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-01-02 23:00:00\"";
        // Reversed order lists the 01-02 row (3.5) before the 01-01 row (2).
        postJson("/basicInfo/getHistoryWorkInfo", body + ",\"reversed\":true}")
                .andExpect(jsonPath("$.rows[*].jobArea", contains("3.5", "2")));
        postJson("/basicInfo/getHistoryWorkInfoByRowkey", "{\"rowKey\":\"B6W1_20240101100000\"}").andExpect(jsonPath("$.4343").value("60"));
        // jobArea sums 2+3.5=5.5, and jobTime is 60+30 from column 4343, returned as a two-decimal
        // string.
        postJson("/basicInfo/getHistoryWorkInfoSum", body + "}")
                .andExpect(jsonPath("$.jobArea").value(5.5))
                .andExpect(jsonPath("$.jobTime").value("90.00"));
        // With the end at 01-02 10:00:00, the row stamped exactly then is still summed.
        postJson("/basicInfo/getHistoryWorkInfoSum", body.replace("23:00", "10:00") + "}").andExpect(jsonPath("$.jobArea").value(5.5));
        postJson("/basicInfo/getHistoryWorkInfoSum", "{}").andExpect(content().string(""));
        // Split rows come from nrmv_work_split, so only its single row with jobArea 1 appears.
        postJson("/basicInfo/getSplitHistoryWorkInfo", body + "}").andExpect(jsonPath("$.rows[*].jobArea", contains("1")));
        postJson("/basicInfo/getSplitHistoryWorkInfoByRowkey", "{\"rowKey\":\"B6W1_20240101100000\"}").andExpect(jsonPath("$.jobArea").value("1"));
        postJson("/basicInfo/getHistoryWorkInfoByRowkey", "{\"rowKey\":\"\"}").andExpect(content().string(""));
    }

    @Test
    void deviceConfigAndCommands() throws Exception {
        hbaseTool.put("farm_config", "config", "B6C1_20240101080000", MapUtil.of("version", "1"));
        hbaseTool.put("farm_config", "config", "B6C1_20240102080000", MapUtil.of("version", "2"));
        hbaseTool.put("farm_command", "command", "B6C1_20240101090000", MapUtil.of("cmd", "a"));
        hbaseTool.put("farm_command", "command", "B6C1_20240103090000", MapUtil.of("cmd", "b"));
        // Page size 1 in reverse shows the newer config (version 2) and flags another page.
        postJson("/basicInfo/getLastestDeviceConfigInfos", "{\"did\":\"B6C1\",\"pageNum\":1,\"pageSize\":1,\"reverse\":true}")
                .andExpect(jsonPath("$.rows[*].version", contains("2")))
                .andExpect(jsonPath("$.nextPageHasMore").value(1));
        // Commands come back in ascending row-key order, while the last-commands call returns only
        // the newest.
        postJson("/basicInfo/getCommandsByDid", "{\"did\":\"B6C1\"}").andExpect(jsonPath("$.rows[*].cmd", contains("a", "b")));
        postJson("/basicInfo/getLastCommandsByDid", "{\"did\":\"B6C1\"}").andExpect(jsonPath("$.rows[*].cmd", contains("b")));
    }

    @Test
    void trailPagesAndHdfsPointsToRedis() throws Exception {
        // The total row holds 2 for B6T1, the figure the paged call reports as total.
        hbaseTool.put("nrmv_work_trail", "f", "total", MapUtil.of("B6T1", "2"));
        // Each column, C1 and C2, holds one page of points as a JSON array.
        hbaseTool.put("nrmv_work_trail", "f", "B6T1", MapUtil.builder("C1", "[{\"lon\":\"116.1\",\"lat\":\"39.9\"}]")
                .put("C2", "[{\"lon\":\"116.2\",\"lat\":\"39.8\"},{\"lon\":\"116.3\",\"lat\":\"39.7\"}]").build());
        // uuid is sent as a form parameter, and the points of C1 and C2 come back flattened in
        // column order.
        mvc.perform(post("/basicInfo/getCoodinatesByUUID").param("uuid", "B6T1"))
                .andExpect(jsonPath("$[*].lon", contains("116.1", "116.2", "116.3")));
        // Page 2 is column C2 with its two points, and as the last of 2 pages it has no next page.
        mvc.perform(post("/basicInfo/pageCoodinatesByUUID").param("uuid", "B6T1").param("pageNo", "2"))
                .andExpect(jsonPath("$.rows", hasSize(2)))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.nextPageHasMore").value(0));

        File root = Files.createTempDirectory("B6hdfs").toFile();
        // Writes one did,lon,lat line per point into nrmv/point/part-0 under a temporary root.
        FileUtil.writeUtf8String("B6P1,116.1,39.9\nB6P2,116.2,39.8\n", new File(root, "nrmv/point/part-0"));
        // Set only around the call and cleared in finally, so the property does not leak into
        // other tests.
        System.setProperty("hdfs.stub.root", root.getPath());
        try {
            mvc.perform(post("/basicInfo/hdfsPointToRedis")).andExpect(status().isOk());
            // Redis geo positions are stored with limited precision, hence the 1e-4 tolerance.
            assertEquals(116.1, cluster.opsForGeo().position("nrmv:geo", "B6P1").get(0).getX(), 1e-4);
            assertEquals(39.8, cluster.opsForGeo().position("nrmv:geo", "B6P2").get(0).getY(), 1e-4);
        } finally {
            System.clearProperty("hdfs.stub.root");
            // Removes the two geo members and the temporary directory whether or not the asserts
            // pass.
            cluster.opsForGeo().remove("nrmv:geo", "B6P1", "B6P2");
            FileUtil.del(root);
        }
    }

    @Test
    void pagingByRowKeyInBothOrders() throws Exception {
        // Five rows, 08 through 12, give pages of two: 08–09, 10–11 and 12.
        for (String hour : new String[]{"08", "09", "10", "11", "12"}) {
            hbaseTool.put("farm_can", "can", "B6R1_20240101" + hour + "0000", MapUtil.of("GPSLat", hour));
        }
        String body = "{\"did\":\"B6R1\"," + DAY + ",\"pageSize\":2";
        // The first page also names the next page's first and last row keys and flags that more
        // rows follow.
        postJson("/basicInfo/getHistoryInfo", body + "}")
                .andExpect(jsonPath("$.rows[*].GPSLat", contains("08", "09")))
                .andExpect(jsonPath("$.nextPageFirstRowKey").value("B6R1_20240101100000"))
                .andExpect(jsonPath("$.nextPageLastRowKey").value("B6R1_20240101110000"))
                .andExpect(jsonPath("$.nextPageHasMore").value(1));
        // Starting at 10:00 includes that row. The next page would hold only 12:00, so its last
        // key is 12:00.
        postJson("/basicInfo/getHistoryInfo", body + ",\"startRowkey\":\"B6R1_20240101100000\"}")
                .andExpect(jsonPath("$.rows[*].GPSLat", contains("10", "11")))
                .andExpect(jsonPath("$.nextPageLastRowKey").value("B6R1_20240101120000"));
        // pageNum 3 skips two pages. The previous page's keys are 10:00 and 11:00, and nothing
        // follows.
        postJson("/basicInfo/getHistoryInfo", body + ",\"pageNum\":3}")
                .andExpect(jsonPath("$.rows[*].GPSLat", contains("12")))
                .andExpect(jsonPath("$.prePageFirstRowKey").value("B6R1_20240101100000"))
                .andExpect(jsonPath("$.prePageLastRowKey").value("B6R1_20240101110000"))
                .andExpect(jsonPath("$.nextPageHasMore").value(0));
        // Reversed paging starts at the newest row, so the next page begins at 10:00.
        postJson("/basicInfo/getHistoryInfo", body + ",\"reversed\":true}")
                .andExpect(jsonPath("$.rows[*].GPSLat", contains("12", "11")))
                .andExpect(jsonPath("$.nextPageFirstRowKey").value("B6R1_20240101100000"));
        // From 09:00 in reverse only 09:00 and 08:00 remain, so there is no further page.
        postJson("/basicInfo/getHistoryInfo", body + ",\"reversed\":true,\"startRowkey\":\"B6R1_20240101090000\"}")
                .andExpect(jsonPath("$.rows[*].GPSLat", contains("09", "08")))
                .andExpect(jsonPath("$.nextPageHasMore").value(0));
    }
}
