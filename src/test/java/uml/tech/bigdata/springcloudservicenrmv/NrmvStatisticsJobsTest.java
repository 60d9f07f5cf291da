/*
 * Exercises the /nrmv statistics endpoints against period tables, farm_statistics,
 * farm_business_info and HBase farm_work rows, with expected values worked out from the rows
 * inserted here. Setup for each test creates the March 2013 year, month, week and day tables from
 * their templates, fills each with the same two devices, and resets the T5S rows of the shared
 * tables. Teardown drops the period tables, so later runs start without them. The tests post JSON
 * through postJson and check the response with JSON paths.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Statistics from the period tables (made here from the templates), farm_statistics and HBase farm_work. */
class NrmvStatisticsJobsTest extends JobsTestBase {
    /**
     * Each entry has the form "name like template", so the whole string completes a create
     * statement and its first word is the table name. No day table is made for 20130306, which the
     * missing-table case relies on.
     */
    static final String[] TABLES = {"farm_year_2013 like farm_year_template", "farm_month_201303 like farm_month_template",
            "farm_week_20130304 like farm_week_template", "farm_day_20130305 like farm_day_template", "farm_day_20130303 like farm_day_template"};
    @Autowired
    JdbcTemplate bigdata;

    @BeforeEach
    void periodTablesAndDevices() {
        for (String table : TABLES) {
            bigdata.execute("create table if not exists " + table);
            // Every period table gets the same two rows, so each period endpoint sees jobArea 1.5
            // + 2.5 = 4.0 and jobTime 60 + 120 = 180, which comes back as 3.
            bigdata.update("insert into " + table.split(" ")[0] + " (did, jobArea, jobTime, mileage, runTime) values ('T5S1', 1.5, 60, 2, 10), ('T5S2', 2.5, 120, 4, 20)");
        }
        // farm_statistics is never dropped, so deleting first keeps repeated runs from stacking
        // rows. T5S3 is in no did list used below and has no business info row.
        bigdata.update("delete from farm_statistics where did like 'T5S%'");
        bigdata.update("insert into farm_statistics (did, jobArea, jobTime, mileage, totalBundles, totalPositionsSum, totalPercentOfPass) values"
                + " ('T5S1', 10, 120, 5, 3, 100, 80), ('T5S2', 20, 60, 6, 1, 100, 100), ('T5S3', 99, 99, 99, 99, 1, 1)");
        bigdata.update("delete from farm_business_info where did like 'T5S%'");
        // group_path places both devices in T5G1 under T5G0, with different vehicle types and
        // models, which the by-model and by-type queries split on.
        bigdata.update("insert into farm_business_info (did, group_id, group_path, vehicle_type_id, vehicle_model_id) values ('T5S1', 'T5G1', '#T5G0#T5G1#', 'T5VT1', 'T5M1'), ('T5S2', 'T5G1', '#T5G0#T5G1#', 'T5VT2', 'T5M2')");
    }

    /**
     * Drops only the period tables. The farm_statistics and farm_business_info rows stay until the
     * next setup deletes them.
     */
    @AfterEach
    void dropPeriodTables() {
        for (String table : TABLES) {
            bigdata.execute("drop table if exists " + table.split(" ")[0]);
        }
    }

    @Test
    void byDeviceListsPerPeriodAndMissingTable() throws Exception {
        // The body is left open so that each request appends its own day value and the closing
        // brace.
        String dids = "{\"dids\":\"T5S1,T5S2\",\"day\":";
        // Total reads farm_statistics: jobArea 10 + 20 = 30 and totalBundles 3 + 1 = 4. Pass
        // percentages of 80 and 100, over equal totalPositionsSum of 100, give 0.9.
        postJson("/nrmv/statistics/getStatisticsInfoByDids_Total", dids + "\"20130305\"}")
                .andExpect(jsonPath("$.list[0].jobArea").value(30.0)).andExpect(jsonPath("$.list[0].totalBundles").value(4))
                .andExpect(jsonPath("$.list[0].totalPercentOfPass").value(0.9));
        // 20130305 resolves to a table created above for every period, so all four endpoints
        // return the same sums.
        for (String period : new String[]{"Year", "Month", "Week", "Day"}) {
            postJson("/nrmv/statistics/getStatisticsInfoByDids_" + period, dids + "\"20130305\"}")
                    .andExpect(jsonPath("$.list[0].jobArea").value(4.0)).andExpect(jsonPath("$.list[0].jobTime").value(3));
        }
        // No farm_day_20130306 table exists, so the list is absent rather than an error.
        postJson("/nrmv/statistics/getStatisticsInfoByDids_Day", dids + "\"20130306\"}").andExpect(jsonPath("$.list").doesNotExist());
    }

    @Test
    void historyWorkSumOverDevices() throws Exception {
        // Only the three rows keyed on 20130305 fall inside the window. The 20130306100000 row
        // lies past endTime, and the row with an empty jobArea adds nothing, so jobArea is 1.5 +
        // 2.25 + 1 = 4.75.
        hbaseTool.put("farm_work", "work", "T5H1_20130305100000", MapUtil.builder("jobArea", "1.5").put("4343", "30").put("4015", "3").put("4023", "2").build());
        // The start and end times here span 90 minutes, and those of the next row span 60.
        hbaseTool.put("farm_work", "work", "T5H1_20130305150000", MapUtil.builder("jobArea", "2.25").put("jobStartTime", "20130305133000").put("jobEndTime", "20130305150000").put("totalProductionMileage", "4").build());
        hbaseTool.put("farm_work", "work", "T5H2_20130305090000", MapUtil.builder("jobArea", "1").put("jobStartTime", "20130305080000").put("jobEndTime", "20130305090000").put("4202", "5").build());
        hbaseTool.put("farm_work", "work", "T5H1_20130306100000", MapUtil.of("jobArea", "100"));
        hbaseTool.put("farm_work", "work", "T5H2_20130305100000", MapUtil.of("jobArea", ""));
        // did takes several devices, separated by commas. jobTime comes back as a two-decimal
        // string, while the other sums are numbers.
        postJson("/nrmv/statistics/getHistoryWorkInfoSumByDids", "{\"did\":\"T5H1,T5H2\",\"startTime\":\"20130305000000\",\"endTime\":\"20130306000000\"}")
                .andExpect(jsonPath("$.jobArea").value(4.75))
                .andExpect(jsonPath("$.jobTime").value("180.00"))
                .andExpect(jsonPath("$.jobMileage").value(7))
                .andExpect(jsonPath("$.totalFuelConsumption").value(2))
                .andExpect(jsonPath("$.totalFertilization").value(5));
    }

    @Test
    void byModelYearVehicleTypeAndMonth() throws Exception {
        // Between 2013-02 and 2013-04 only the 201303 month table exists, so each model's row is
        // labelled 2013-03.
        postJson("/nrmv/statistics/getStatisticsByModelYear", "{\"groupId\":\"T5G1\",\"startTime\":\"2013-02\",\"endTime\":\"2013-04\"}")
                .andExpect(jsonPath("$.data[*].modelId", containsInAnyOrder("T5M1", "T5M2")))
                .andExpect(jsonPath("$.data[0].day").value("2013-03"));
        // With cascade, group T5G0 reaches T5S2 in T5G1 through group_path, and the model filter
        // keeps its 2.5.
        postJson("/nrmv/statistics/getStatisticsByModelYear", "{\"groupId\":\"T5G0\",\"cascade\":true,\"modelId\":\"T5M2\",\"startTime\":\"2013-03\",\"endTime\":\"2013-03\"}")
                .andExpect(jsonPath("$.data[*].jobArea", contains(2.5)));
        postJson("/nrmv/statistics/getStatisticsByModelYear", "{\"did\":\"T5S2\",\"startTime\":\"2013-03\",\"endTime\":\"2013-03\"}")
                .andExpect(jsonPath("$.data[*].modelId", contains("T5M2")));
        // Leaving out endTime returns the validation message instead of data.
        postJson("/nrmv/statistics/getStatisticsByModelYear", "{\"groupId\":\"T5G1\",\"startTime\":\"2013-02\"}")
                .andExpect(jsonPath("$.message").value("开始结束不能为空"));
        // Vehicle type T5VT2 selects only T5S2: year jobArea 2.5, and jobTime 120 shown as 2.
        postJson("/nrmv/statistics/getYearStatisticsByVehicleType", "{\"groupId\":\"T5G1\",\"vehicleTypes\":\"T5VT2\",\"time\":\"2013\"}")
                .andExpect(jsonPath("$.data.jobArea").value(2.5)).andExpect(jsonPath("$.data.jobTime").value(2));
        // The date 2013-03-05 selects the 201303 month table: jobArea 1.5 + 2.5 and mileage 2 + 4.
        postJson("/nrmv/statistics/getMonthStatistics", "{\"groupId\":\"T5G1\",\"time\":\"2013-03-05\"}")
                .andExpect(jsonPath("$.data.jobArea").value(4.0)).andExpect(jsonPath("$.data.mileage").value(6.0));
    }

    @Test
    void dayStatisticsAndMonthCalendar() throws Exception {
        // Of the days from 2 to 10 March, only the 3rd and the 5th have tables.
        postJson("/nrmv/getDayStatistics", "{\"did\":\"T5S1\",\"startTime\":\"20130302\",\"endTime\":\"20130310\"}")
                .andExpect(jsonPath("$.data[*].day", containsInAnyOrder("20130303", "20130305")))
                .andExpect(jsonPath("$.data[0].runTime").value(10));
        // January 1 to March 10 is longer than the 31 days named in the message, so the range is
        // rejected.
        postJson("/nrmv/getDayStatistics", "{\"did\":\"T5S1\",\"startTime\":\"20130101\",\"endTime\":\"20130310\"}")
                .andExpect(jsonPath("$.message").value("作业时间段超过31天"));
        // The month is taken from a full date, and T5S2's rows carry runTime 20.
        postJson("/nrmv/getMonthCalendar", "{\"did\":\"T5S2\",\"month\":\"20130315\"}")
                .andExpect(jsonPath("$.data[*].day", containsInAnyOrder("20130303", "20130305")))
                .andExpect(jsonPath("$.data[0].runTime").value(20));
    }
}
