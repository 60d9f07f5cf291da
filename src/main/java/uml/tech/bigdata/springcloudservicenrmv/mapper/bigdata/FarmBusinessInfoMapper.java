/*
 * Declares MyBatis queries over the bigdata datasource that link device records in
 * farm_business_info to statistics, work and photo-log tables. Most queries scope devices the same
 * way: a non-empty groupId matches either group_id exactly or, when cascade is true, any
 * group_path containing "#groupId#", so that subgroups are included. Statistics tables are passed
 * in by name and spliced into the SQL as literal text, so callers choose the day or period table.
 * Paged methods take a MyBatis-Plus Page first; MyBatis-Plus uses it to page the query and fills
 * it with the result.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmBusinessInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ErrorMsgParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineTotalParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlinesByDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.RealTimesParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.PhotoLogParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.PhotoLogResult;

@Component
@DS("bigdata")
public interface FarmBusinessInfoMapper {

    /**
     * Returns the did of each row whose platform equals the given number, without removing
     * duplicates.
     */
    @Select("select did from farm_business_info where platform = #{platform}")
    List<String> selectDidByPlatform(@Param("platform") int platform);

    /**
     * "where 1=1" lets each optional filter begin with "and". The did text is searched as a
     * substring of lpn, did and vin, so "A1" matches any of the three containing it.
     * vehicleTypeIdList is skipped only when null; an empty list still renders the in clause with
     * nothing between the parentheses.
     */
    @Select({"<script>",
        " SELECT ",
        " did, vin, lpn ,vid ,vehicle_type_id as vehicleTypeId, vehicle_type_name as vehicleTypeName",
        " FROM ",
        " farm_business_info ",
        " where 1=1",
        "<if test=\"did != null and did != ''\">",
        " and (lpn like CONCAT('%',#{did},'%') or did like CONCAT('%',#{did},'%') or vin like CONCAT('%',#{did},'%'))",
        "</if>",
        "<if test=\"groupId !=null and groupId !=''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " and group_path like concat(concat('%#', #{groupId}),'#%')",
        "</when>",
        "<otherwise>",
        " and group_id = #{groupId}",
        "</otherwise>",
        "</choose>",
        "</if>",
        "<if test='vehicleTypeIdList != null'>",
        " and vehicle_type_id in ",
        "<foreach collection='vehicleTypeIdList' item='item' open='(' separator=',' close=')'> #{item} </foreach>",
        "</if>",
        "</script>"
    })
    List<FarmBusinessInfo> getFarmBusinessInfo(RealTimesParam param);

    /**
     * The where tag drops the clause entirely when groupId is null or empty, so every row in the
     * table is returned in that case.
     */
    @Select({"<script>",
        "SELECT ",
        " did, lpn, vin , vid",
        " FROM",
        " farm_business_info",
        " <where>",
        "<if test=\"groupId !=null and groupId !=''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " group_path like concat(concat('%#', #{groupId}),'#%')",
        "</when>",
        "<otherwise>",
        " group_id = #{groupId}",
        "</otherwise>",
        "</choose>",
        "</if>",
        "</where>",
        "</script>"
    })
    List<FarmBusinessInfo> getFarmBusinessInfoByGroupId(@Param("groupId") String groupId, @Param("cascade") boolean cascade);

    /**
     * The where tag removes the leading "and" of the did condition when no group filter comes
     * before it. With both filters empty, every distinct did is returned.
     */
    @Select({"<script>",
        "SELECT ",
        " DISTINCT did",
        " FROM",
        " farm_business_info",
        " <where>",
        "<if test=\"groupId !=null and groupId !=''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " group_path like concat(concat('%#', #{groupId}),'#%')",
        "</when>",
        "<otherwise>",
        " group_id = #{groupId}",
        "</otherwise>",
        "</choose>",
        "</if>",
        "<if test=\"did != null and did != ''\">",
        " and did = #{did}",
        "</if>",
        "</where>",
        "</script>"
    })
    List<String> getDidsByOrgId(LastestInfoParam param);

    /**
     * BETWEEN on string columns compares text and includes both ends, so "A10" falls between "A1"
     * and "A2" even though its numeric suffix is larger.
     */
    @Select("select distinct did from farm_business_info where did between #{startDid} and #{endDid}")
    List<String> getDidsBetween(@Param("startDid") String startDid, @Param("endDid") String endDid);

    /**
     * Lists distinct devices whose row in the named table has runState '1', joined to
     * farm_business_info only so the group filter can apply. tableName is spliced as raw text, so
     * it must be a valid table name.
     */
    @Select({"<script>",
        " SELECT ",
        " DISTINCT A.did",
        " FROM",
        " farm_business_info B,${tableName} AS A",
        " where",
        " A.did = B.did",
        " and A.runState = '1'",
        "<if test=\"groupId !=null and groupId !=''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " and B.group_path like concat(concat('%#',#{groupId}),'#%')",
        "</when>",
        "<otherwise>",
        " and B.group_id = #{groupId}",
        "</otherwise>",
        "</choose>",
        "</if>",
        "</script>"
    })
    List<String> getDidsByParam(OnlinesByDayParam param);

    /**
     * A did value takes precedence over groupId, and didList then narrows the result further.
     * Depth and pass percentage are stored as running totals and divided here by the position
     * count, giving 0 when the count is 0; for example, totalDepth 300 over 20 positions yields
     * 15. jobTime is divided by 60 before it is returned.
     */
    @Select({"<script>",
        "select ",
        "A.did,",
        "A.jobArea as jobArea,",
        "A.jobTime/60 as jobTime,",
        "A.mileage as mileage,",
        "case when A.totalPositionsSum =0 then 0 else ",
        "A.totalDepth/A.totalPositionsSum end as totalDepth,",
        "case when ",
        "A.totalPositionsSum =0 then 0 else ",
        "A.totalPercentOfPass/A.totalPositionsSum end as totalPercentOfPass,",
        "A.totalPositionsSum as totalPositionsSum,",
        "A.totalDryingWeight as totalDryingWeight,",
        "A.totalBundleWeight as totalBundleWeight,",
        "A.totalBundles as totalBundles,",
        "A.totalDose as totalDose,",
        "A.totalFertilization as totalFertilization,",
        "A.totalPlotYield as totalPlotYield",
        " from",
        " ${param.tableName} AS A",
        " where 1=1",
        "<choose>",
        "<when test=\"param.did !=null and param.did !=''\">",
        " and A.did = #{param.did}",
        "</when>",
        "<otherwise>",
        "<if test=\"param.groupId != null and param.groupId != ''\">",
        "<choose>",
        "<when test=\"param.cascade == true\">",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_path like concat(concat('%#',#{param.groupId}), '#%'))",
        "</when>",
        "<otherwise>",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_id = #{param.groupId})",
        "</otherwise>",
        "</choose>",
        "</if>",
        "</otherwise>",
        "</choose>",
        "<if test='param.didList != null'>",
        " and A.did in ",
        "<foreach collection='param.didList' item='item' open='(' separator=',' close=')'> #{item} </foreach>",
        "</if>",
        "</script>"
    })
    Page<FarmStatisticsInfo> getStatisticsInfo(Page<FarmStatisticsInfo> page, @Param("param") StatisticsInfoParam param);

    /**
     * The query matches getStatisticsInfo clause for clause but accepts any IPage implementation,
     * so callers can pass their own page type.
     */
    @Select({"<script>",
        "select ",
        "A.did,",
        "A.jobArea as jobArea,",
        "A.jobTime/60 as jobTime,",
        "A.mileage as mileage ,",
        " case when A.totalPositionsSum =0 then 0 else ",
        " A.totalDepth/A.totalPositionsSum end as totalDepth,",
        " case when A.totalPositionsSum =0 then 0 else ",
        " A.totalPercentOfPass/A.totalPositionsSum end as totalPercentOfPass,",
        "A.totalPositionsSum as totalPositionsSum,",
        "A.totalDryingWeight as totalDryingWeight,",
        "A.totalBundleWeight as totalBundleWeight,",
        "A.totalBundles as totalBundles,",
        "A.totalDose as totalDose,",
        "A.totalFertilization as totalFertilization,",
        "A.totalPlotYield as totalPlotYield",
        " from",
        " ${param.tableName} AS A",
        " where 1=1",
        "<choose>",
        "<when test=\"param.did !=null and param.did !=''\">",
        " and A.did = #{param.did}",
        "</when>",
        "<otherwise>",
        "<if test=\"param.groupId != null and param.groupId != ''\">",
        "<choose>",
        "<when test=\"param.cascade == true\">",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_path like concat(concat('%#',#{param.groupId}), '#%'))",
        "</when>",
        "<otherwise>",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_id = #{param.groupId})",
        "</otherwise>",
        "</choose>",
        "</if>",
        "</otherwise>",
        "</choose>",
        "<if test='param.didList != null'>",
        " and A.did in ",
        "<foreach collection=\"param.didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        "#{item}",
        "</foreach>",
        "</if>",
        "</script>"
    })
    Page<FarmStatisticsInfo> getStatisticsInfoDay(IPage<FarmStatisticsInfo> page, @Param("param") StatisticsInfoParam param);

    /**
     * Stacks every table in tableNames with union all and groups the rows by did, so those tables
     * must expose compatible columns for select *. Averages come from the ratio of the sums, not
     * from a mean of daily averages: day one with depth 300 over 20 positions and day two with 100
     * over 5 give 400/25 = 16, not 17.5. The choose takes did first, then a cascading group, then
     * a plain group match; didList is ignored here.
     */
    @Select({"<script>",
        "select A.did,",
        "sum(A.jobArea) as jobArea,",
        "sum(A.jobTime)/60 as jobTime,",
        "sum(A.mileage) as mileage,",
        "case when sum(A.totalPositionsSum) = 0 then 0 else sum(A.totalDepth)/sum(A.totalPositionsSum) end as totalDepth,",
        "case when sum(A.totalPositionsSum) = 0 then 0 else sum(A.totalPercentOfPass)/sum(A.totalPositionsSum) end as totalPercentOfPass,",
        "sum(A.totalPositionsSum) as totalPositionsSum,",
        "sum(A.totalDryingWeight) as totalDryingWeight,",
        "sum(A.totalBundleWeight) as totalBundleWeight,",
        "sum(A.totalBundles) as totalBundles,",
        "sum(A.totalDose) as totalDose,",
        "sum(A.totalFertilization) as totalFertilization,",
        "sum(A.totalPlotYield) as totalPlotYield",
        " from (",
        "<foreach collection='tableNames' item='t' separator=' union all '>select * from ${t}</foreach>",
        ") AS A where 1=1",
        "<choose>",
        "<when test=\"param.did !=null and param.did !=''\"> and A.did = #{param.did}</when>",
        "<when test=\"param.groupId != null and param.groupId != '' and param.cascade == true\">",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_path like concat(concat('%#',#{param.groupId}), '#%'))",
        "</when>",
        "<when test=\"param.groupId != null and param.groupId != ''\">",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_id = #{param.groupId})",
        "</when>",
        "</choose>",
        " group by A.did",
        "</script>"
    })
    Page<FarmStatisticsInfo> getStatisticsInfoRange(Page<FarmStatisticsInfo> page, @Param("param") StatisticsInfoParam param, @Param("tableNames") List<String> tableNames);

    /**
     * Counts rows with runState '1', not distinct devices, so a device listed twice in the table
     * is counted twice. An empty groupId counts every online row in the table.
     */
    @Select({"<script>",
        "select count(A.did) from ${tableName} A",
        " where A.runState = '1'",
        "<if test=\"groupId !=null and groupId !=''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " and A.did in (select DISTINCT B.did from",
        " farm_business_info B where",
        " B.group_path like concat(concat('%#',#{groupId}), '#%'))",
        "</when>",
        "<otherwise>",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_id = #{groupId})",
        "</otherwise>",
        "</choose>",
        "</if>",
        "</script>"
    })
    Integer getOnlineTotal(OnlineTotalParam param);

    /**
     * Collapses the selected devices into one totals row; with didList null, the whole table is
     * summed. No group filter is applied here, so callers must narrow the devices through didList.
     */
    @Select({"<script>",
        "select ",
        "sum(A.jobArea) as jobArea,",
        "sum(A.jobTime)/60 as jobTime,",
        "sum(A.mileage) as mileage,",
        "sum(A.totalPositionsSum) as totalPositionsSum,",
        "sum(A.totalPercentOfPass)/sum(A.totalPositionsSum) as totalPercentOfPass,",
        "sum(A.totalDryingWeight) as totalDryingWeight,",
        "sum(A.totalBundleWeight) as totalBundleWeight,",
        "sum(A.totalBundles) as totalBundles,",
        "sum(A.totalDose) as totalDose,",
        "sum(A.totalFertilization) as totalFertilization,",
        "sum(A.totalPlotYield) as totalPlotYield",
        " from",
        " ${tableName} AS A",
        " where 1=1",
        "<if test=\"didList != null\">",
        " and A.did in ",
        "<foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</if>",
        "</script>"
    })
    FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam param);

    /**
     * When didList is null, this method falls back to a group filter, and unlike the other methods
     * it has no emptiness test on groupId, so a group condition is applied in every case. Unlike
     * getStatisticsSum, it returns no depth, pass or position columns.
     */
    @Select({"<script>",
        "select sum(A.jobArea) as jobArea, sum(A.jobTime)/60 as jobTime,",
        "sum(A.mileage) as mileage,",
        "sum(A.totalDryingWeight) as totalDryingWeight,",
        "sum(A.totalBundleWeight) as totalBundleWeight,",
        "sum(A.totalBundles) as totalBundles,",
        "sum(A.totalDose) as totalDose,",
        "sum(A.totalFertilization) as totalFertilization,",
        "sum(A.totalPlotYield) as totalPlotYield",
        " from ${tableName} AS A where 1=1",
        "<choose>",
        "<when test=\"didList !=null\">",
        " and A.did in ",
        "<foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</when>",
        "<otherwise>",
        "<choose>",
        "<when test=\"cascade == true\"> and A.did in (select DISTINCT B.did from farm_business_info B where",
        " B.group_path like concat(concat('%#',#{groupId}), '#%')) </when>",
        "<otherwise> and A.did in (select DISTINCT B.did from farm_business_info B where",
        " B.group_id = #{groupId})",
        "</otherwise>",
        "</choose>",
        "</otherwise>",
        "</choose>",
        "</script>"
    })
    FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam param);

    /**
     * The inner select distinct removes rows that repeat the same job fields before they are
     * summed, so a job reported twice is counted once. Only rows whose jobEndTime text starts with
     * the server's current date as year, month and day digits are kept. The outer columns use
     * names such as dryingWeight and fertilizationTotal rather than the total-prefixed names used
     * elsewhere.
     */
    @Select({"<script>",
        "select ",
        "sum(a.jobArea) as jobArea,",
        "sum(a.jobTime)/60 as jobTime,",
        "sum(dryingWeight) as dryingWeight,",
        "sum(bundleWeight) as bundleWeight,",
        "sum(bundles) as bundles,",
        "sum(totalDose) as totalDose,",
        "sum(fertilizationTotal) as fertilizationTotal,",
        "sum(totalPlotYield) as totalPlotYield",
        " from ",
        " (select distinct jobArea,jobStartTime,jobEndTime,jobTime,did,",
        "	totalPlotYield,",
        "	totalDose,",
        "	bundleWeight,",
        "	bundles,",
        "	fertilizationTotal,",
        "	dryingWeight",
        "	from ",
        "	${tableName} A ",
        " where 1=1",
        " and jobEndTime like concat(DATE_FORMAT(now(),'%Y%m%d'),\"%\")",
        "<if test=\"didList != null\">",
        " and A.did in ",
        "<foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</if>",
        ") a",
        "</script>"
    })
    FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam param);

    /**
     * Counts farm_statistics rows for each software version among the given devices, and reports a
     * null version under a fixed label. Because the dids list is rendered without a null check, it
     * must contain at least one item for the in clause to be valid.
     */
    @Select({"<script>",
        " select ",
        " case when softwareVersion is null then '无' else softwareVersion end as softwareVersion,",
        " count(1) as count",
        " from farm_statistics where did",
        " in ",
        "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        " group by softwareVersion",
        "</script>"
    })
    List<FarmStatisticsInfo> getSoftwareVersionStatistics(@Param("dids") List<String> dids);

    /**
     * Groups by hardware version with the same null-label and non-empty-list rules as the software
     * version count.
     */
    @Select({"<script>",
        "select ",
        " case when hardwareVersion is null then '无' else hardwareVersion end as hardwareVersion,",
        " count(1) as count",
        " from farm_statistics where did",
        " in ",
        "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        " group by hardwareVersion",
        "</script>"
    })
    List<FarmStatisticsInfo> getHardwareVersionStatistics(@Param("dids") List<String> dids);

    /**
     * Returns one row per matching farm_statistics row, with a null version replaced by the same
     * fixed label as the counting queries.
     */
    @Select({"<script>",
        "select ",
        " case when hardwareVersion is null then '无' else hardwareVersion end as hardwareVersion,",
        " case when softwareVersion is null then '无' else softwareVersion end as softwareVersion,",
        "did as did",
        " from farm_statistics",
        " where did in ",
        "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</script>"
    })
    List<FarmStatisticsInfo> getVersionsByDids(@Param("dids") List<String> dids);


    /**
     * The type is compared against '1'.toString() because OGNL reads a single-quoted single
     * character as a char, and a plain comparison with a String type would not match. Each type
     * selects one measure with its first and last values, and it keeps rows outside a range: for
     * type 3, jobTime 90000 gives 90000/60/60 = 25, which is over 24, so the row is kept. Any
     * other type selects every column with no range filter. CDATA stops the < and > signs from
     * being parsed as XML.
     */
    @Select({"<script>",
        " select ",
        "<choose>",
        "<when test=\"type == '1'.toString()\">",
        " did, mileage, firstMileage, lastMileage",
        "</when>",
        "<when test=\"type == '2'.toString()\">",
        "did, jobArea, firstJobArea, lastJobArea",
        "</when>",
        "<when test=\"type == '3'.toString()\">",
        "did, jobTime, firstJobTime, lastJobTime",
        "</when>",
        "<otherwise>",
        "*",
        "</otherwise>",
        "</choose>",
        " from ${tableName} where 1=1",
        "<if test=\"type == '1'.toString()\">",
        " <![CDATA[ ",
        "and mileage is not null and (mileage < 0 or mileage > 1000)",
        " ]]> ",
        "</if>",
        "<if test=\"type == '2'.toString()\">",
        " <![CDATA[ ",
        " and jobArea is not null and (jobArea < 0 or jobArea > 3000)",
        " ]]> ",
        "</if>",
        "<if test=\"type == '3'.toString()\">",
        " <![CDATA[ ",
        "and jobTime is not null and (jobTime < 0 or jobTime/60/60 > 24)",
        " ]]> ",
        "</if>",
        " and did in ",
        "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</script>"
    })
    List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam param);

    /**
     * Reads every column from the named table for one device. A single-row result is expected, so
     * MyBatis throws an exception if the did matches more than one row.
     */
    @Select({"select * from ${tname} where did = #{did}"})
    FarmStatisticsInfo getCoodinateFlag(@Param("tname") String tname, @Param("did") String did);

    /**
     * Totals area, time and mileage for each vehicle model within one group; the group condition
     * is always rendered, so groupId should be set. The modelIds list must be non-empty for the in
     * clause to be valid.
     */
    @Select({"<script>",
        "select B.vehicle_model_id as modelId,",
        "sum(A.jobArea) as jobArea,",
        "sum(A.jobTime)/60 as jobTime,",
        "sum(A.mileage) as mileage",
        " from ${tname} A, farm_business_info B where ",
        " A.did = B.did",
        "<choose>",
        "<when test=\"cascade == true\">",
        " and B.group_path like ",
        " concat(concat('%#',#{groupId}),'#%') ",
        "</when>",
        "<otherwise>",
        " and B.group_id = #{groupId} ",
        "</otherwise>",
        "</choose>",
        " and B.vehicle_model_id in ",
        "<foreach collection=\"modelIds\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        " group by B.vehicle_model_id",
        "</script>"
    })
    List<FarmStatisticsInfo> getStatisticsGroupByModel(@Param("groupId") String groupId, @Param("tname") String tname, @Param("cascade") boolean cascade, @Param("modelIds") List<String> modelIds);

    /**
     * Looks up one farm_work row by its id and returns its device, job times and the TIME column.
     */
    @Select({"select did,jobEndTime, jobStartTime, TIME from farm_work where id = #{uuid}"})
    FarmStatisticsInfo getDidAndJobEndTime(@Param("uuid") String uuid);

    /**
     * Reads the lk value together with the device and job times for the same farm_work row that
     * updateWorkLK writes.
     */
    @Select({"select did, jobEndTime,jobStartTime, lk from farm_work where id = #{uuid}"})
    FarmStatisticsInfo getWorkLK(@Param("uuid") String uuid);

    /**
     * Returns the number of rows updated, which is 0 when no farm_work row has this id.
     */
    @Update({"update farm_work set lk = #{lk} where id = #{uuid}"})
    int updateWorkLK(@Param("uuid") String uuid, @Param("lk") String lk);


    /**
     * The join to farm_business_info supplies the model id used for grouping, while the group
     * filter runs as a separate subquery on did. The Java + joins the closing if tag and " group
     * by" into one array element, so the SQL text stays the same as if they were written as two
     * elements. The group, device and model filters are all optional and can be combined freely.
     */
    @Select({"<script>",
        "select ",
        "sum(A.jobArea) as jobArea,",
        "sum(A.jobTime)/60 as jobTime,",
        "sum(A.mileage) as mileage,",
        "B.vehicle_model_id as modelId",
        " from ${tableName} AS A, farm_business_info B where A.did = B.did",
        "<if test=\"groupId != null and groupId != ''\">",
        "<choose>",
        "<when test=\"cascade == true\">",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_path like concat(concat('%#',#{groupId}), '#%'))",
        "</when>",
        "<otherwise>",
        " and A.did in (select DISTINCT B.did from farm_business_info B where B.group_id = #{groupId})",
        "</otherwise>",
        "</choose>",
        "</if>",
        "<if test=\"didList != null\">",
        " and A.did in ",
        "<foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</if>",
        "<if test=\"modelIds != null\">",
        " and vehicle_model_id in ",
        "<foreach collection=\"modelIds\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</if> " +
        " group by B.vehicle_model_id",
        "</script>"
    })
    List<FarmStatisticsInfo> getStatisticsInfoModelDay(StatisticsInfoParam param);

    /**
     * Lists each distinct device that has a row in the named table and a farm_business_info entry,
     * optionally narrowed by device list and model list.
     */
    @Select({"<script>",
        "select ",
        "DISTINCT A.did ",
        " from ${tableName} AS A, farm_business_info B where ",
        "A.did = B.did",
        "<if test=\"didList != null\">",
        " and A.did in ",
        "<foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        "#{item}",
        "</foreach>",
        "</if>",
        "<if test=\"modelIds != null\">",
        " and vehicle_model_id in ",
        "<foreach collection=\"modelIds\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
        " #{item} ",
        "</foreach>",
        "</if>",
        "</script>"
    })
    List<FarmStatisticsInfo> getStatisticsInfoOnline(StatisticsInfoParam param);

    /**
     * The day is matched as a prefix of the updateTime text, and results come back newest first.
     * The script wrapper adds no dynamic tags here.
     */
    @Select({"<script>",
        "select * from farm_command_photo_log where did = #{param.did} and updateTime like CONCAT(#{param.day},'%') order by updateTime desc",
        "</script>"})
    List<PhotoLogResult> getPhotoLog(@Param("param") PhotoLogParam param);

}
