/*
 * Checks the precision-agriculture allowance endpoints and the terminal batch-id and delete
 * endpoints against t_jzny_terminal_info and farm_statistics. The class-level transaction wraps
 * each test, so the setup rows and every change the endpoints make are rolled back afterwards. A
 * terminal counts only with a farm_statistics row past the data threshold. T4U1 owns three
 * terminals and T4U2 one.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/** Terminals of the tenants T4U1/T4U2 are made in the test's transaction and rolled back after it. */
@Transactional
class PrecisionAgricultureJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;

    @BeforeEach
    void terminals() {
        // T4P1 and T4P2 differ in remote_type and autopilot_type, which split the counts below.
        // T4P4 belongs to T4U2 and has autopilot 0. All four start at batch_id '0'.
        jdbc.update("insert into t_jzny_terminal_info(did,enterprise_name,terminal_supplier,mainframe_code,mainframe_product_model,"
                + "remote,remote_type,autopilot,autopilot_type,batch_id,create_uid) values"
                + "('T4P1','T4企业甲','S1','M1','X1',1,1,1,1,'0','T4U1'),('T4P2','T4企业甲','S1','M2','X2',1,0,1,0,'0','T4U1'),"
                + "('T4P3','T4企业甲','S1','M3','X3',1,0,1,0,'0','T4U1'),('T4P4','T4企业乙','S2','M4','X4',1,0,0,0,'0','T4U2')");
        // T4P3 falls short of the data threshold and is never counted.
        jdbc.update("insert into farm_statistics(did,jobArea,totalData) values ('T4P1',300,20000),('T4P2',201,10001),('T4P3',300,10000),('T4P4',300,20000)");
    }

    @Test
    void allowanceStandardsCountsAndPages() throws Exception {
        // For T4U1 only T4P1 and T4P2 count, giving totals of 2. Each pair of sub-counts splits 1
        // and 1 by their differing types.
        postJson("/allowanceStandard", "{\"createUid\":\"T4U1\"}")
                .andExpect(jsonPath("$.data.rom.total").value(2)).andExpect(jsonPath("$.data.rom.a").value(1)).andExpect(jsonPath("$.data.rom.b").value(1))
                .andExpect(jsonPath("$.data.aps.total").value(2)).andExpect(jsonPath("$.data.aps.stars").value(1)).andExpect(jsonPath("$.data.aps.common").value(1));
        // didCode matches X2, the mainframe_product_model of T4P2.
        postJson("/allowanceStandardRom", "{\"createUid\":\"T4U1\",\"didCode\":\"X2\"}")
                .andExpect(jsonPath("$.data.records[*].did", contains("T4P2"))).andExpect(jsonPath("$.data.records[0].mainframeCode").value("M2"));
        // With one record per page, page 2 holds the second of T4P1 and T4P2, and pages is 2.
        postJson("/allowanceStandardAps", "{\"createUid\":\"T4U1\",\"pageNo\":2,\"pageSize\":1}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.pages").value(2))
                .andExpect(jsonPath("$.data.records[*].did", contains("T4P2")));
        // A page past the end still reports total 2 but returns an empty records list.
        postJson("/allowanceStandardAps", "{\"createUid\":\"T4U1\",\"pageNo\":3,\"pageSize\":1}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records", hasSize(0)));
        // The enterprise name filter matches both tenants, and the records come back one per
        // createUid.
        postJson("/managerAllowanceStandardRom", "{\"enterpriseName\":\"T4企业\"}")
                .andExpect(jsonPath("$.data.records[?(@.createUid == 'T4U1')].total", contains(2)))
                .andExpect(jsonPath("$.data.records[?(@.createUid == 'T4U2')].a", contains(1)));
        // T4P4 has autopilot 0, so only T4U1 appears in the Aps summary.
        postJson("/managerAllowanceStandardAps", "{\"enterpriseName\":\"T4企业\"}")
                .andExpect(jsonPath("$.data.records[*].createUid", contains("T4U1"))).andExpect(jsonPath("$.data.records[0].stars").value(1));
        // After this, the T4U1 detail lists show only T4P2. T4P1 is dropped for its batch, T4P3
        // for its data, and T4P5 because its owner T4U11 is not matched by T4U1.
        jdbc.update("update t_jzny_terminal_info set batch_id = '1' where did = 'T4P1'");
        jdbc.update("insert into t_jzny_terminal_info(did,remote,autopilot,batch_id,create_uid) values ('T4P5',1,1,'0','T4U11')");
        jdbc.update("insert into farm_statistics(did,jobArea,totalData) values ('T4P5',300,20000)");
        postJson("/managerAllowanceStandardRomDetail", "{\"createUid\":\"T4U1\"}").andExpect(jsonPath("$.data.records[*].did", contains("T4P2")));
        postJson("/managerAllowanceStandardApsDetail", "{\"createUid\":\"T4U1\"}").andExpect(jsonPath("$.data.records[*].did", contains("T4P2")));
    }

    @Test
    void terminalInfoBatchIdsAndRemoval() throws Exception {
        // Each update reports how many rows it changed: one for a single did and two for the list.
        postJson("/updateBatchIdByDid", "{\"batchId\":\"7\",\"did\":\"T4P1\"}").andExpect(jsonPath("$.data").value(1));
        postJson("/updateBatchIdByDidList", "{\"batchId\":\"8\",\"didList\":[\"T4P2\",\"T4P3\"]}").andExpect(jsonPath("$.data").value(2));
        // In did order, T4P4 keeps '0' because no update named it.
        assertEquals(List.of("7", "8", "8", "0"), jdbc.queryForList("select batch_id from t_jzny_terminal_info where did like 'T4P%' order by did", String.class));
        postJson("/deleteDid", "{\"did\":\"T4P4\"}").andExpect(jsonPath("$.data").value(1));
        postJson("/deleteDidList", "{\"didList\":[\"T4P1\",\"T4P2\"]}").andExpect(jsonPath("$.data").value(2));
        // An empty didList and a blank batchId both get status 503. The final query shows that
        // T4P3 kept batch '8'.
        postJson("/deleteDidList", "{\"didList\":[]}").andExpect(jsonPath("$.status").value(503));
        postJson("/updateBatchIdByDid", "{\"batchId\":\" \",\"did\":\"T4P3\"}").andExpect(jsonPath("$.status").value(503));
        // Only T4P3 is left, which shows that the delete calls remove rows.
        assertEquals(List.of("8"), jdbc.queryForList("select batch_id from t_jzny_terminal_info where did like 'T4P%'", String.class));
    }
}
