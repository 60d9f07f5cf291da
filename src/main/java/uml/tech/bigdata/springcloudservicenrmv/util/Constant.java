package uml.tech.bigdata.springcloudservicenrmv.util;

import cn.hutool.core.date.format.FastDateFormat;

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
}
