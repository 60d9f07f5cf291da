/*
 * A MyBatis mapper for the "farm" datasource that reads and writes farm_work job rows and their
 * farm_work_split child rows. Most statements find a job by the triple of did, jobStartTime and
 * jobEndTime. Split rows are reached by that same triple, by parentRowKey, or by parentId, which
 * holds a farm_work id. Check statements move checkFlag among 0, 1 and 2 on parent and split rows
 * as separate statements, so a caller that needs both must issue both, keyed by the parent's id.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.nrmv;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmWork;
import uml.tech.bigdata.springcloudservicenrmv.pojo.NjWorkInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelCheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelFarmWorkSplitParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckFailureJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.AdministrativeDivisionsParams;

@Component
@DS("farm")
public interface FarmWorkMapper {

    /**
     * The return type is a single row, so MyBatis gives null when no row matches and throws
     * TooManyResultsException when several rows share the key.
     */
    @Select("select * from farm_work where parentRowKey = #{parentRowKey}")
    FarmWork selectFarmWorkByRowKey(@Param("parentRowKey") String parentRowKey);

    /**
     * The times are passed as Strings, so a match depends on the database converting them to the
     * column type. Unlike modifyFarmWorkAddress, this leaves pushFlag alone, and it returns the
     * affected row count, 0 when nothing matches.
     */
    @Update("update farm_work_split set sematicDescriptionRevise = #{address} where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}")
    int modifyFarmWorkSplitAddress(@Param("did") String did, @Param("jobStartTime") String jobStartTime, @Param("jobEndTime") String jobEndTime, @Param("address") String address);

    /**
     * Besides the revised address, this sets pushFlag to 1, the same value setPushFlag writes. The
     * return value is the count of updated rows.
     */
    @Update("update farm_work set sematicDescriptionRevise = #{address},pushFlag=1 where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}")
    int modifyFarmWorkAddress(@Param("did") String did, @Param("jobStartTime") String jobStartTime, @Param("jobEndTime") String jobEndTime, @Param("address") String address);

    /**
     * Returns null when no split matches the triple, and throws when more than one does, because
     * the result is a single String.
     */
    @Select("select parentRowKey from farm_work_split where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}")
    String selectUniqueFarmWorkSplit(@Param("did") String did, @Param("jobStartTime") String jobStartTime, @Param("jobEndTime") String jobEndTime);

    /**
     * A count of 0 means no job has this triple, so the caller can use it as an existence test
     * without loading the row.
     */
    @Select("select count(*) from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}")
    int selectFarmWork(@Param("did") String did, @Param("jobStartTime") String jobStartTime, @Param("jobEndTime") String jobEndTime);


    /**
     * The script wrapper holds no dynamic tags, so the SQL runs as written, with Date values bound
     * as timestamps.
     */
    @Update({"<script>",
            "update farm_work set pushFlag = 1 where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    void setPushFlag(@Param("did") String did,@Param("jobStartTime") Date jobStartTime,@Param("jobEndTime") Date jobEndTime);

    /**
     * Sets autoSplitFlag to 2, the value selectAutoFixFlag reads back.
     */
    @Update({"<script>",
            "update farm_work set autoSplitFlag = 2 where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    void setAutoSplitFlag(@Param("did") String did,@Param("jobStartTime") Date jobStartTime,@Param("jobEndTime") Date jobEndTime);
    
    /**
     * IFNULL turns a stored null into 0, so a matching row always yields a number. The Integer is
     * still null when no row matches.
     */
    @Select({"<script>",
    "select IFNULL(pushFlag,0) from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}",
    "</script>"})
    Integer selectPushFlag(@Param("did") String did,@Param("jobStartTime") Date jobStartTime,@Param("jobEndTime") Date jobEndTime);
    
    
    /**
     * Reads autoSplitFlag with no IFNULL, so null comes back both for a missing row and for an
     * unset column.
     */
    @Select({"<script>",
    "select autoSplitFlag from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}",
    "</script>"})
    Integer selectAutoFixFlag (@Param("did") String did, @Param("jobStartTime") Date jobStartTime, @Param("jobEndTime") Date jobEndTime);


    /**
     * Only checkFlag and id are filled in, and the other FarmWork fields keep their defaults. The
     * id is the value the split statements below take as parentId.
     */
    @Select({"<script>",
            "select checkFlag,id from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}",
            "</script>"})
    FarmWork selectByDidAndJobTime(@Param("did") String did,@Param("jobStartTime") Date jobStartTime,@Param("jobEndTime") Date jobEndTime);

    /**
     * Rows with checkFlag 0 are excluded, and so are rows where it is null, since a null
     * comparison is never true. Null therefore means the job is missing or unchecked.
     */
    @Select({"<script>",
            "select checkFlag,id from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime} and checkFlag !=0",
            "</script>"})
    FarmWork selectByDidAndJobTimeCheckFlag(@Param("did") String did,@Param("jobStartTime") Date jobStartTime,@Param("jobEndTime") Date jobEndTime);
    /**
     * @Description: save
     * @param: [njWorkInfo 车机数据实体]
     * @return: int
     **/
    @Insert("insert into farm_work (" +
            "unitPrice, GPSDateTime, serialNumber,jobArea, " +
            "jobStartLat, TIME,jobStartTime, DATE_TYPE, jobWidth," +
            "unit, currentBlockNumber, isData,jobStartLon, createTime, " +
            "vehicleTypeCode,jobType, brand, farmDataType,jobEquipment, did, " +
            "jobEndTime,insertTime, GPSLat, GPSLon,jobTime, id, lk," +
            "centerLat, centerLon, avgDepth,avgPercentOfPass, standardDepth," +
            "averageSprayDose, totalDose, flowCoefficient,avgFertilizationRate, fertilizationTotal," +
            "fertilizerDischargeCoefficient, averageYieldPerMu,totalPlotYield, province," +
            "city, district, sematicDescription,totalPoints, wkt_poly, " +
            "dryingWeight ,absoluteJobTime ,bundleWeight,bundles) values (" +
            "#{unitPrice,jdbcType=DOUBLE}, #{GPSDateTime,jdbcType=TIMESTAMP}, #{serialNumber,jdbcType=VARCHAR}," +
            "#{jobArea,jdbcType=DOUBLE}, #{jobStartLat,jdbcType=DOUBLE}, #{TIME,jdbcType=TIMESTAMP}," +
            "#{jobStartTime,jdbcType=TIMESTAMP}, #{DATE_TYPE,jdbcType=VARCHAR}, #{jobWidth,jdbcType=DOUBLE}," +
            "#{unit,jdbcType=VARCHAR}, #{currentBlockNumber,jdbcType=VARCHAR}, #{isData,jdbcType=VARCHAR}," +
            "#{jobStartLon,jdbcType=DOUBLE}, #{createTime,jdbcType=TIMESTAMP}, #{vehicleTypeCode,jdbcType=VARCHAR}," +
            "#{jobType,jdbcType=INTEGER}, #{brand,jdbcType=INTEGER}, #{farmDataType,jdbcType=VARCHAR}," +
            "#{jobEquipment,jdbcType=INTEGER}, #{did,jdbcType=VARCHAR}, #{jobEndTime,jdbcType=TIMESTAMP}," +
            "DATE_FORMAT(NOW(),'%Y%m%d%H%i%s'), #{GPSLat,jdbcType=DOUBLE}, #{GPSLon,jdbcType=DOUBLE}," +
            "#{jobTime,jdbcType=INTEGER}, #{uuid,jdbcType=VARCHAR}, #{lk,jdbcType=LONGVARBINARY}," +
            "#{centerLat,jdbcType=DOUBLE}, #{centerLon,jdbcType=DOUBLE}, #{avgDepth,jdbcType=DOUBLE}," +
            "#{avgPercentOfPass,jdbcType=DOUBLE}, #{standardDepth,jdbcType=DOUBLE}," +
            "#{averageSprayDose,jdbcType=DOUBLE}, #{totalDose,jdbcType=DOUBLE}, #{flowCoefficient,jdbcType=VARCHAR}," +
            "#{avgFertilizationRate,jdbcType=DOUBLE}, #{fertilizationTotal,jdbcType=DOUBLE}," +
            "#{fertilizerDischargeCoefficient,jdbcType=VARCHAR}, #{averageYieldPerMu,jdbcType=DOUBLE}," +
            "#{totalPlotYield,jdbcType=DOUBLE}, #{province,jdbcType=VARCHAR}," +
            "#{city,jdbcType=VARCHAR}, #{district,jdbcType=VARCHAR}, #{sematicDescription,jdbcType=VARCHAR}," +
            "#{totalPoints,jdbcType=INTEGER}, #{wktPoly,jdbcType=LONGVARBINARY}," +
            "#{dryingWeight,jdbcType=DOUBLE},#{absoluteJobTime,jdbcType=INTEGER},#{bundleWeight,jdbcType=DOUBLE},#{bundles,jdbcType=INTEGER})")
    int insertWorkInfo(NjWorkInfo njWorkInfo);

    /**
     * @Description: del
     * @Param: [njWorkInfo 入参对象]
     * @return: int
     **/
    @Delete("delete from farm_work where did = #{did} and jobEndTime = #{jobEndTime} and jobStartTime = #{jobStartTime}")
    int delNjWork(NjWorkInfo njWorkInfo);

    /**
     * @Description: Total job area.
     * @return: java.lang.Double
     **/
    @Select("select sum(jobArea) from farm_work")
    Double areaTotal();

    /**
     * @Description: Total job area per province.
     * @param: []
     * @return: java.util.List<uml.tech.bigdata.springcloudservicenrmv.pojo.NjWorkInfo>
     **/
    @Select("select province, sum(jobArea) as jobArea from farm_work where province is not null group by province")
    List<NjWorkInfo> areaProvinceTop5();
    /**
     * Marks the job checked with checkFlag 1, stores qualifiedArea, sets impeachFlag to 1, clears
     * impeachReason and impeachArea, and stamps insertTime. updateFarmWorkSplitCheckFlag applies
     * the same flags to the splits.
     */
    @Update({"<script>",  "update farm_work set qualifiedArea = #{qualifiedArea}, checkFlag = 1,impeachFlag=1,impeachReason=null,impeachArea=0,insertTime=now() where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    Integer updateCheckJobArea(CheckJobAreaParams params);

    /**
     * Only the parent gets checkFlag 2. Its splits need updateSplitCheckFailureJobArea with the
     * parent's id.
     */
    @Update({"<script>",  "update farm_work set checkFlag = 2 where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    Integer updateCheckFailureJobArea(CheckFailureJobAreaParams params);

    /**
     * id is a farm_work id, for example from selectByDidAndJobTime, and it matches every split
     * whose parentId equals it.
     */
    @Update({"<script>",  "update farm_work_split set checkFlag = 2 where parentId = #{id}",
            "</script>"})
    void updateSplitCheckFailureJobArea(@Param("id") String id);

    /**
     * Returns the job to unchecked with checkFlag 0 and qualifiedArea 0. The impeach fields set by
     * updateCheckJobArea stay as they are.
     */
    @Update({"<script>",  "update farm_work set qualifiedArea = 0, checkFlag = 0, insertTime=now() where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    Integer updateCancelCheckJobArea(CancelCheckJobAreaParams params);

    /**
     * The split side of cancelling a check. It returns how many split rows were reset.
     */
    @Update({"<script>",  "update farm_work_split set checkFlag = 0, insertTime=now() where parentId = #{id}",
            "</script>"})
    Integer updateSplitCancelCheckJobArea(@Param("id") String id);

    /**
     * Null comes back both when no row matches and when fixFlag is unset.
     */
    @Select({"<script>",
            "select fixFlag from farm_work where did = #{did} and jobStartTime=#{jobStartTime} and jobEndTime=#{jobEndTime}",
            "</script>"})
    Integer selectFixFlagByDidAndJobTime(String did, Date jobStartTime, Date jobEndTime);

    /**
     * Splits under one row key, newest jobEndTime first.
     */
    @Select({"<script>",
            "select * from farm_work_split where parentRowKey=#{rowKey} order by jobEndTime desc",
            "</script>"})
    List<FarmWork> selectFarmWorkSplit(@Param("rowKey") String rowKey);

    /**
     * Removes every split under the row key. To keep a record, read them with selectFarmWorkSplit
     * and store them with saveCanelFarmWorkSpiltHistory first, because they cannot be read
     * afterwards.
     */
    @Select({"<script>",
            "delete from farm_work_split where parentRowKey=#{rowKey}",
            "</script>"})
    void   delFarmWorkSplit (@Param("rowKey") String rowKey);

    /**
     * Sets fixFlag to 0 and clears effectiveJobArea and parentRowKey. After this,
     * selectFarmWorkByRowKey no longer finds the job by its old key, so read the key before
     * calling.
     */
    @Update({"<script>",
            "update farm_work set fixFlag = 0,effectiveJobArea = null,parentRowKey = null,insertTime=NOW() where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"})
    Integer updateFarmWorkFixFlag(CancelFarmWorkSplitParam params);

    /**
     * The foreach adds one VALUES tuple per list element, each stamped with NOW(), so two splits
     * become one two-row insert. The list must hold at least one element: with none, no tuple
     * follows values and the database rejects the statement.
     */
    @Insert({"<script>",
            "insert into farm_work_split_cancel_history (did,jobStartTime,jobEndTime,insertTime,parentRowKey)",
            " values ",
            "<foreach collection=\"cancelSplitList\" item=\"t\" separator=\",\">",
            "  (#{t.did,jdbcType=VARCHAR},#{t.jobStartTime,jdbcType=TIMESTAMP}, #{t.jobEndTime,jdbcType=TIMESTAMP}, NOW(), #{t.parentRowKey,jdbcType=VARCHAR})",
            "</foreach>",
            "</script>"})
    void saveCanelFarmWorkSpiltHistory(@Param("cancelSplitList") List<FarmWork> cancelSplitList);

    /**
     * There are no conditional guards, so a null field in params writes null into its column. All
     * five location columns are overwritten together.
     */
    @Update({"<script>",
            "update farm_work set province = #{province}, city=#{city}, district=#{district}, town=#{town}, sematicDescription = #{sematicDescription} where did = #{did} and jobStartTime = #{jobStartTime} and jobEndTime = #{jobEndTime}",
            "</script>"
    })
    void updateAdministrativeDivisions(AdministrativeDivisionsParams params);

    /**
     * The split side of updateCheckJobArea, for splits whose parentId is the job's id. It sets the
     * same check and impeach fields but writes no qualifiedArea.
     */
    @Update({"<script>",
            "update farm_work_split set checkFlag=1,impeachFlag=1,impeachReason=null,impeachArea=0,insertTime=now() where parentId = #{id}",
            "</script>"
    })
    void updateFarmWorkSplitCheckFlag(@Param("id") String id);
}
