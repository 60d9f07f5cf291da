/*
 * Redis key names: a cache of cancelled work splits, geo points, equipment properties, data
 * forwarding addresses and devices, and electronic fences. The keys ending in a colon are
 * prefixes; a caller appends a forwarding number or device id to form the full set key, for
 * example NRMV_FENCE_VEHICLE_PREFIX plus a device id.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

public class RedisConstant {

    /**
     * 缓存已经撤销取消的作业任务
     */
    public final static String FARM_WORK_CANCEL_SPLIT_CACHE = "nrmv:farmwork:cancelsplit";

    /**
     * 作业点位(geo)，HDFS 点位文件同步而来，历史作业分布热力图读取
     */
    public static final String NRMV_GEO = "nrmv:geo";

    /**
     * 农机装备相关属性信息
     */
    public static final String NRMV_EQUIPMENT_PROPERTIES = "nrmv:equipment:properties";

    /**
     * 数据转发地址：hash，field 为转发编号，value 为地址信息 json
     */
    public static final String NRMV_TRANSMIT_ADDRESS = "nrmv:transmit:address";

    /**
     * 数据转发设备号：set，键为前缀加转发编号
     */
    public static final String NRMV_TRANSMIT_DETAILS_PREFIX = "nrmv:transmit:details:";

    /**
     * 电子围栏信息：hash，field 为围栏id，value 为围栏信息 json
     */
    public static final String NRMV_FENCE_INFO = "nrmv:fence:info";

    /**
     * 车辆绑定的电子围栏：set，键为前缀加设备号，成员为围栏id
     */
    public static final String NRMV_FENCE_VEHICLE_PREFIX = "nrmv:fence:vehicle:";
}
