package uml.tech.bigdata.springcloudservicenrmv.util;

/**
 * Redis keys; they share the "nrmv:" prefix with Constant.SAVE_DID and NRMV_GRO.
 */
public class RedisConstant {

    /**
     * 缓存已经撤销取消的作业任务
     */
    public final static String FARM_WORK_CANCEL_SPLIT_CACHE = "nrmv:farmwork:cancelsplit";

    /**
     * 农机装备相关属性信息
     */
    public static final String NRMV_EQUIPMENT_PROPERTIES = "nrmv:equipment:properties";
}
