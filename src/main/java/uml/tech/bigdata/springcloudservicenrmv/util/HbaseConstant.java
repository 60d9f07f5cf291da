/*
 * Names of HBase tables, their column families and their column qualifiers for the work, vehicle
 * data, config, command, work trail and image stores.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

/**
 * hbase列常量类
 *
 */
public class HbaseConstant {
    /**##################各种汇总字段##################################*/

    /**
     * 父行键
     */
    public static final String FIDEL_PARENTROWKEY = "parentRowKey";
    /**
     * 作物类型
     */
    public static final String FIDEL_10006 = "10006";

    /**
     * 地片位置
     */
    public static final String FIDEL_10007 = "10007";
    /**
     * The qualifier is kept as the literal string fixFlag, matching the field name.
     */
    public static final String FIDEL_FIX_FLAG = "fixFlag";


    /**
     * This is the literal name "rowKey", used as a column or field name, not a row key value.
     */
    public static final String ROW_KEY = "rowKey";


    /**
     * 任务表
     */
    public static final String FARM_WORK = "farm_work";
    /**
     * 任务作业明细表
     */
    public static final String FARM_WORK_SPLIT = "nrmv_work_split";
    /**
     * 任务作业明细表列族名称
     */
    public static final String FARM_WORK_SPLIT_FAMILY_NAME = "f";

    /**
     * Column family for FARM_WORK; the split and trail tables use "f" instead.
     */
    public static final String FARM_WORK_FAMILY_NAME = "work";

    /**
     * 车辆上报数据表及列族，行键 did_yyyyMMddHHmmss
     */
    public static final String FARM_CAN = "farm_can";
    /**
     * The time part of these row keys follows Constant.DATETIME_FORMAT, so a key is the device id,
     * an underscore and 14 digits.
     */
    public static final String FARM_CAN_FAMILY_NAME = "can";

    /**
     * 设备注册/配置信息表及列族，行键 did_yyyyMMddHHmmss
     */
    public static final String FARM_CONFIG = "farm_config";
    public static final String FARM_CONFIG_FAMILY_NAME = "config";

    /**
     * 设备下发指令表及列族，行键 did_yyyyMMddHHmmss
     */
    public static final String FARM_COMMAND = "farm_command";
    public static final String FARM_COMMAND_FAMILY_NAME = "command";


    /**
     *  作业轨迹表
     */
    public static final String HBASE_NRMV_WORK_TRAIL_TABLE_NAME = "nrmv_work_trail";
    /**
     *  作业轨迹表列族
     */
    public static final String HBASE_NRMV_WORK_TRAIL_FAMILY_NAME = "f";

    /**
     * row_key
     */
    public static final String HBASE_NRMV_WORK_TRAIL_TOTAL  = "total";

    /**
     * column_profix
     */
    public static final String HBASE_NRMV_WORK_TRAIL_COLUMN_PROFIX  = "C";


    /**
     * Same table name as the one read by Constant.taosSelectImagesSql.
     */
    public static final String HBASE_IMAGE_TABLE_NAME = "image";
    public static final String HBASE_IMAGE_DEL_FLAG = "isDel";


    /**
     * Holds the same string as FIDEL_10007, so both constants address one column.
     */
    public static final String FARM_WORK_CHECK_JOB_AREA = "10007";
    /**
     * Holds the same string as FIDEL_10006, so both constants address one column.
     */
    public static final String FARM_WORK_CHECK_FLAG = "10006";

}
