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
    public static final String MINIO_HTTPS = "https://";

    /**
     * 日期格式（表名后缀、告警键中的日期）
     */
    public static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyyMMdd");

    /**
     * 统计初始值
     */
    public static final Double DOUBLE_0 = 0D;
    public static final Double DOUBLE_00 = 0.0D;
    public static final Double DOUBLE_000 = 0.00D;
    public static final Long LONG_0 = 0L;

    /**
     * 时间格式（行键中的时间）、月格式（月表名后缀）
     */
    public static final String DATETIME_FORMAT = "yyyyMMddHHmmss";
    public static final String MONTH_FORMAT = "yyyyMM";

    /**
     * 实时信息列表保留的字段
     */
    public static final List<String> returnFields = Arrays.asList("did", "2602", "2603", "3014", "GPSDateTime", "jobFlag", "jobVehicleStatus");

    /**
     * taos 图片查询：设备号、开始时间、结束时间（TDengine 与 MySQL 通用）
     */
    public static final String taosSelectImagesSql = "select name, to_char(ts, 'yyyymmddhh24miss') as ts from image where did = '{}' and ts >= '{}' and ts <= '{}' order by ts";

    /**
     * taos 历史轨迹查询（TDengine 与 MySQL 通用）
     */
    public static final String taosSelectHistorySql = "<script>select *, to_char(ts, 'yyyymmddhh24miss') as rowTime from farm_can"
            + " where did = #{did} and ts &gt;= #{startTime} and ts &lt;= #{endTime}"
            + " order by ts <if test='reversed'>desc</if> limit #{pageSize}</script>";
}
