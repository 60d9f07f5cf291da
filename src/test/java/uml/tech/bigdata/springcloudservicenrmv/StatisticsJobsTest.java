/*
 * Exercises the /statsticInfo endpoints over January 1977 period tables, farm_statistics,
 * farm_business_info, MySQL and HBase farm_work rows, and Redis session and realtime keys. Setup
 * drops each period table and recreates it from its template, resets the S7 rows of the shared
 * tables, and clears the devices' Redis entries; teardown drops the tables again. S7D3 sits in
 * subgroup S7H, which group_path places under S7G, so cascade requests can reach it. Expected
 * values are sums and ratios of the rows inserted here, with jobTime divided by 60.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * /statsticInfo jobs on devices S7D1, S7D2 (group S7G, models S7M1, S7M2) and S7D3 (subgroup S7H,
 * model S7M1), with period tables of January 1977 (1977-01-03 is a Monday).
 */
class StatisticsJobsTest extends JobsTestBase {
    /**
     * Every name ends in a date suffix, which setup swaps for _template to find the table to copy.
     * No day table exists for the 5th, which several tests rely on.
     */
    static final String[] TABLES = {"farm_day_19770103", "farm_day_19770104", "farm_week_19770103", "farm_month_197701",
            "farm_year_1977", "farm_errorStatus_19770103"};

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Shortens each call to the job name under /statsticInfo.
     */
    ResultActions post(String job, String json) throws Exception {
        return postJson("/statsticInfo/" + job, json);
    }

    @BeforeEach
    void data() {
        // Dropping first lets the plain create below succeed even when an earlier run left the
        // tables behind.
        dropTables();
        for (String t : TABLES) {
            // For example, farm_errorStatus_19770103 copies farm_errorStatus_template.
            jdbc.execute("create table " + t + " like " + t.replaceAll("_\\d+$", "_template"));
        }
        jdbc.update("delete from farm_business_info where did like 'S7%'");
        jdbc.update("insert into farm_business_info(did, group_id, group_path, vehicle_model_id) values"
                + " ('S7D1','S7G','#S7G#','S7M1'), ('S7D2','S7G','#S7G#','S7M2'), ('S7D3','S7H','#S7G#S7H#','S7M1')");
        jdbc.update("delete from farm_statistics where did like 'S7%'");
        // S7D2 has no hardwareVersion, which the hardware statistics report as 无.
        jdbc.update("insert into farm_statistics(did, softwareVersion, hardwareVersion, jobArea, jobTime, mileage) values"
                + " ('S7D1','V1','H1',10,600,5), ('S7D2','V1',null,20,1200,7), ('S7D3','V2','H1',30,1800,9)");
        String dayColumns = "(did, runState, jobArea, jobTime, mileage, totalPositionsSum, totalDepth)";
        // S7D1 has runState 1 on both days and S7D2 has runState 0 on the 3rd; the online-by-day
        // results below follow this.
        jdbc.update("insert into farm_day_19770103" + dayColumns + " values ('S7D1','1',1.5,120,2,3,30), ('S7D2','0',2.5,240,3,2,10)");
        jdbc.update("insert into farm_day_19770104" + dayColumns + " values ('S7D1','1',0.5,60,1,1,20)");
        jdbc.update("insert into farm_week_19770103(did, jobArea, jobTime, mileage) values ('S7D1',2,180,3)");
        jdbc.update("insert into farm_month_197701(did, jobArea, jobTime, mileage) values ('S7D1',4,360,4), ('S7D2',6,600,6), ('S7D3',1,60,1)");
        jdbc.update("insert into farm_year_1977(did, jobArea, jobTime, mileage) values ('S7D1',40,3600,40)");
        // S7D1's mileage of 2000, against S7D2's 5, is what separates the two in the error status
        // query.
        jdbc.update("insert into farm_errorStatus_19770103(did, mileage, firstMileage, lastMileage) values ('S7D1',2000,1,2001), ('S7D2',5,1,6)");
        // Clearing the session set and the realtime keys keeps entries from earlier tests out of
        // the online and last-position results.
        cluster.opsForZSet().remove("farm:session", "S7D1", "S7D2", "S7D3");
        cluster.delete(cluster.keys("farm:realtime:S7*"));
    }

    @AfterEach
    void dropTables() {
        for (String t : TABLES) {
            jdbc.execute("drop table if exists " + t);
        }
    }

    @Test
    void periodStatisticsPerDeviceAndEmptyWithoutTable() throws Exception {
        // Cascade reaches three devices, but only S7D1 and S7D2 have rows on the 3rd. S7D1's
        // jobTime 120 becomes 2, and S7D2's totalDepth 10 over totalPositionsSum 2 gives 5.0.
        post("getStatisticsInfo_Day", "{\"time\":\"1977-01-03\",\"groupId\":\"S7G\",\"cascade\":true}")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].jobTime").value(2))
                .andExpect(jsonPath("$.list[1].totalDepth").value(5.0));
        // There is no table for the 5th, so total is 0 and the list is absent.
        post("getStatisticsInfo_Day", "{\"time\":\"1977-01-05\",\"groupId\":\"S7G\"}")
                .andExpect(jsonPath("$.total").value(0)).andExpect(jsonPath("$.list").doesNotExist());
        // The 5th falls in the week that starts on Monday the 3rd, whose table holds S7D1's
        // jobArea of 2.
        post("getStatisticsInfo_Week", "{\"time\":\"1977-01-05\",\"did\":\"S7D1\"}").andExpect(jsonPath("$.list[0].jobArea").value(2.0));
        // Without cascade the month holds S7D1 and S7D2, and page 2 of size 1 is S7D2.
        post("getStatisticsInfo_Month", "{\"time\":\"1977-01-20\",\"groupId\":\"S7G\",\"pageNum\":2,\"pageSize\":1}")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].did", contains("S7D2")));
        // Any day in 1977 selects the year table, where jobTime 3600 gives 60.
        post("getStatisticsInfo_Year", "{\"time\":\"1977-03-01\",\"did\":\"S7D1\"}").andExpect(jsonPath("$.list[0].jobTime").value(60));
        // Without a time, these period endpoints return no rows.
        for (String period : new String[]{"Week", "Month", "Year"}) {
            post("getStatisticsInfo_" + period, "{\"groupId\":\"S7G\"}").andExpect(jsonPath("$.total").value(0));
        }
        // Total reads farm_statistics, so all three devices appear, and the third is S7D3 with
        // mileage 9.
        post("getStatisticsInfo_Total", "{\"groupId\":\"S7G\",\"cascade\":true}")
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.list[2].mileage").value(9.0));
        // Range sums the day tables it finds. S7D1's jobTime 120 + 60 gives 3, and its totalDepth
        // (30 + 20) over totalPositionsSum (3 + 1) gives 12.5.
        post("getStatisticsInfo_Range", "{\"beginTime\":\"1977-01-01\",\"endTime\":\"1977-01-10\",\"groupId\":\"S7G\"}")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].jobTime").value(3))
                .andExpect(jsonPath("$.list[0].totalDepth").value(12.5));
        // No 1976 day tables exist, so this range yields nothing.
        post("getStatisticsInfo_Range", "{\"beginTime\":\"1976-01-01\",\"endTime\":\"1976-01-10\"}").andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void sumsOfDevicesDaysTodayAndCustomTimes() throws Exception {
        // today as the SQL takes it, from the database's now()
        String today = jdbc.queryForObject("select date_format(now(),'%Y%m%d')", String.class);
        jdbc.update("delete from farm_work where id like 'S7%'");
        // S7W1 and S7W2 end today and S7W3 ends in 1977, so only the first two feed the today
        // sums.
        jdbc.update("insert into farm_work(id, did, jobEndTime, jobArea, jobTime, bundles) values"
                + " ('S7W1','S7D1',?,3.5,3600,2), ('S7W2','S7D2',?,1.5,1800,1), ('S7W3','S7D1','19770103090000',9,60,1)", today + "090000", today + "110000");
        // The S7D1 and S7D2 rows of the 3rd fall inside the custom window checked below; the S7D2
        // row of the 4th falls outside it.
        hbaseTool.put("farm_work", "work", "S7D1_19770103080000", MapUtil.builder("jobArea", "2.5").put("4343", "30").put("4015", "1.5").build());
        hbaseTool.put("farm_work", "work", "S7D1_19770103113000", MapUtil.builder("jobArea", "1.5").put("jobStartTime", "19770103113000")
                .put("jobEndTime", "19770103123000").put("totalProductionMileage", "2").build());
        hbaseTool.put("farm_work", "work", "S7D2_19770103090000", MapUtil.builder("jobArea", "4").put("4343", "10").put("4015", "1").build());
        hbaseTool.put("farm_work", "work", "S7D2_19770104090000", MapUtil.of("jobArea", "9"));
        // The sum covers all three farm_statistics rows of the group tree: jobArea 10 + 20 + 30,
        // and jobTime (600 + 1200 + 1800) / 60.
        post("getStatisticsSum", "{\"groupId\":\"S7G\"}").andExpect(jsonPath("$.jobArea").value(60.0)).andExpect(jsonPath("$.jobTime").value(60));
        // From the day table of the 3rd, 1.5 + 2.5.
        post("getStatisticsDaySum", "{\"time\":\"1977-01-03\",\"did\":\"S7D1,S7D2\"}").andExpect(jsonPath("$.jobArea").value(4.0));
        // The month of the 20th gives both day tables: jobTime (120 + 240) / 60 = 6 and 60 / 60 =
        // 1.
        post("getStatisticsDaySumList", "{\"time\":\"1977-01-20\",\"groupId\":\"S7G\"}")
                .andExpect(jsonPath("$[*].day", contains("19770103", "19770104")))
                .andExpect(jsonPath("$[*].jobTime", contains(6, 1)));
        // Without a time, the response body is empty.
        post("getStatisticsDaySumList", "{\"groupId\":\"S7G\"}").andExpect(content().string(""));
        // From today's MySQL rows: jobArea 3.5 + 1.5, jobTime (3600 + 1800) / 60, and bundles 2 +
        // 1.
        post("getTodayWorkSum", "{\"groupId\":\"S7G\"}")
                .andExpect(jsonPath("$.jobArea").value(5.0)).andExpect(jsonPath("$.jobTime").value(90)).andExpect(jsonPath("$.bundles").value(3));
        // the work 11:30 to 12:30 counts 60 minutes
        post("getStatisticsCustomDelta_NID", "{\"startDid\":\"S7D1\",\"endDid\":\"S7D2\",\"startTime\":\"1977-01-03 00:00:00\",\"endTime\":\"1977-01-03 23:59:59\"}")
                .andExpect(jsonPath("$.jobArea").value(8.0)).andExpect(jsonPath("$.jobTime").value(100)).andExpect(jsonPath("$.mileage").value(4.5));
    }

    @Test
    void weekMonthYearDetailsOfDevices() throws Exception {
        // For S7D1 and S7D2 in the week of the 5th, the 3rd sums 1.5 + 2.5 and the 4th has S7D1's
        // 0.5.
        post("getStatisticsWeekDetails", "{\"did\":\"S7D1,S7D2\",\"day\":\"1977-01-05\"}")
                .andExpect(jsonPath("$[*].day", contains("19770103", "19770104")))
                .andExpect(jsonPath("$[*].jobArea", contains(4.0, 0.5)));
        // S7D2 has a row only on the 3rd.
        post("getStatisticsMonthDetails", "{\"did\":\"S7D2\",\"day\":\"1977-01-20\"}").andExpect(jsonPath("$[*].day", contains("19770103")));
        // The year holds one month table, 1977-01, with S7D1's 4 and S7D3's 1.
        post("getStatisticsYearDetails", "{\"did\":\"S7D1,S7D3\",\"day\":\"1977-06-05\"}")
                .andExpect(jsonPath("$[*].day", contains("1977-01"))).andExpect(jsonPath("$[0].jobArea").value(5.0));
    }

    @Test
    void onlineByOffsetAndByDayAndCoordinateFlag() throws Exception {
        long now = System.currentTimeMillis();
        // S7D1 is scored with the current time.
        cluster.opsForZSet().add("farm:session", "S7D1", now);
        // S7D2 is scored ten minutes ago.
        cluster.opsForZSet().add("farm:session", "S7D2", now - 600_000);
        // S7D3 is scored one second before today began.
        cluster.opsForZSet().add("farm:session", "S7D3", DateUtil.beginOfDay(new DateTime()).getTime() - 1000);
        // With an offset of 5, S7D1 is online and S7D2, ten minutes old, is not. All three devices
        // count in total, and page 1 of size 2 shows the first two.
        post("getOnlineStatus", "{\"groupId\":\"S7G\",\"cascade\":true,\"onlineOffset\":5,\"page\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list[*].did", contains("S7D1", "S7D2")))
                .andExpect(jsonPath("$.list[*].online", contains(true, false)));
        // With today set, S7D3's time just before midnight leaves it offline on page 2.
        post("getOnlineStatus", "{\"groupId\":\"S7G\",\"cascade\":true,\"today\":true,\"page\":2,\"pageSize\":2}")
                .andExpect(jsonPath("$.list[*].online", contains(false)));
        // With this offset S7D1 and S7D2 count as online and S7D3 does not.
        post("getOnlineStatusByDids", "{\"dids\":\"S7D1,S7D2,S7D3\",\"onlineOffset\":-15}")
                .andExpect(jsonPath("$.S7D1").value(true)).andExpect(jsonPath("$.S7D2").value(true)).andExpect(jsonPath("$.S7D3").value(false));
        // Per day from the 2nd to the 4th: there is no table on the 2nd, then one device on each
        // of the 3rd and 4th, where only S7D1 has runState 1.
        post("getOnlineTotal", "{\"groupId\":\"S7G\",\"cascade\":true,\"startTime\":\"1977-01-02\",\"endTime\":\"1977-01-04\"}")
                .andExpect(jsonPath("$.list[*].onlineNum", contains(0, 1, 1)));
        // S7D2's row on the 3rd has runState 0, so only S7D1 is listed.
        post("getOnlinesByDay", "{\"groupId\":\"S7G\",\"day\":\"1977-01-03\"}").andExpect(jsonPath("$.list", contains("S7D1")));
        // S7D3 has no day row on either day. S7D2 is not listed, even though its runState was 0.
        post("getNotOnlineDids", "{\"groupId\":\"S7G\",\"cascade\":true,\"beginTime\":\"1977-01-03\",\"endTime\":\"1977-01-04\"}")
                .andExpect(jsonPath("$", contains("S7D3")));
        // three points on the 3rd, one on the 4th, no table on the 5th
        post("getCoodinateFlag", "{\"did\":\"S7D1\",\"date\":\"1977-01\"}")
                .andExpect(jsonPath("$['19770103']").value(true))
                .andExpect(jsonPath("$['19770104']").value(false))
                .andExpect(jsonPath("$['19770105']").value(false))
                .andExpect(jsonPath("$['19770131']").value(false));
    }

    @Test
    void lastPositionVersionsAndErrorStatus() throws Exception {
        // Only S7D1 has a realtime entry, stored as a JSON string.
        cluster.opsForValue().set("farm:realtime:S7D1", "{\"did\":\"S7D1\",\"2602\":\"116.4\",\"2603\":\"39.9\"}");
        // Every device of the group tree is listed, and S7D2, which has no realtime entry, has no
        // 2603 field.
        post("getLastPosition", "{\"groupId\":\"S7G\",\"cascade\":true}")
                .andExpect(jsonPath("$.list[*].did", contains("S7D1", "S7D2", "S7D3")))
                .andExpect(jsonPath("$.list[0].2603").value("39.9"))
                .andExpect(jsonPath("$.list[1].2603").doesNotExist());
        // An unknown group returns an empty body.
        post("getLastPosition", "{\"groupId\":\"S7NONE\"}").andExpect(content().string(""));
        // Versions are grouped and counted: V1 for S7D1 and S7D2, and V2 for S7D3.
        post("getSoftwareVersionStatistics", "{\"did\":\"S7D1,S7D2,S7D3\"}")
                .andExpect(jsonPath("$[*].softwareVersion", contains("V1", "V2"))).andExpect(jsonPath("$[*].count", contains(2, 1)));
        // S7D2's null hardwareVersion is reported as 无.
        post("getHardwareVersionStatistics", "{\"did\":\"S7D2,S7D3\"}").andExpect(jsonPath("$[*].hardwareVersion", containsInAnyOrder("无", "H1")));
        post("getVersionStatistics", "{\"groupId\":\"S7G\"}")
                .andExpect(jsonPath("$.softwareVersion[0].count").value(2))
                .andExpect(jsonPath("$.hardwareVersion[*].hardwareVersion", containsInAnyOrder("无", "H1")));
        post("getVersionsByDids", "{\"did\":\"S7D2\"}").andExpect(jsonPath("$[0].hardwareVersion").value("无"));
        // Of the error rows on the 3rd, only S7D1 is returned, with lastMileage 2001.
        post("getErrorStatus", "{\"groupId\":\"S7G\",\"day\":\"1977-01-03\",\"type\":\"1\"}")
                .andExpect(jsonPath("$[*].did", contains("S7D1"))).andExpect(jsonPath("$[0].lastMileage").value(2001.0));
    }

    @Test
    void statisticsByModel() throws Exception {
        // With cascade, S7M1 sums S7D1's 4 and S7D3's 1 from the month table, and S7M2's jobTime
        // of 600 gives 10.
        post("getStatisticsGroupByModel", "{\"groupId\":\"S7G\",\"cascade\":true,\"time\":\"1977-01-20\",\"modelId\":\"S7M1,S7M2\"}")
                .andExpect(jsonPath("$.S7M1.jobArea").value(5.0)).andExpect(jsonPath("$.S7M2.jobTime").value(10));
        // Without cascade S7D3 drops out, leaving only S7D1's 4.
        post("getStatisticsGroupByModel", "{\"groupId\":\"S7G\",\"time\":\"1977-01-20\",\"modelId\":\"S7M1\"}")
                .andExpect(jsonPath("$.S7M1.jobArea").value(4.0));
        // February has no month table, so the result is an empty object.
        post("getStatisticsGroupByModel", "{\"groupId\":\"S7G\",\"time\":\"1977-02-20\",\"modelId\":\"S7M1\"}").andExpect(jsonPath("$").isEmpty());
        // Rows come per day and then per model, in that order. The second row is S7D2's 2.5 on the
        // 3rd.
        post("getStatisticsByModelDay", "{\"groupId\":\"S7G\",\"cascade\":true,\"time\":\"1977-01-20\"}")
                .andExpect(jsonPath("$[*].day", contains("19770103", "19770103", "19770104")))
                .andExpect(jsonPath("$[*].modelId", contains("S7M1", "S7M2", "S7M1")))
                .andExpect(jsonPath("$[1].jobArea").value(2.5));
        // Each listed group gets its own row. With cascade, S7G includes S7D3 (5.0), while S7H
        // holds only S7D3 (1.0).
        post("getStatisticsByModelYear", "{\"groupId\":\"S7G,S7H\",\"cascade\":true,\"time\":\"1977-05-01\",\"modelId\":\"S7M1\"}")
                .andExpect(jsonPath("$[*].groupId", contains("S7G", "S7H")))
                .andExpect(jsonPath("$[*].day", contains("1977-01", "1977-01")))
                .andExpect(jsonPath("$[*].jobArea", contains(5.0, 1.0)));
    }
}
