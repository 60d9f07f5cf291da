/*
 * Shared values: URL scheme prefixes, date and time patterns for table suffixes and row keys, and
 * zero starting values for statistics. It also holds field and column lists, two MyBatis-style SQL
 * strings for image and history queries, and alarm code tables. MONITOR_ALARM_CODES is built from
 * the three per-type arrays, so a code is looked up by statistic type first and national standard
 * type second.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

import cn.hutool.core.date.format.FastDateFormat;

import java.util.Arrays;
import java.util.List;

/**
 * 常量类
 */
public class Constant {

    /**
     * Minio地址前缀
     */
    public static final String MINIO_HTTP = "http://";
    /**
     * Only the scheme differs from MINIO_HTTP, and both end in a double slash, so a host can be
     * appended directly.
     */
    public static final String MINIO_HTTPS = "https://";

    /**
     * 日期格式（表名后缀、告警键中的日期）
     */
    public static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyyMMdd");

    /**
     * 统计初始值
     */
    public static final Double DOUBLE_0 = 0D;
    /**
     * 0.0D and 0.00D are the same double as DOUBLE_0, so these three constants compare equal and
     * set no display precision.
     */
    public static final Double DOUBLE_00 = 0.0D;
    public static final Double DOUBLE_000 = 0.00D;
    public static final Long LONG_0 = 0L;

    /**
     * 时间格式（行键中的时间）、月格式（月表名后缀）
     */
    public static final String DATETIME_FORMAT = "yyyyMMddHHmmss";
    /**
     * Unlike DATE_FORMAT, these are plain pattern strings, so each caller builds its own
     * formatter. DATETIME_FORMAT yields 14 digits and MONTH_FORMAT yields 6.
     */
    public static final String MONTH_FORMAT = "yyyyMM";

    /**
     * HDFS 点位文件目录，每行一个点位：名称,经度,纬度
     */
    public static final String HDFS_POINT_PATH = "/nrmv/point";

    /**
     * 实时信息列表保留的字段
     */
    public static final List<String> returnFields = Arrays.asList("did", "2602", "2603", "3014", "GPSDateTime", "jobFlag", "jobVehicleStatus");

    /**
     * taos 图片查询：设备号、开始时间、结束时间（TDengine 与 MySQL 通用）
     */
    public static final String taosSelectImagesSql = "select name, to_char(ts, 'yyyymmddhh24miss') as ts from image where did = #{did} and ts >= #{startTime} and ts <= #{endTime} order by ts";

    /**
     * taos 历史轨迹查询（TDengine 与 MySQL 通用）
     */
    public static final String taosSelectHistorySql = "<script>select *, to_char(ts, 'yyyymmddhh24miss') as rowTime from farm_can"
            + " where did = #{did} and ts &gt;= #{startTime} and ts &lt;= #{endTime}"
            + " order by ts <if test='reversed'>desc</if> limit #{pageSize}</script>";

    /**
     * 告警表 alarm#nrmv 中告警码的列名
     */
    public static final String ALARM_CODE = "code";

    /**
     * OBD诊断报警、NOX排放超标、DPF故障的告警码，下标为国标类型（0 占位、1 国三-国四、2 国五-国六）
     */
    public static final String[] OBD_ALARM_CODES = {"", "2001", "2002"};
    /**
     * This is row 2 of MONITOR_ALARM_CODES, so NOX with standard type 1 resolves to
     * MONITOR_ALARM_CODES[2][1], which is "2011".
     */
    public static final String[] NOX_ALARM_CODES = {"", "2011", "2012"};
    /**
     * Index 0 here and all of row 0 in MONITOR_ALARM_CODES are empty strings, so a zero type gives
     * an empty code rather than an exception.
     */
    public static final String[] DPF_ALARM_CODES = {"", "2021", "2022"};

    /**
     * 监控告警码，下标为统计类型（0 占位、1 OBD诊断报警、2 NOX排放、3 DPF故障），再按国标类型取
     */
    public static final String[][] MONITOR_ALARM_CODES = {{"", "", ""}, OBD_ALARM_CODES, NOX_ALARM_CODES, DPF_ALARM_CODES};

    /**
     * 数据不全：farm_can#can 上报中缺少或为空即为不全的列（经度、纬度、采集时间）
     */
    public static final List<String> INCOMPLETE_DATA_COLUMNS = Arrays.asList("2602", "2603", "3014");
}
