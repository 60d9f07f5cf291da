/*
 * Checks the dashboard endpoints for group T4G1 against seeded business, statistics and ranking
 * tables, plus the farm:session sorted set for weekly online counts. Expected values follow simply
 * from the seeded rows: seconds divided by 3600 for hours, sums of area and mileage, and a share
 * of the group's three vehicles.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/** Rows of the group T4G1 are made in the test's transaction and rolled back after it. */
@Transactional
class DataVApiJobsTest extends JobsTestBase {
    /**
     * Request body selecting group T4G1, shared by most calls.
     */
    static final String G = "{\"groupId\":\"T4G1\"}";
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Puts three vehicles in T4G1, one with no model name, and one in sibling group T4G2 under the
     * same parent T4G0.
     */
    void vehicles() {
        jdbc.update("insert into farm_business_info(did,vin,group_id,group_path,vehicle_model_name) values"
                + "('T4A1','T4V1','T4G1','#T4G0#T4G1#','拖拉机'),('T4A2','T4V2','T4G1','#T4G0#T4G1#','拖拉机'),"
                + "('T4A3','T4V3','T4G1','#T4G0#T4G1#',null),('T4A4','T4V4','T4G2','#T4G0#T4G2#','收获机')");
    }

    @Test
    void groupFiguresAndCharts() throws Exception {
        vehicles();
        jdbc.update("insert into farm_statistics(did,jobArea,jobTime,mileage) values ('T4A1',10.5,3600,100.25),('T4A2',5.25,5400,50),('T4A4',1,1,1)");
        LocalDateTime now = LocalDateTime.now();
        // The third row is ten days old, and its large values must not appear in the totals below.
        jdbc.update("insert into t_nrmv_datav_statistics_nearly values ('T4G1',?,3600,10,20),('T4G1',?,5400,5.5,30.5),('T4G1',?,99999,999,999)",
                now.minusDays(1), now.minusDays(3), now.minusDays(10));
        LocalDate today = LocalDate.now();
        jdbc.update("insert into t_nrmv_datav_group_jobarea_nearly values ('T4G1','甲',?,12.5),('T4G1','乙',?,3)", today.minusDays(1), today.minusDays(29));
        jdbc.update("insert into t_nrmv_datav_group_jobtime_nearly values ('T4G1','甲',?,5400),('T4G1','乙',?,7200)", today.minusDays(1), today.minusDays(2));
        jdbc.update("insert into t_nrmv_datav_group_topn values ('T4G1','甲',100,7200,50),('T4G1','乙',200,3600,60),('T4G1','丙',50,null,null)");
        jdbc.update("insert into t_nrmv_datav_province_count values ('T4G1','北京',116.4,39.9,2)");
        jdbc.update("insert into t_nrmv_datav_province_jobarea_topn values ('T4G1','北京',10,30),('T4G1','河北',20,70)");
        jdbc.update("insert into t_nrmv_datav_province_jobtime_topn values ('T4G1','北京',9000,60),('T4G1','河北',3600,40)");

        // T4G11 begins with T4G1 but has its own path segment, and none of the T4G1 figures
        // include T4A5.
        jdbc.update("insert into farm_business_info(did,vin,group_id,group_path,vehicle_model_name) values ('T4A5','T4V5','T4G11','#T4G0#T4G11#','拖拉机')");
        // The vehicle without a model counts as 其他 (1), and two count as 拖拉机; T4A4 and T4A5 are
        // excluded.
        postJson("/datavapi/vehicleTypeStatistics", G).andExpect(jsonPath("$.data[*].total", contains(1, 2)))
                .andExpect(jsonPath("$.data[*].vehicleType", contains("其他", "拖拉机")));
        // The recent rows give (3600+5400)/3600=2.5 hours, 10+5.5=15.5 area and 20+30.5=50.5
        // mileage.
        postJson("/datavapi/addJobTime", G).andExpect(jsonPath("$.data").value(2.5));
        postJson("/datavapi/addJobArea", G).andExpect(jsonPath("$.data").value(15.5));
        postJson("/datavapi/addMileage", G).andExpect(jsonPath("$.data").value(50.5));
        postJson("/datavapi/vehicleTotal", G).andExpect(jsonPath("$.data").value(3));
        postJson("/datavapi/terminalTotal", G).andExpect(jsonPath("$.data").value(3));
        // Totals from farm_statistics are 10.5+5.25=15.75 area and 100.25+50=150.25 mileage;
        // T4A4's row belongs to another group.
        postJson("/datavapi/jobAreaTotal", G).andExpect(jsonPath("$.data").value(15.75));
        postJson("/datavapi/mileageTotal", G).andExpect(jsonPath("$.data").value(150.25));
        postJson("/datavapi/jobTimeTotal", G).andExpect(jsonPath("$.data").value(2.5));
        // The chart spans the 29 days from today−29 to yesterday, so 甲's yesterday value lands at
        // index 28 and 乙's at index 0.
        postJson("/datavapi/groupJobareaNearlyChart", G).andExpect(jsonPath("$.data.x", hasSize(29)))
                .andExpect(jsonPath("$.data.x[0]").value(today.minusDays(29).toString()))
                .andExpect(jsonPath("$.data['甲'].jobArea[28]").value(12.5))
                .andExpect(jsonPath("$.data['乙'].jobArea[0]").value(3.0));
        // Job time is shown in hours: 5400 s yesterday is 1.5 at index 28, and 7200 s two days ago
        // is 2.0 at index 27.
        postJson("/datavapi/groupJobTimeNearlyChart", G).andExpect(jsonPath("$.data.x[28]").value(today.minusDays(1).toString()))
                .andExpect(jsonPath("$.data['甲'].jobTime[28]").value(1.5))
                .andExpect(jsonPath("$.data['乙'].jobTime[27]").value(2.0));
        // Ranked by the last column descending, 乙 (60) comes before 甲 (50), cut to topCount 2.
        postJson("/datavapi/subGroupTopn", "{\"groupId\":\"T4G1\",\"topCount\":2}")
                .andExpect(jsonPath("$.data[*].groupName", contains("乙", "甲")))
                .andExpect(jsonPath("$.data[*].dataCount", contains(60.0, 50.0)));
        // Job time in hours, descending, with 丙's null reported as 0.0.
        postJson("/datavapi/subGroupJobTimeTotalDataTopn", G).andExpect(jsonPath("$.data[*].groupName", contains("甲", "乙", "丙")))
                .andExpect(jsonPath("$.data[*].jobTime", contains(2.0, 1.0, 0.0)));
        postJson("/datavapi/vehiclePosition", G).andExpect(jsonPath("$.data[0].provinceName").value("北京"))
                .andExpect(jsonPath("$.data[0].count").value(2));
        postJson("/datavapi/provinceJobareaTopn", G).andExpect(jsonPath("$.data[*].province", contains("河北", "北京")));
        // 9000 s and 3600 s give 2.5 and 1.0 hours, and percent matches the seeded last column.
        postJson("/datavapi/provinceJobtimeTopn", G).andExpect(jsonPath("$.data[*].jobTime", contains(2.5, 1.0)))
                .andExpect(jsonPath("$.data[*].percent", contains(60, 40)));
    }

    @Test
    void weekOnlineCountAndPercent() throws Exception {
        vehicles();
        // farm:session scores are millisecond timestamps; one member is current and the other is
        // ten days old.
        long now = System.currentTimeMillis();
        cluster.opsForZSet().add("farm:session", "T4A1", now);
        cluster.opsForZSet().add("farm:session", "T4A2", now - 10 * 86400_000L);
        try {
            postJson("/datavapi/weekOnlineNum", G).andExpect(jsonPath("$.data").value(1));
            // One online vehicle out of three in T4G1 is 33.33 percent, and a group with no
            // vehicles gives 0.0.
            postJson("/datavapi/weekOnlineNumPercent", G).andExpect(jsonPath("$.data").value(33.33));
            postJson("/datavapi/weekOnlineNumPercent", "{\"groupId\":\"T4none\"}").andExpect(jsonPath("$.data").value(0.0));
        } finally {
            // Removes only the two members added, leaving other sessions in place.
            cluster.opsForZSet().remove("farm:session", "T4A1", "T4A2");
        }
    }
}
