/*
 * Reads per-device farm statistics from the bigdata data source and maintains the
 * farm_equipment_info table. The report queries add up the same work columns over a chosen table.
 * They work either on an explicit list of device ids or on the devices of a group found in
 * farm_business_info. There, a cascade flag widens an exact group_id match to any group_path that
 * holds the id between '#' marks. Table names are spliced into the SQL as ${} text, so a caller
 * picks a period table and can first ask selectCountTable whether it exists in the current schema.
 * The equipment methods form an upsert, read, list and delete set keyed by equipment_id.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.EquimentProperties;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;

/**
 * Only getStatisticsInfoModelDay groups rows, so every other summing query returns one row even
 * when no device matches. The _Total to _Day lists then hold one element with NULL sums, while the
 * group queries use IFNULL to give zeros. jobTime is the sum divided by 60, so 150 becomes 2.5.
 * totalPercentOfPass is weighted by positions: 90 and 45 over 100 and 50 give 135/150 = 0.9, and a
 * zero position sum gives NULL. With cascade on, group 7 matches path #1#7# but not #17#. Each
 * foreach over dids, didList or modelIds needs a non-empty list, because an empty one renders in
 * (), which MySQL rejects.
 */
@Component
@DS("bigdata")
public interface FarmBusinessInfoMapperV2 {
    /**
     * 查询设备今日统计信息
     *
     * @param did
     * @return
     */
    @Select({
            "<script>",
            "select IFNULL(totalPowerConsumption,0) as totalPowerConsumption, IFNULL(runTime,0) as runTime from ${tableName} where did = #{did}",
            "</script>"
    })
    FarmStatisticsInfo selectDayStatistics(@Param("tableName") String tableName, @Param("did") String did);


    /**
     * 获取当前租户下所有设备的汇总报表数据
     *
     * @param dids
     * @return
     */
    @Select({
            "<script>",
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
            "sum(A.totalPlotYield) as totalPlotYield,",
            "sum(A.totalFuelConsumption) as totalFuelConsumption",
            " from",
            " farm_statistics AS A",
            " where 1=1",
            " and A.did in ",
            "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
            " #{item} ",
            "</foreach>",
            "</script>"
    })
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Total(@Param("dids") List<String> dids);



    /**
     * 获取当前租户下所有设备的年度统计报表数据
     *
     * @param dids
     * @return
     */
    @Select({
            "<script>",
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
            "sum(A.totalPlotYield) as totalPlotYield,",
            "sum(A.totalFuelConsumption) as totalFuelConsumption",
            " from",
            " ${tname} AS A",
            " where 1=1",
            " and A.did in ",
            "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
            " #{item} ",
            "</foreach>",
            "</script>"
    })
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Year(@Param("dids") List<String> dids,@Param("tname") String tname);


    /**
     * 获取当前租户下所有设备的月度统计报表数据
     *
     * @param dids
     * @return
     */
    @Select({
            "<script>",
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
            "sum(A.totalPlotYield) as totalPlotYield,",
            "sum(A.totalFuelConsumption) as totalFuelConsumption",
            " from",
            " ${tname} AS A",
            " where 1=1",
            " and A.did in ",
            "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
            " #{item} ",
            "</foreach>",
            "</script>"
    })
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Month(@Param("dids") List<String> dids,@Param("tname") String tname);


    /**
     * 获取当前租户下所有设备的周度统计报表数据
     *
     * @param dids
     * @return
     */
    @Select({
            "<script>",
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
            "sum(A.totalPlotYield) as totalPlotYield,",
            "sum(A.totalFuelConsumption) as totalFuelConsumption",
            " from",
            " ${tname} AS A",
            " where 1=1",
            " and A.did in ",
            "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
            " #{item} ",
            "</foreach>",
            "</script>"
    })
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Week(@Param("dids") List<String> dids,@Param("tname") String tname);

    /**
     * 获取当前租户下所有设备的日度统计报表数据
     *
     * @param dids
     * @return
     */
    @Select({
            "<script>",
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
            "sum(A.totalPlotYield) as totalPlotYield,",
            "sum(A.totalFuelConsumption) as totalFuelConsumption",
            " from",
            " ${tname} AS A",
            " where 1=1",
            " and A.did in ",
            "<foreach collection=\"dids\" item=\"item\" open=\"(\" separator=\",\" close=\")\">",
            " #{item} ",
            "</foreach>",
            "</script>"
    })
    public List<FarmStatisticsInfo> getStatisticsInfoByDids_Day(@Param("dids") List<String> dids,@Param("tname") String tname);

    /**
     * 根据组ID获取该组下所属设备ID
     *
     * @param lastestInfoParam
     * @return
     */
    @Select({
            "<script>",
            "SELECT",
            "        DISTINCT did",
            "        FROM",
            "        farm_business_info",
            "        <where>",
            "            <if test=\"groupId !=null and groupId !=''\">",
            "                <choose>",
            "                    <when test=\"cascade == true\">",
            "                        group_path like concat(concat('%#', #{groupId}),'#%')",
            "                    </when>",
            "                    <otherwise>",
            "                        group_id = #{groupId}",
            "                    </otherwise>",
            "                </choose>",
            "            </if>",
            "            <if test=\"did != null and did != ''\">",
            "                and did = #{did}",
            "            </if>",
            "        </where>",
            "</script>"
    })
    List<String> getDidsByOrgId(LastestInfoParam lastestInfoParam);


    /**
     * 查询数据表是否已存在
     *
     * @param tableName
     * @return
     */
    @Select({
            "<script>",
            "        select",
            "        COUNT(1)",
            "        from",
            "        information_schema.tables",
            "        where table_schema = database() and table_name = #{tableName}",
            "</script>"
    })
    Long selectCountTable(@Param("tableName") String tableName);


    /**
     * 分车型统计汇总信息
     *
     * @param statisticsInfoParam
     * @return
     */
    @Select({
            "<script>",
            "select",
            "        sum(A.jobArea) as jobArea,",
            "        sum(A.jobTime)/60 as jobTime,",
            "        sum(A.mileage) as mileage,",
            "        B.vehicle_model_id as modelId",
            "        from",
            "        ${tableName} AS A, farm_business_info B where A.did = B.did",
            "        <if test=\"groupId != null and groupId != ''\">",
            "            <choose>",
            "                <when test=\"cascade == true\">",
            "                    and A.did in (select DISTINCT B.did from",
            "                    farm_business_info B where B.group_path like concat(concat('%#',",
            "                    #{groupId}), '#%'))",
            "                </when>",
            "                <otherwise>",
            "                    and A.did in (select DISTINCT B.did from",
            "                    farm_business_info B where B.group_id = #{groupId})",
            "                </otherwise>",
            "            </choose>",
            "        </if>",
            "        <if test=\"didList != null\">",
            "            and A.did in",
            "            <foreach collection=\"didList\" item=\"item\" open=\"(\" separator=\",\"",
            "                     close=\")\">",
            "                #{item}",
            "            </foreach>",
            "        </if>",
            "        <if test=\"modelIds != null\">",
            "            and vehicle_model_id in",
            "            <foreach collection=\"modelIds\" item=\"item\" open=\"(\"",
            "                     separator=\",\" close=\")\">",
            "                #{item}",
            "            </foreach>",
            "        </if>",
            "        group by B.vehicle_model_id",
            "</script>"
    })
    List<FarmStatisticsInfo> getStatisticsInfoModelDay(StatisticsInfoParam statisticsInfoParam);


    /**
     * 获取该组统计汇总信息
     *
     * @param statisticsInfoParam
     * @return
     */
    @Select({
            "<script>",
            "select",
            "            IFNULL(sum(A.jobArea),0) as jobArea,",
            "            IFNULL(sum(A.jobTime)/60,0) as jobTime,",
            "            IFNULL(sum(A.mileage),0) as mileage",
            "        from",
            "        ${tableName} AS A, farm_business_info AS B",
            "        where A.did = B.did",
            "        <if test=\"groupId != null and groupId != ''\">",
            "            <choose>",
            "                <when test=\"cascade == true\">",
            "                    and B.group_path like concat(concat('%#',#{groupId}), '#%')",
            "                </when>",
            "                <otherwise>",
            "                    and B.group_id = #{groupId}",
            "                </otherwise>",
            "            </choose>",
            "        </if>",
            "",
            "        <if test=\"modelIds != null\">",
            "            and B.vehicle_model_id in",
            "            <foreach collection=\"modelIds\" item=\"item\" open=\"(\" separator=\",\"",
            "                     close=\")\">",
            "                #{item}",
            "            </foreach>",
            "        </if>",
            "</script>"
    })
    FarmStatisticsInfo getMonthStatistics(StatisticsInfoParam statisticsInfoParam);

    /**
     * 查询年度相对比较数据
     *
     * @param tableName
     * @return
     */
    @Select({
            "<script>",
            "select",
            "        IFNULL(sum(A.jobArea),0) as jobArea,",
            "        IFNULL(sum(A.jobTime)/60,0) as jobTime,",
            "        IFNULL(sum(A.mileage),0) as mileage",
            "        from",
            "        ${tableName} AS A, farm_business_info AS B",
            "        where A.did = B.did",
            "        <if test=\"groupId != null and groupId != ''\">",
            "            and B.group_path like concat(concat('%#',#{groupId}), '#%')",
            "        </if>",
            "",
            "        <if test=\"vehicleTypeList != null and vehicleTypeList.size() > 0\">",
            "            and B.vehicle_type_id in",
            "            <foreach collection=\"vehicleTypeList\" item=\"item\" open=\"(\" separator=\",\"",
            "                     close=\")\">",
            "                #{item}",
            "            </foreach>",
            "        </if>",
            "</script>"
    })
    FarmStatisticsInfo getYearStatisticsByVehicleType(@Param("tableName") String tableName,@Param("groupId") String groupId,@Param("vehicleTypeList") List<String> vehicleTypeList);

    /**
     * REPLACE INTO makes MySQL delete any existing row that shares a primary or unique key with
     * the new values and then insert. So when such a key covers equipment_id, a second call for
     * the same id overwrites the row instead of failing. Columns not listed here go back to their
     * defaults on a replace. update_time always takes the database clock through NOW() and never a
     * value from the argument. The returned count is 1 for a plain insert and 2 when one row was
     * replaced.
     */
    @Update({
            "<script>",
            "replace into farm_equipment_info(equipment_id, job_type, job_equipment, job_width, update_time) ",
            "values(#{equipmentId}, #{jobType},#{jobEquipment},#{jobWidth}, NOW())",
            "</script>"
    })
    int setEquipmentProperties(EquimentProperties equimentProperties);

    /**
     * select * maps result columns onto EquimentProperties by name. The method returns null when
     * no row has this id, and MyBatis throws a TooManyResultsException when more than one does. It
     * therefore depends on each equipment id having at most one row.
     */
    @Select({
            "<script>",
            "select * from farm_equipment_info where equipment_id = #{equipmentId}",
            "</script>"
    })
    EquimentProperties selectEquimentById(@Param("equipmentId") String equipmentId);

    /**
     * Reads the whole table with no filter, order or paging, so row order is whatever the database
     * returns, and an empty table gives an empty list rather than null.
     */
    @Select({
            "<script>",
            "select * from farm_equipment_info",
            "</script>"
    })
    List<EquimentProperties> selectAllEquimentProperties();

    /**
     * Returns nothing, so callers cannot tell whether a row was removed. An id with no row deletes
     * nothing and raises no error, and a later selectEquimentById for that id returns null.
     */
    @Delete({
            "<script>",
            "delete from farm_equipment_info where equipment_id = #{equipmentId}",
            "</script>"
    })
    void removeEquiment(@Param("equipmentId") String equipmentId);
}
