/*
 * Checks the block-number history and last-parameter-setting endpoints against rows in farm_can.
 * The history calls cover column filtering, both scan orders, paging from a start row key and
 * rejection of bad block numbers. The setting call must pick the newest row that carries column
 * 4027.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.Test;

class AgFarmJobsTest extends JobsTestBase {

    @Test
    void historyOfOneBlockNumberBothOrders() throws Exception {
        hbaseTool.put("farm_can", "can", "AG1_20240101080000", MapUtil.builder("4034", "B1").put("4101", "900").put("2602", "116.1").build());
        hbaseTool.put("farm_can", "can", "AG1_20240101090000", MapUtil.builder("4034", "B2").put("4101", "950").build());
        hbaseTool.put("farm_can", "can", "AG1_20240101100000", MapUtil.builder("4034", "B1").put("4101", "1000").build());
        hbaseTool.put("farm_can", "can", "AG1_20240101110000", MapUtil.builder("4034", "B1").put("2602", "116.2").build());
        // Shared request prefix that ends in a comma, so each call appends its own fields and
        // closing brace.
        String body = "{\"did\":\"AG1\",\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-01-01 23:00:00\",\"blockNumber\":\"B1\",";
        // Of the B1 rows only 08:00 and 10:00 carry 4101, so reqColumns drops the 11:00 row.
        // showColumns limits output to 2602, so the block column 4034 is absent.
        postJson("/agfarm/getZcbyHistoryInfo", body + "\"showColumns\":\"2602\",\"reqColumns\":\"4101\"}")
                .andExpect(jsonPath("$.status").value(0))
                .andExpect(jsonPath("$.data[*].rowKey", contains("AG1_20240101080000", "AG1_20240101100000")))
                .andExpect(jsonPath("$.data[0].2602").value("116.1"))
                .andExpect(jsonPath("$.data[0]", not(hasKey("4034"))));
        // Without reqColumns the 11:00 row counts again, and a reversed page of two starts at the
        // newest B1 row.
        postJson("/agfarm/getZcbyHistoryInfo", body + "\"reversed\":true,\"pageSize\":2}")
                .andExpect(jsonPath("$.data[*].rowKey", contains("AG1_20240101110000", "AG1_20240101100000")));
        // The start row key itself is returned, and reversed paging then moves to the older 08:00
        // B1 row.
        postJson("/agfarm/getZcbyHistoryInfo", body + "\"reversed\":true,\"startRowkey\":\"AG1_20240101100000\"}")
                .andExpect(jsonPath("$.data[*].rowKey", contains("AG1_20240101100000", "AG1_20240101080000")));
        // A block number containing a quote is refused with 503.
        postJson("/agfarm/getZcbyHistoryInfo", body.replace("B1", "B'1") + "\"pageSize\":2}")
                .andExpect(jsonPath("$.status").value(503)).andExpect(jsonPath("$.data").doesNotExist());
        // An empty block number is reported as status 1 with its own message instead.
        postJson("/agfarm/getZcbyHistoryInfo", "{\"did\":\"AG1\",\"blockNumber\":\"\"}")
                .andExpect(jsonPath("$.status").value(1))
                .andExpect(jsonPath("$.message").value("地块号不能为空"));
    }

    @Test
    void lastParameterSettingRecord() throws Exception {
        hbaseTool.put("farm_can", "can", "AG2_20240101080000", MapUtil.of("4027", "2.5"));
        hbaseTool.put("farm_can", "can", "AG2_20240102080000", MapUtil.of("4027", "3.0"));
        hbaseTool.put("farm_can", "can", "AG2_20240103080000", MapUtil.of("4101", "900"));
        // 4027 appears only in the 01 and 02 rows, so the expected record is the 02 row even
        // though the 03 row is newer.
        postJson("/agfarm/getZcbySetInfo", "{\"did\":\"AG2\"}")
                .andExpect(jsonPath("$.data.4027").value("3.0"))
                .andExpect(jsonPath("$.data.rowKey").value("AG2_20240102080000"));
        // A device with no rows yields no data and the no-settings message.
        postJson("/agfarm/getZcbySetInfo", "{\"did\":\"AG3\"}")
                .andExpect(jsonPath("$.data").doesNotExist())
                .andExpect(jsonPath("$.message").value("无参数设置数据"));
    }
}
