/*
 * Drives the work-record endpoints on the farm data source and checks that each change reaches
 * both MySQL (farm_work or farm_work_split) and the matching HBase row. Helpers create one work
 * row per device, build the common request prefix and fetch a single HBase row. Tests step through
 * address edits, division updates, push and auto-split flags, audit transitions and split
 * cancelling, including refusals for malformed or unmatched requests.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Work records on the "farm" database: address, divisions, flags, audit, split cancel. */
class FarmWorkJobsTest extends JobsTestBase {
    /**
     * The injected data source is the dynamic routing one, from which the named farm source is
     * taken.
     */
    @Autowired
    DataSource dataSource;

    JdbcTemplate farm() {
        // Builds a new JdbcTemplate over the farm source on every call.
        return new JdbcTemplate(((DynamicRoutingDataSource) dataSource).getDataSource("farm"));
    }

    /** A work row of did from 08:00 to endHour on 2021-04-12, with every flag 0 but fixFlag. */
    JdbcTemplate work(String did, int endHour, int fixFlag) {
        // Deletes earlier rows of this did in both tables so reruns start clean; the work row id
        // is the did plus W.
        JdbcTemplate farm = farm();
        farm.update("delete from farm_work where did = ?", did);
        farm.update("delete from farm_work_split where did = ?", did);
        // endHour is concatenated as given, so 12 yields end 2021-04-12 12:00:00 and parentRowKey
        // <did>_20210412120000, the HBase row key used below.
        farm.update("insert into farm_work (id, did, jobStartTime, jobEndTime, pushFlag, autoSplitFlag, fixFlag, checkFlag, parentRowKey)"
                + " values (?, ?, '2021-04-12 08:00:00', ?, 0, 0, ?, 0, ?)", did + "W", did, "2021-04-12 " + endHour + ":00:00", fixFlag, did + "_20210412" + endHour + "0000");
        return farm;
    }

    String body(String did, String end) {
        // Leaves the JSON object open, so callers append fields and the closing brace. Times are
        // in compact yyyyMMddHHmmss form.
        return "{\"did\":\"" + did + "\",\"jobStartTime\":\"20210412080000\",\"jobEndTime\":\"" + end + "\"";
    }

    Map<String, String> hbaseRow(String table, String rowKey) {
        // Equal start and stop row keys select that one row, with the table given as table#family;
        // get(0) throws if nothing matches.
        return hbaseTool.select("select * from " + table + " where startRowKey='" + rowKey + "' and stopRowKey='" + rowKey + "'").get(0);
    }

    @Test
    void addressOfWorkOrSplitAndDivisions() throws Exception {
        // fixFlag 1 plus a split row ending at 10:00 lets one work row serve both the whole-work
        // and the split cases.
        JdbcTemplate farm = work("T5FW1", 12, 1);
        farm.update("insert into farm_work_split (did, jobStartTime, jobEndTime, parentId, parentRowKey) values ('T5FW1', '2021-04-12 08:00:00', '2021-04-12 10:00:00', 'T5FW1W', 'T5FW1_20210412120000')");
        // The address has only three parts, but five comma-separated parts are required.
        postJson("/nrmv/modifyFarmWorkAddress", body("T5FW1", "20210412120000") + ",\"address\":\"省,市,区\"}")
                .andExpect(jsonPath("$.status").value(1)).andExpect(jsonPath("$.message").value("地址格式必须为(省,市,区县,乡镇,详细地址)"));
        postJson("/nrmv/modifyFarmWorkAddress", body("T5FW1", "20210412120000") + ",\"address\":\"省,市,区,镇,整段\"}").andExpect(jsonPath("$.status").value(0));
        // A successful edit also sets pushFlag to 1 and writes the address to HBase column 10017.
        assertThat(farm.queryForMap("select sematicDescriptionRevise, pushFlag from farm_work where did = 'T5FW1'")).containsEntry("sematicDescriptionRevise", "省,市,区,镇,整段").containsEntry("pushFlag", 1);
        assertThat(hbaseRow("farm_work#work", "T5FW1_20210412120000")).containsEntry("10017", "省,市,区,镇,整段");
        // End 10:00 matches the split row, so the split table and nrmv_work_split are updated
        // instead.
        postJson("/nrmv/modifyFarmWorkAddress", body("T5FW1", "20210412100000") + ",\"address\":\"省,市,区,镇,拆分\"}").andExpect(jsonPath("$.status").value(0));
        assertThat(farm.queryForObject("select sematicDescriptionRevise from farm_work_split where did = 'T5FW1'", String.class)).isEqualTo("省,市,区,镇,拆分");
        assertThat(hbaseRow("nrmv_work_split#f", "T5FW1_20210412100000")).containsEntry("10017", "省,市,区,镇,拆分");
        // End 11:00 matches neither row.
        postJson("/nrmv/modifyFarmWorkAddress", body("T5FW1", "20210412110000") + ",\"address\":\"省,市,区,镇,无\"}").andExpect(jsonPath("$.message").value("未查到原始记录"));

        postJson("/nrmv/updateWorkAdministrativeDivisions", body("T5FW1", "20210412120000") + ",\"province\":\"45\",\"city\":\"10\",\"district\":\"81\",\"town\":\"110\",\"sematicDescription\":\"百色\"}")
                .andExpect(jsonPath("$.data").value(true));
        assertThat(farm.queryForMap("select province, town, sematicDescription from farm_work where did = 'T5FW1'")).containsEntry("province", "45").containsEntry("town", "110").containsEntry("sematicDescription", "百色");
        assertThat(hbaseRow("farm_work#work", "T5FW1_20210412120000")).containsEntry("city", "10").containsEntry("district", "81");
        // With no matching record, the update returns false.
        postJson("/nrmv/updateWorkAdministrativeDivisions", body("T5FW1", "20210412110000") + "}").andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void pushAndAutoSplitFlags() throws Exception {
        JdbcTemplate farm = work("T5FW2", 10, 0);
        // The push flag can be set once; the second call is refused because it is already 1.
        postJson("/nrmv/setPushFlag", body("T5FW2", "20210412100000") + "}").andExpect(jsonPath("$.status").value(0));
        postJson("/nrmv/setPushFlag", body("T5FW2", "20210412100000") + "}").andExpect(jsonPath("$.message").value("推送状态为:1,不可更改"));
        // autoSplitFlag sets the flag to 2, mirrored as a string in HBase.
        postJson("/nrmv/autoSplitFlag", body("T5FW2", "20210412100000") + "}").andExpect(jsonPath("$.status").value(0));
        assertThat(farm.queryForMap("select pushFlag, autoSplitFlag from farm_work where did = 'T5FW2'")).containsEntry("pushFlag", 1).containsEntry("autoSplitFlag", 2);
        assertThat(hbaseRow("farm_work#work", "T5FW2_20210412100000")).containsEntry("pushFlag", "1").containsEntry("autoSplitFlag", "2");
        postJson("/nrmv/setPushFlag", body("T5FW2", "20210412110000") + "}").andExpect(jsonPath("$.message").value("数据不存在"));
        postJson("/nrmv/autoSplitFlag", body("T5FW2", "20210412110000") + "}").andExpect(jsonPath("$.message").value("数据不存在"));
    }

    @Test
    void auditPassFailAndCancel() throws Exception {
        // The split row starts unaudited with an impeach reason, so the pass can be seen to clear
        // it.
        JdbcTemplate farm = work("T5FW3", 10, 0);
        farm.update("insert into farm_work_split (did, parentId, checkFlag, impeachReason) values ('T5FW3', 'T5FW3W', 0, 'x')");
        String job = "{\"did\":\"T5FW3\",\"jobStartTime\":\"2021-04-12 08:00:00\",\"jobEndTime\":\"2021-04-12 10:00:00\"";
        // Passing stores the qualified area and sets checkFlag 1 and impeachFlag 1. It also marks
        // the split passed and clears its reason.
        postJson("/nrmv/checkJobAreaStatus", job + ",\"qualifiedArea\":12.5}").andExpect(jsonPath("$.message").value("更新成功"));
        assertThat(farm.queryForMap("select checkFlag, qualifiedArea, impeachFlag from farm_work where did = 'T5FW3'")).containsEntry("checkFlag", 1).containsEntry("qualifiedArea", 12.5).containsEntry("impeachFlag", 1);
        assertThat(farm.queryForMap("select checkFlag, impeachReason from farm_work_split where did = 'T5FW3'")).containsEntry("checkFlag", 1).containsEntry("impeachReason", null);
        // An audited work cannot be failed until its audit is cancelled.
        postJson("/nrmv/checkFailureJobAreaStatus", job + "}").andExpect(jsonPath("$.message").value("作业已审核"));
        postJson("/nrmv/cancelCheckJobAreaStatus", job + "}").andExpect(jsonPath("$.message").value("撤消成功"));
        assertThat(farm.queryForMap("select checkFlag, qualifiedArea from farm_work where did = 'T5FW3'")).containsEntry("checkFlag", 0).containsEntry("qualifiedArea", 0.0);
        // A second cancel is answered with the record-not-found message.
        postJson("/nrmv/cancelCheckJobAreaStatus", job + "}").andExpect(jsonPath("$.message").value("数据库作业记录不存在"));
        // Failing sets checkFlag 2 on both the work and its split.
        postJson("/nrmv/checkFailureJobAreaStatus", job + "}").andExpect(jsonPath("$.message").value("更新成功"));
        assertThat(farm.queryForList("select checkFlag from farm_work where did = 'T5FW3' union all select checkFlag from farm_work_split where did = 'T5FW3'", Integer.class)).containsExactly(2, 2);
        postJson("/nrmv/checkJobAreaStatus", job.replace("T5FW3", "T5FW9") + ",\"qualifiedArea\":1}").andExpect(jsonPath("$.message").value("数据库作业记录不存在"));
    }

    @Test
    void cancelSplitDeletesSplitsKeepsHistory() throws Exception {
        JdbcTemplate farm = work("T5FW4", 12, 1);
        // History rows from earlier runs are cleared so the count of 2 below holds.
        farm.update("delete from farm_work_split_cancel_history where did = 'T5FW4'");
        farm.update("insert into farm_work_split (did, jobStartTime, jobEndTime, parentRowKey) values ('T5FW4', '2021-04-12 08:00:00', '2021-04-12 10:00:00', 'T5FW4_20210412120000'), ('T5FW4', '2021-04-12 10:00:00', '2021-04-12 12:00:00', 'T5FW4_20210412120000')");
        String job = "{\"did\":\"T5FW4\",\"jobStartTime\":\"2021-04-12 08:00:00\",\"jobEndTime\":\"2021-04-12 12:00:00\"}";
        // Cancel resets fixFlag and parentRowKey, deletes both splits, copies them to the history
        // table and leaves no entry in the Redis cancel hash.
        postJson("/nrmv/cancelFarmWorkSplit", job).andExpect(jsonPath("$.message").value("撤消拆分成功"));
        assertThat(farm.queryForMap("select fixFlag, parentRowKey from farm_work where did = 'T5FW4'")).containsEntry("fixFlag", 0).containsEntry("parentRowKey", null);
        assertThat(farm.queryForObject("select count(*) from farm_work_split where did = 'T5FW4'", Integer.class)).isZero();
        assertThat(farm.queryForList("select jobEndTime from farm_work_split_cancel_history where did = 'T5FW4' and parentRowKey = 'T5FW4_20210412120000'")).hasSize(2);
        assertThat(cluster.opsForHash().hasKey("nrmv:farmwork:cancelsplit", "T5FW4_20210412120000")).isFalse();
        // The work is no longer split, and an unknown did has no record.
        postJson("/nrmv/cancelFarmWorkSplit", job).andExpect(jsonPath("$.message").value("数据未拆分"));
        postJson("/nrmv/cancelFarmWorkSplit", job.replace("T5FW4", "T5FW9")).andExpect(jsonPath("$.message").value("数据库作业记录不存在"));
    }
}
