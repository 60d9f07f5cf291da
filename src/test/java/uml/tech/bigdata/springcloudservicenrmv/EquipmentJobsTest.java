/*
 * Sets equipment properties through the API and checks they land both in farm_equipment_info and
 * in the Redis hash, then reads them back via a device's realtime record. A sync call rebuilds a
 * deleted hash field from the table.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Equipment properties: farm_equipment_info and the Redis hash nrmv:equipment:properties. */
class EquipmentJobsTest extends JobsTestBase {
    static final String HASH = "nrmv:equipment:properties";
    @Autowired
    JdbcTemplate bigdata;

    @Test
    void setThenGetByTheDevicesLastEquipmentId() throws Exception {
        postJson("/nrmv/setEquipmentProperties", "{\"equipmentId\":\"T5EQ1\",\"jobType\":\"1\",\"jobEquipment\":\"2\",\"jobWidth\":2.5}")
                .andExpect(jsonPath("$.message").value("设置成功"));
        assertThat(bigdata.queryForMap("select job_type, job_equipment, job_width from farm_equipment_info where equipment_id = 'T5EQ1'"))
                .containsEntry("job_type", "1").containsEntry("job_equipment", "2").containsEntry("job_width", 2.5);
        // The hash value is jobType-jobEquipment,jobWidth, so 1, 2 and 2.5 give 1-2,2.5.
        assertThat(cluster.opsForHash().get(HASH, "T5EQ1")).isEqualTo("1-2,2.5");
        // Field 4726 of the realtime JSON names the equipment to look up, and 4759 is echoed back
        // as f4759.
        cluster.opsForValue().set("farm:realtime:T5EQD1", "{\"did\":\"T5EQD1\",\"4726\":\"T5EQ1\",\"4759\":\"HB01\"}");
        postJson("/nrmv/getEquipmentProperties", "{\"did\":\"T5EQD1\"}")
                .andExpect(jsonPath("$.data.equipmentId").value("T5EQ1"))
                .andExpect(jsonPath("$.data.jobEquipment").value("2"))
                .andExpect(jsonPath("$.data.jobWidth").value(2.5))
                .andExpect(jsonPath("$.data.f4759").value("HB01"));
        // Deleting the key guarantees that this device has no last report.
        cluster.delete("farm:realtime:T5EQD2");
        postJson("/nrmv/getEquipmentProperties", "{\"did\":\"T5EQD2\"}").andExpect(jsonPath("$.message").value("设备号无最后上报信息"));
    }

    @Test
    void syncRefillsTheHashFromTheTable() throws Exception {
        // replace into keeps the row the same across reruns.
        bigdata.update("replace into farm_equipment_info (equipment_id, job_type, job_equipment, job_width) values ('T5EQ2', '3', '4', 1.5)");
        // The hash field is removed first, so only the sync can restore it.
        cluster.opsForHash().delete(HASH, "T5EQ2");
        postJson("/nrmv/syncEquipmentProperties", "").andExpect(jsonPath("$.message").value("同步成功"));
        assertThat(cluster.opsForHash().get(HASH, "T5EQ2")).isEqualTo("3-4,1.5");
    }
}
