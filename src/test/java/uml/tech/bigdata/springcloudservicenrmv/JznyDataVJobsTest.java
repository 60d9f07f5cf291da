/*
 * Checks the /datav/jzny dashboard routes against rows whose totals, groupings and day series can
 * be worked out by hand. emptyTables clears every table those routes read before each test. The
 * first test inserts rows and compares each route's $.data with the sums they imply. The other two
 * seed Redis sorted-set and geo members, which the SQL transaction does not undo, so they remove
 * them in finally blocks.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.mybatis.spring.SqlSessionTemplate;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.geo.Point;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/** The dashboard reads whole tables: the test empties them in its transaction, which is rolled back after it. */
@Transactional
class JznyDataVJobsTest extends JobsTestBase {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    SqlSessionTemplate sqlSession;

    @BeforeEach
    void emptyTables() {
        // A table read by a seeded route but missing from this list would let other rows change
        // the expected totals.
        for (String table : new String[]{"t_jzny_terminal_info", "farm_statistics", "t_jzny_cache_data_dynamic", "t_jzny_cache_province_jobrea",
                "t_jzny_province_count", "t_jzny_statistics_nearly_seven", "t_jzny_product_area_nearly14", "t_jzny_enterprise_area_nearly14"}) {
            jdbc.update("delete from " + table);
        }
    }

    /**
     * Issues a GET to a dashboard route; results are read from the $.data field of the reply.
     */
    ResultActions jzny(String route) throws Exception {
        return mvc.perform(get("/datav/jzny/" + route));
    }

    @Test
    void totalsStatisticsAndCharts() throws Exception {
        // Four rows with T4J2 twice give 3 distinct devices, 4 rows, 2 enterprises, and 3 rows of
        // 拖拉机 against 1 of 收获机.
        jdbc.update("insert into t_jzny_terminal_info(did,enterprise_code,enterprise_name,category_c_code,category_c_name) values"
                + "('T4J1','E1','T4企业甲','C1','拖拉机'),('T4J2','E1','T4企业甲','C1','拖拉机'),('T4J2','E1','T4企业甲','C1','拖拉机'),('T4J3','E2','T4企业乙','C2','收获机')");
        // T4J9 has no terminal row, yet jobAreaTotal counts it: 10.5 + 5.25 + 1 = 16.75. jobTime
        // 3600 + 5400 + 1 = 9001 s is about 2.5003 h and is expected as 2.5. totalData 250000001
        // over 10^8 is also about 2.5.
        jdbc.update("insert into farm_statistics(did,jobArea,jobTime,totalData) values ('T4J1',10.5,3600,200000000),('T4J2',5.25,5400,50000000),('T4J9',1,1,1)");
        jdbc.update("insert into t_jzny_cache_data_dynamic values ('T4企业甲',2,50000,15.75,1.5,1),('T4企业乙',9,1,1,0,0)");
        jdbc.update("insert into t_jzny_cache_province_jobrea values ('T4省',12.5,40)");
        jdbc.update("insert into t_jzny_province_count values ('T4省',116.4,39.9,3)");
        LocalDateTime now = LocalDateTime.now();
        // Only the rows 1 and 6 days old fall in the week: 7200 + 1800 = 9000 s gives 2.5 h, and
        // areas 2.5 + 1 give 3.5; the 20-day row is left out.
        jdbc.update("insert into t_jzny_statistics_nearly_seven values (?,2.5,7200),(?,1,1800),(?,100,99999)", now.minusDays(1), now.minusDays(6), now.minusDays(20));
        LocalDate today = LocalDate.now();
        // today-1 and today-14 are the last and first slots of the 14-day chart axis, which starts
        // at today-14 and so excludes today.
        jdbc.update("insert into t_jzny_product_area_nearly14 values (?,'产品1',8.5),(?,'产品2',4)", today.minusDays(1), today.minusDays(14));
        jdbc.update("insert into t_jzny_enterprise_area_nearly14 values (?,'T4企业甲',6.5),(?,'T4企业乙',2)", today.minusDays(2), today.minusDays(14));

        jzny("vehicleTotal").andExpect(jsonPath("$.data").value(3));
        jzny("vehicleInfoTotal").andExpect(jsonPath("$.data").value(4));
        jzny("terminalTotal").andExpect(jsonPath("$.data").value(3));
        jzny("companyTotal").andExpect(jsonPath("$.data").value(2));
        jzny("jobAreaTotal").andExpect(jsonPath("$.data").value(16.75));
        jzny("jobTimeTotal").andExpect(jsonPath("$.data").value(2.5));
        jzny("dataReportTotal").andExpect(jsonPath("$.data").value(2.5));
        // Producers count distinct devices (T4J2 once, so 2 for 甲), while vehicle types count rows
        // (T4J2 twice, so 3).
        jzny("producterStatistics").andExpect(jsonPath("$.data[*].company", contains("T4企业甲", "T4企业乙")))
                .andExpect(jsonPath("$.data[*].total", contains(2, 1)));
        jzny("vehicleTypeStatistics").andExpect(jsonPath("$.data[*].vehicleType", contains("拖拉机", "收获机")))
                .andExpect(jsonPath("$.data[*].total", contains(3, 1)));
        // The join with terminal rows counts T4J2's area twice: 10.5 + 5.25 × 2 = 21.0 for 甲. 乙's
        // T4J3 has no statistics row and gives no entry.
        jzny("companyJobAreaStatistics").andExpect(jsonPath("$.data[*].jobArea", contains(21.0)));
        // 乙 is expected first though it was inserted second; the fifth column of 甲's row, 1.5, is
        // read back as yesterdayJobArea.
        jzny("dataDynamics").andExpect(jsonPath("$.data[*].company", contains("T4企业乙", "T4企业甲")))
                .andExpect(jsonPath("$.data[1].yesterdayJobArea").value(1.5));
        jzny("jobAreaProvinceTopN").andExpect(jsonPath("$.data[0].percent").value(40));
        jzny("vehiclePosition").andExpect(jsonPath("$.data[0].lat").value(39.9)).andExpect(jsonPath("$.data[0].count").value(3));
        jzny("weekAddJobTime").andExpect(jsonPath("$.data").value(2.5));
        jzny("weekAddJobArea").andExpect(jsonPath("$.data").value(3.5));
        jzny("fourteenTypeJobArea").andExpect(jsonPath("$.data[*].type", contains("产品1", "产品2")));
        jzny("fourteenTypeJobAreaChart").andExpect(jsonPath("$.data.x", hasSize(14)))
                .andExpect(jsonPath("$.data.x[0]").value(today.minusDays(14).toString()))
                .andExpect(jsonPath("$.data['产品1'].data[13]").value(8.5))
                .andExpect(jsonPath("$.data['产品2'].data[0]").value(4.0));
        // 甲's area two days back lands at index 12 of the 14 slots, and 乙's at index 0.
        jzny("fourteenCompanyJobAreaTop10").andExpect(jsonPath("$.data['T4企业甲'].data[12]").value(6.5))
                .andExpect(jsonPath("$.data['T4企业乙'].data[0]").value(2.0));
    }

    @Test
    void sevenDayOnlinesGuardAndCap() throws Exception {
        // With the terminal table empty, the percentage is expected to be 0.
        jzny("sevenDaysOnlinesPercent").andExpect(jsonPath("$.data").value(0));
        // farm:session may hold members from other data, so the count is taken first and later
        // checked relative to it.
        int before = JsonPath.read(jzny("sevenDaysOnlines").andReturn().getResponse().getContentAsString(), "$.data");
        long now = System.currentTimeMillis();
        cluster.opsForZSet().add("farm:session", "T4J1", now);
        cluster.opsForZSet().add("farm:session", "T4J2", now - 3600_000L);
        // This member is eight days old, outside the seven-day window, so only two of the three
        // members raise the count.
        cluster.opsForZSet().add("farm:session", "T4J3", now - 8 * 86400_000L);
        try {
            jzny("sevenDaysOnlines").andExpect(jsonPath("$.data").value(before + 2));
            jdbc.update("insert into t_jzny_terminal_info(did) values ('T4J1')");
            sqlSession.clearCache(); // MyBatis caches the count for the whole transaction, and this row came past it
            // Two online devices over one terminal row would give 200%; the expected 100.0 shows
            // the value is capped.
            jzny("sevenDaysOnlinesPercent").andExpect(jsonPath("$.data").value(100.0));
        } finally {
            cluster.opsForZSet().remove("farm:session", "T4J1", "T4J2", "T4J3");
        }
    }

    @Test
    void heatMapCountsGcjPointsPerGridCell() throws Exception {
        // T4H1 and T4H2 lie within one grid cell, T4H3 in another, and T4H4 far beyond the 3000 m
        // radius around 101.7, 36.6.
        cluster.opsForGeo().add("nrmv:geo", new Point(101.7001, 36.6001), "T4H1");
        cluster.opsForGeo().add("nrmv:geo", new Point(101.7002, 36.6002), "T4H2");
        cluster.opsForGeo().add("nrmv:geo", new Point(101.71, 36.61), "T4H3");
        cluster.opsForGeo().add("nrmv:geo", new Point(102.5, 37.5), "T4H4");
        try {
            // Each item is [lat, lon, count]. The cells sit at longitudes 101.702 and 101.712
            // rather than the raw 101.700 and 101.710, so points are binned after a coordinate
            // shift.
            postJson("/datav/jzny/getHeatMapPoints", "{\"centerLon\":101.7,\"centerLat\":36.6,\"distance\":3000,\"level\":3}")
                    .andExpect(jsonPath("$.data", containsInAnyOrder(List.of(36.6, 101.702, 2.0), List.of(36.61, 101.712, 1.0))));
        } finally {
            cluster.opsForGeo().remove("nrmv:geo", "T4H1", "T4H2", "T4H3", "T4H4");
        }
    }
}
