/*
 * Covers the /basicInfo work, transmit and fence endpoints and one /nrmv check. Results are read
 * back from the MySQL farm and bigdata schemas, HBase farm_work, Redis, and the Kafka producer's
 * record of sent messages. Many endpoints answer in plain text, which the text matcher compares
 * after decoding it as UTF-8.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultMatcher;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;

class WorkChangeTransmitFenceJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    KafkaProducerTool kafkaProducerTool;

    /**
     * Decodes the body as UTF-8 so that the Chinese replies compare equal to the expected strings.
     */
    static ResultMatcher text(String expected) {
        return r -> assertEquals(expected, r.getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void workChangesAndSplitsGoToTheChangeTopic() throws Exception {
        // The fix message and the split message are both published to the same change topic.
        postJson("/basicInfo/farmWorkFix", "{\"msg\":\"W6fix\"}").andExpect(text("发送成功"));
        postJson("/basicInfo/farmWorkFixSplit", "{\"msg\":\"W6split\"}").andExpect(text("发送成功"));
        // Other tests share the producer, so records are filtered by topic and by the W6 prefix,
        // and only the last two are compared.
        List<String> sent = kafkaProducerTool.getSent().stream().filter(r -> "nrmv_change_work_info".equals(r.topic()))
                .map(r -> r.value()).filter(v -> v.startsWith("W6")).collect(Collectors.toList());
        assertEquals(List.of("W6fix", "W6split"), sent.subList(sent.size() - 2, sent.size()));
    }

    @Test
    void splitRestoreByRowKeyUndoesTheSplit() throws Exception {
        // Clearing all three tables first keeps earlier runs from changing the counts below.
        jdbc.update("delete from farm.farm_work where did = 'W6S1'");
        jdbc.update("delete from farm.farm_work_split where did = 'W6S1'");
        jdbc.update("delete from farm.farm_work_split_cancel_history where did = 'W6S1'");
        // fixFlag 1 and an effective area mark the work row as split. Its two halves point back to
        // it through parentId and parentRowKey.
        jdbc.update("insert into farm.farm_work(id, did, jobStartTime, jobEndTime, fixFlag, effectiveJobArea, parentRowKey)"
                + " values ('W6S1W', 'W6S1', '2024-01-01 08:00:00', '2024-01-01 10:00:00', 1, 3.5, 'W6S1_20240101100000')");
        jdbc.update("insert into farm.farm_work_split(did, jobStartTime, jobEndTime, parentId, parentRowKey) values"
                + " ('W6S1', '2024-01-01 08:00:00', '2024-01-01 09:00:00', 'W6S1W', 'W6S1_20240101100000'),"
                + " ('W6S1', '2024-01-01 09:00:00', '2024-01-01 10:00:00', 'W6S1W', 'W6S1_20240101100000')");
        String body = "{\"rowkey\":\"W6S1_20240101100000\"}";
        // Restoring by row key resets the parent's flag, clears its effective area and
        // parentRowKey, deletes the splits and copies both into the cancel history.
        postJson("/basicInfo/farmWorkFixSplitStore", body).andExpect(text("撤消拆分成功"));
        Map<String, Object> work = jdbc.queryForMap("select fixFlag, effectiveJobArea, parentRowKey from farm.farm_work where id = 'W6S1W'");
        assertEquals(MapUtil.builder("fixFlag", (Object) 0).put("effectiveJobArea", null).put("parentRowKey", null).build(), work);
        assertEquals(0, jdbc.queryForObject("select count(*) from farm.farm_work_split where did = 'W6S1'", Integer.class));
        assertEquals(2, jdbc.queryForObject("select count(*) from farm.farm_work_split_cancel_history where parentRowKey = 'W6S1_20240101100000'", Integer.class));
        // After the restore, the Redis cancel-split hash has no entry for this row key.
        assertFalse(cluster.opsForHash().hasKey("nrmv:farmwork:cancelsplit", "W6S1_20240101100000"));
        // Once the splits are gone, a second restore reports that no split record was found for
        // the key.
        postJson("/basicInfo/farmWorkFixSplitStore", body).andExpect(text("未查到拆分作业记录:W6S1_20240101100000"));
    }

    @Test
    void workLkStoredElseTakenFromTheHbaseWorkRow() throws Exception {
        jdbc.update("delete from bigdata.farm_work where id like 'W6L%'");
        // W6L1 has a stored lk and W6L2 has none. W6L3 has a stored lk, but its device has no
        // HBase row.
        jdbc.update("insert into bigdata.farm_work(id, did, jobStartTime, jobEndTime, lk) values"
                + " ('W6L1', 'W6D3', '20240103080000', '20240103100000', 'OLD'), ('W6L2', 'W6D3', '20240103080000', '20240103100000', null), ('W6L3', 'W6D4', '20240103080000', '20240103100000', 'KEEP')");
        // The HBase row key joins the did and the jobEndTime; both W6L1 and W6L2 map to this row.
        hbaseTool.put("farm_work", "work", "W6D3_20240103100000", MapUtil.of("lk", "POLYGON((1 1,2 1,2 2,1 1))"));
        postJson("/basicInfo/getWorklk", "{\"rowkey\":\"W6L1\"}").andExpect(text("OLD"));
        // The padded rowkey is trimmed, and with no stored lk the value comes from HBase.
        postJson("/basicInfo/getWorklk", "{\"rowkey\":\" W6L2 \"}").andExpect(text("POLYGON((1 1,2 1,2 2,1 1))"));
        // updatelk 1 replaces a stored lk with the HBase value.
        postJson("/basicInfo/getWorklk", "{\"rowkey\":\"W6L1\",\"updatelk\":\"1\"}").andExpect(text("POLYGON((1 1,2 1,2 2,1 1))"));
        // Both rows now hold the polygon, so the lookup for W6L2 also wrote it back.
        assertEquals(List.of("POLYGON((1 1,2 1,2 2,1 1))"), jdbc.queryForList("select distinct cast(lk as char) from bigdata.farm_work where id in ('W6L1', 'W6L2')", String.class));
        // W6D4 has no HBase row, so updatelk leaves KEEP in place.
        postJson("/basicInfo/getWorklk", "{\"rowkey\":\"W6L3\",\"updatelk\":\"1\"}").andExpect(text("KEEP"));
        assertEquals("KEEP", jdbc.queryForObject("select cast(lk as char) from bigdata.farm_work where id = 'W6L3'", String.class));
        // An unknown id returns the not-found message with the id appended.
        postJson("/basicInfo/getWorklk", "{\"rowkey\":\"W6L9\"}").andExpect(text("作业记录不存在:W6L9"));
    }

    @Test
    void saveWorkinfoReplacesTheFarmWorkRow() throws Exception {
        jdbc.update("delete from farm.farm_work where did = 'W6V1'");
        // The JSON is left open so that each save appends its own jobArea and the closing brace.
        String work = "{\"UUID\":\"W6V1U\",\"did\":\"W6V1\",\"jobStartTime\":\"20240102080000\",\"jobEndTime\":\"20240102100000\",\"jobType\":\"3\",\"lk\":\"L\",\"jobArea\":";
        // workinfo is sent as a form parameter, not as a JSON body.
        mvc.perform(post("/basicInfo/saveWorkinfo").param("workinfo", work + "12.5}")).andExpect(text("补传成功"));
        // Saving the same UUID again replaces the row. queryForMap below needs exactly one row,
        // and that row holds the second jobArea of 13 and jobType stored as the number 3.
        mvc.perform(post("/basicInfo/saveWorkinfo").param("workinfo", work + "13}")).andExpect(text("补传成功"));
        assertEquals(MapUtil.builder("id", (Object) "W6V1U").put("jobArea", 13.0).put("jobType", 3).put("lk", "L").build(),
                jdbc.queryForMap("select id, jobArea, jobType, cast(lk as char) lk from farm.farm_work where did = 'W6V1'"));
        // The job-area check finds the saved work by did and by the same times, written in dashed
        // form.
        postJson("/nrmv/checkJobAreaStatus", "{\"did\":\"W6V1\",\"jobStartTime\":\"2024-01-02 08:00:00\",\"jobEndTime\":\"2024-01-02 10:00:00\",\"qualifiedArea\":1}")
                .andExpect(jsonPath("$.message").value("更新成功"));
    }

    @Test
    void transmitAddressesAndSeveralDids() throws Exception {
        // The address is stored under its code, W6T1, without a user name.
        mvc.perform(post("/basicInfo/addTransmitAddress").param("code", "W6T1").param("prefix", "tcp").param("ip", "127.0.0.2")
                .param("port", "1883").param("qos", "1").param("topicName", "W6topic")).andExpect(text("新增成功"));
        // did takes a comma-separated list, and removing two of the three leaves W6D2.
        mvc.perform(post("/basicInfo/addTransmitDetails").param("code", "W6T1").param("did", "W6D1,W6D2,W6D3")).andExpect(text("新增成功"));
        mvc.perform(post("/basicInfo/delTransmitDetails").param("code", "W6T1").param("did", "W6D1,W6D3")).andExpect(text("删除成功"));
        mvc.perform(post("/basicInfo/getTransmitDetails").param("code", "W6T1")).andExpect(jsonPath("$", contains("W6D2")));
        postJson("/basicInfo/getTransmitInfos", "").andExpect(jsonPath("$.W6T1.ip").value("127.0.0.2"))
                .andExpect(jsonPath("$.W6T1.topicName").value("W6topic")).andExpect(jsonPath("$.W6T1.uname").doesNotExist());
        // Deleting the address also removes its details key from Redis.
        mvc.perform(post("/basicInfo/delTransmitAddress").param("code", "W6T1")).andExpect(text("删除成功"));
        postJson("/basicInfo/getTransmitInfos", "").andExpect(jsonPath("$.W6T1").doesNotExist());
        assertFalse(cluster.hasKey("nrmv:transmit:details:W6T1"));
    }

    @Test
    void fenceBindThenUnbind() throws Exception {
        // Clearing both vehicles' fence sets makes the membership checks depend only on these
        // calls.
        cluster.delete(List.of("nrmv:fence:vehicle:W6F1D1", "nrmv:fence:vehicle:W6F1D2"));
        String fence = "{\"fenceId\":\"W6F1\",\"fenceType\":\"0\",\"notice\":\"2\",\"pointSource\":\"1\",\"pointList\":[\"116.35,39.9,1000\"],";
        // Binding adds the fence id to each listed vehicle's Redis set.
        postJson("/basicInfo/vehicleFenceBind", fence + "\"bindDidList\":[\"W6F1D1\",\"W6F1D2\"]}").andExpect(text("操作成功"));
        assertTrue(cluster.opsForSet().isMember("nrmv:fence:vehicle:W6F1D1", "W6F1"));
        // Unbinding removes the fence id only from W6F1D1's set.
        postJson("/basicInfo/vehicleFenceBind", fence + "\"unbindDidList\":[\"W6F1D1\"]}").andExpect(text("操作成功"));
        assertFalse(cluster.opsForSet().isMember("nrmv:fence:vehicle:W6F1D1", "W6F1"));
        assertTrue(cluster.opsForSet().isMember("nrmv:fence:vehicle:W6F1D2", "W6F1"));
        // The listed fence shows the posted point. The last request had no bindDidList, and the
        // listed fence shows none either, while W6F1D2 stays bound in Redis.
        postJson("/basicInfo/getAllFenceInfo", "").andExpect(jsonPath("$[?(@.fenceId=='W6F1')].pointList[0]", containsInAnyOrder("116.35,39.9,1000")))
                .andExpect(jsonPath("$[?(@.fenceId=='W6F1')].bindDidList", hasSize(0)));
    }
}
