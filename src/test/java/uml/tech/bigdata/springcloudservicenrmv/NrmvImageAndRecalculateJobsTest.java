/*
 * Checks image listing and hiding, the switch between HBase and taos image sources, and
 * recalculation. Recalculation is expected to split a device's farm_can rows into runs of flag 1
 * in column 4031. Each run is sent as a did:start:end message on topic US_NOTIFY_JOB and logged in
 * calculation_log. The controller bean is shared with other tests, so imgDataSource is changed by
 * reflection and put back in finally. Sent messages are read from the producer tool's getSent list
 * by polling.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;
import uml.tech.bigdata.springcloudservicenrmv.controller.NrmvController;

class NrmvImageAndRecalculateJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    NrmvController nrmvController;
    @Autowired
    KafkaProducerTool kafkaProducerTool;

    @Test
    void imagesListDisableEnableFromHbase() throws Exception {
        // Image row keys begin with the device id reversed: IM1 becomes 1MI.
        hbaseTool.put("image", "f", "1MI_20240101080000", MapUtil.of("name", "a.jpg"));
        hbaseTool.put("image", "f", "1MI_20240101090000", MapUtil.builder("name", "b.jpg").put("isDel", "0").build());
        // isDel 1 hides a row; a row without isDel, or with 0, is listed.
        hbaseTool.put("image", "f", "1MI_20240101100000", MapUtil.builder("name", "c.jpg").put("isDel", "1").build());
        String list = "{\"did\":\"IM1\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}";
        postJson("/nrmv/img", list).andExpect(jsonPath("$.can[*].name", contains("a.jpg", "b.jpg")));
        // A device id containing a quote is refused with 503 and no can list.
        postJson("/nrmv/img", list.replace("IM1", "I'M1")).andExpect(jsonPath("$.status").value(503)).andExpect(jsonPath("$.can").doesNotExist());

        // Hiding the 09:00 row and showing the 10:00 one swap which two images are listed.
        postJson("/nrmv/disableImg", "{\"rowKeys\":[\"1MI_20240101090000\"]}").andExpect(jsonPath("$.status").value(0));
        postJson("/nrmv/enableImg", "{\"rowKeys\":[\"1MI_20240101100000\"]}").andExpect(jsonPath("$.status").value(0));
        postJson("/nrmv/img", list).andExpect(jsonPath("$.can[*].name", contains("a.jpg", "c.jpg")));

        // Disabling the already hidden row fails with status 1, as does an empty rowKeys list.
        postJson("/nrmv/disableImg", "{\"rowKeys\":[\"1MI_20240101090000\"]}")
                .andExpect(jsonPath("$.status").value(1)).andExpect(jsonPath("$.message").value("未找到指定图片"));
        postJson("/nrmv/enableImg", "{\"rowKeys\":[]}")
                .andExpect(jsonPath("$.status").value(1)).andExpect(jsonPath("$.message").value("rowKey列表不能为空"));
    }

    @Test
    void imagesFromTaosWhenDataSourceIsTwo() throws Exception {
        // The quote in IM'3 is doubled for SQL; the rows are deleted first so reruns start the
        // same.
        jdbc.update("delete from taos.image where did in ('IM2', 'IM''3')");
        jdbc.update("insert into taos.image(ts, did, name) values ('2024-01-01 08:00:00', 'IM2', 'x.jpg'), ('2024-01-02 08:00:00', 'IM2', 'y.jpg'), ('2024-01-01 09:00:00', 'IM''3', 'z.jpg')");
        // 2 selects the taos source, which accepts the quoted id that the HBase path refuses.
        ReflectionTestUtils.setField(nrmvController, "imgDataSource", 2);
        try {
            // y.jpg is dated the next day and falls outside the window; content holds a path
            // ending in the device and file name.
            postJson("/nrmv/img", "{\"did\":\"IM2\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}")
                    .andExpect(jsonPath("$.can[*].rowKey", contains("IM2_20240101080000")))
                    .andExpect(jsonPath("$.can[0].content", containsString("/IM2/x.jpg")));
            postJson("/nrmv/img", "{\"did\":\"IM'3\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}")
                    .andExpect(jsonPath("$.can[*].rowKey", contains("IM'3_20240101090000")));
        } finally {
            ReflectionTestUtils.setField(nrmvController, "imgDataSource", 1);
        }
    }

    @Test
    void recalculateFindsWorkSegmentsAndSendsThem() throws Exception {
        // The request is refused with 1001 without endTime. Once RC1 is taken out of
        // nrmv:calculate:device, a full request is refused too, so the device must be a member.
        postJson("/nrmv/recCalculate", "{\"did\":\"RC1\",\"startTime\":\"20240101000000\"}").andExpect(jsonPath("$.status").value(1001));
        cluster.opsForSet().remove("nrmv:calculate:device", "RC1");
        postJson("/nrmv/recCalculate", "{\"did\":\"RC1\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}")
                .andExpect(jsonPath("$.status").value(1001));

        // Each pair is a time and a 4031 flag. The runs of 1 are 08:10–08:20 and 09:00 alone, so
        // two messages with those bounds are expected.
        String[][] rows = {{"080000", "0"}, {"081000", "1"}, {"082000", "1"}, {"083000", "0"}, {"090000", "1"}, {"091000", "0"}};
        for (String[] row : rows) {
            hbaseTool.put("farm_can", "can", "RC1_20240101" + row[0], MapUtil.builder("3014", "20240101" + row[0]).put("4031", row[1]).build());
        }
        cluster.opsForSet().add("nrmv:calculate:device", "RC1");
        postJson("/nrmv/recCalculate", "{\"did\":\"RC1\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}")
                .andExpect(jsonPath("$.status").value(0));
        List<String> sent = sentJobs("RC1", 2);
        // 33 characters cover RC1:, two 14-digit times and a colon; anything after them is not
        // checked.
        assertEquals("RC1:20240101081000:20240101082000", sent.get(0).substring(0, 33));
        assertEquals("RC1:20240101090000:20240101090000", sent.get(1).substring(0, 33));
        // Log row keys also start with the reversed did, so this scans the prefix 1CR_ up to 1CR`,
        // the character after _.
        List<Map<String, String>> logged = hbaseTool.select("select * from calculation_log#f where startRowKey = '1CR_' and stopRowKey = '1CR`'");
        // two segments sent within one millisecond share one log row
        assertFalse(logged.isEmpty());
        // Each log row names RC1 and holds one of the sent messages.
        for (Map<String, String> row : logged) {
            assertEquals("RC1", row.get("did"));
            assertTrue(sent.contains(row.get("msg")));
        }

        // work still open at the end: it ends at the last later row that has a flag, not at one whose flag is empty
        rows = new String[][]{{"20240101080000", "1"}, {"20240102080000", "1"}, {"20240102090000", ""}};
        for (String[] row : rows) {
            hbaseTool.put("farm_can", "can", "RC2_" + row[0], MapUtil.builder("3014", row[0]).put("4031", row[1]).build());
        }
        cluster.opsForSet().add("nrmv:calculate:device", "RC2");
        postJson("/nrmv/recCalculate", "{\"did\":\"RC2\",\"startTime\":\"20240101000000\",\"endTime\":\"20240101235959\"}");
        assertEquals("RC2:20240101080000:20240102080000", sentJobs("RC2", 1).get(0).substring(0, 33));
    }

    /**
     * Polls getSent up to 50 times, 100 ms apart, for this device's US_NOTIFY_JOB messages until
     * exactly count are found. The did: prefix keeps RC1 from matching longer ids. On timeout the
     * last list is returned for the caller's asserts.
     */
    private List<String> sentJobs(String did, int count) throws InterruptedException {
        List<String> sent = null;
        for (int i = 0; i < 50; i++) {
            sent = kafkaProducerTool.getSent().stream().filter(r -> "US_NOTIFY_JOB".equals(r.topic()) && r.value().startsWith(did + ":"))
                    .map(ProducerRecord::value).collect(Collectors.toList());
            if (sent.size() == count) {
                break;
            }
            Thread.sleep(100);
        }
        return sent;
    }
}
