/*
 * Exercises the fuel-consumption statistics endpoints by seeding CAN rows for one device and
 * reading back per-hour and per-day series. Each test posts JSON and checks the body, where a
 * validation failure shows as status 503 rather than as an HTTP error.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.map.MapUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AfcStatisticsJobsTest extends JobsTestBase {

    /**
     * Runs before every test, so the four AF1 rows are rewritten each time. The three rows in hour
     * 8 give the averages, and the lone 09:00 row makes hour 9 a single-record hour.
     */
    @BeforeEach
    void rows() {
        put("20240101080000", "100", "3600", "1000");
        put("20240101081000", "105", "4200", "1200");
        put("20240101083000", "110", "5400", "1400");
        put("20240101090000", "0", "5400", "1400");
    }

    private void put(String time, String fuel, String workTime, String speed) {
        // Columns 3014, 4023, 4163 and 4101 take the time, fuel, work time and speed, and the row
        // key is the device id plus the timestamp.
        hbaseTool.put("farm_can", "can", "AF1_" + time, MapUtil.builder("3014", time).put("4023", fuel).put("4163", workTime).put("4101", speed).build());
    }

    @Test
    void averageFuelConsumptionPerHourOfADay() throws Exception {
        // Hour 8: fuel rises 110−100=10 over work time 5400−3600=1800 s (0.5 h), giving 20.0.
        // Speed (1000+1200+1400)/3 gives 1200.0, and 1800 s expressed in minutes gives 30.0.
        postJson("/nrmv/afcstat/afcStatisticsDay", "{\"did\":\"AF1\",\"statDate\":\"20240101\"}")
                .andExpect(jsonPath("$.data.xTime[8]").value("8时"))
                .andExpect(jsonPath("$.data.data[*].name", contains("平均油耗", "平均转速", "有效工作时间")))
                .andExpect(jsonPath("$.data.data[0].data[8]").value(20.0))
                .andExpect(jsonPath("$.data.data[1].data[8]").value(1200.0))
                .andExpect(jsonPath("$.data.data[2].data[8]").value(30.0))
                .andExpect(jsonPath("$.data.data[0].data[9]").value(0.0));
    }

    @Test
    void averageFuelConsumptionPerDayOfAMonth() throws Exception {
        // For 2024-01-01 the same 1800 s appears as 0.5 hours, and 2024-01-02 has no rows, so it
        // yields 0.0.
        postJson("/nrmv/afcstat/afcStatisticsMonth", "{\"did\":\"AF1\",\"statBeginDate\":\"2024-01-01\",\"statEndDate\":\"2024-01-02\"}")
                .andExpect(jsonPath("$.data.xTime", contains("2024-01-01", "2024-01-02")))
                .andExpect(jsonPath("$.data.data[0].data", contains(20.0, 0.0)))
                .andExpect(jsonPath("$.data.data[2].data", contains(0.5, 0.0)));
    }

    @Test
    void oneRecordInAnHourOrADayGivesNoAverage() throws Exception {
        // A single AF2 record at 10:00 leaves no second reading, so both the hour-10 slot and the
        // day come out 0.0.
        hbaseTool.put("farm_can", "can", "AF2_20240101100000", MapUtil.builder("3014", "20240101100000").put("4023", "120").put("4163", "6000").put("4101", "1000").build());
        postJson("/nrmv/afcstat/afcStatisticsDay", "{\"did\":\"AF2\",\"statDate\":\"20240101\"}")
                .andExpect(jsonPath("$.data.data[0].data[10]").value(0.0));
        postJson("/nrmv/afcstat/afcStatisticsMonth", "{\"did\":\"AF2\",\"statBeginDate\":\"2024-01-01\",\"statEndDate\":\"2024-01-01\"}")
                .andExpect(jsonPath("$.data.data[0].data", contains(0.0)));
    }

    @Test
    void requestFailingValidationIsRefused() throws Exception {
        // statDate is missing, so the request is refused with 503 and no data.
        postJson("/nrmv/afcstat/afcStatisticsDay", "{\"did\":\"AF1\"}")
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
