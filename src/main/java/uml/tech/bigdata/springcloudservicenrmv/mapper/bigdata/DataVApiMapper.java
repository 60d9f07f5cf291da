/*
 * MyBatis mapper for the "bigdata" data source that serves dashboard figures scoped to one group.
 * The queries work in three ways. Live totals over farm_business_info select rows whose
 * '#'-delimited group_path contains the group id. Window sums over t_nrmv_datav_statistics_nearly
 * add up rows newer than a cutoff. Reads from pre-aggregated t_nrmv_datav_* tables are keyed
 * directly by group_id. Job time is stored in seconds and is returned in hours rounded to two
 * decimals.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import cn.hutool.core.date.DateTime;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobAreaProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobTimeProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehicleTypeStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.entity.GroupJobTimeNearly;
import uml.tech.bigdata.springcloudservicenrmv.pojo.entity.GroupJobareaNearly;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi.GroupIdParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi.SubGroupJobAreaTimeTotalParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.SubGroupJobTimeTotalDataTopnResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.SubGroupTopnResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.VehiclePositionResult;

@Component
@DS("bigdata")
public interface DataVApiMapper {


    /**
     * The '#' on both sides limits the match to a whole path segment, as in the other group
     * queries. Rows with no model name are counted under "其他".
     */
    @Select("select IFNULL(vehicle_model_name,\"其他\") as vehicleType,count(vin)as total FROM farm_business_info WHERE group_path like concat('%#',#{groupId},'#%') GROUP BY vehicle_model_name")
    List<VehicleTypeStatisticsResult> vehicleTypeStatistics(GroupIdParams paramsObj);

    /**
     * Adds job_time for the group's rows strictly after the cutoff and converts seconds to hours,
     * e.g. 5400 + 1800 = 7200 s gives 2.00. IFNULL makes an empty window return 0 rather than
     * null.
     */
    @Select("SELECT ROUND(IFNULL(SUM(job_time),0)/3600,2) FROM t_nrmv_datav_statistics_nearly " +
            "WHERE last_date > #{offset} AND group_id = #{groupId}")
    Double addJobTime(@Param("offset") DateTime offset, String groupId);

    /**
     * Same window rule as addJobTime, with no unit conversion: an empty window gives 0.00, not
     * null.
     */
    @Select("SELECT ROUND(IFNULL(SUM(job_area),0),2) FROM t_nrmv_datav_statistics_nearly " +
            "WHERE last_date > #{offset} AND group_id = #{groupId}")
    Double addJobArea(@Param("offset") DateTime offset, String groupId);

    /**
     * Same window rule as addJobTime: an empty window yields 0 instead of null.
     */
    @Select("SELECT ROUND(IFNULL(SUM(mileage),0),2) FROM t_nrmv_datav_statistics_nearly " +
            "WHERE last_date > #{offset} AND group_id = #{groupId}")
    Double addMileage(@Param("offset") DateTime offset, String groupId);

    /**
     * Counting distinct vin means a vehicle listed on several rows counts once. The pattern
     * matches the group anywhere in the path, so rows filed under its descendants are included
     * too.
     */
    @Select({
            "select count(distinct vin) from farm_business_info",
            "where group_path like concat('%#',#{groupId},'#%')"
    })
    Integer vehicleTotal(String groupId);

    /**
     * The left join keeps vehicles that have no statistics row; their null jobArea is skipped by
     * SUM. With no IFNULL, a group with no statistics at all returns null rather than 0.
     */
    @Select({
            "select round(sum(fs.jobArea),2) from farm_business_info fbi",
            "left join farm_statistics fs on fbi.did=fs.did",
            "where fbi.group_path like concat('%#',#{groupId},'#%')"
    })
    Double jobAreaTotal(String groupId);

    @Select({
            "select round(sum(fs.mileage),2) from farm_business_info fbi",
            "left join farm_statistics fs on fbi.did=fs.did",
            "where fbi.group_path like concat('%#',#{groupId},'#%')"
    })
    Double mileageTotal(String groupId);

    /**
     * Converts summed seconds to hours, e.g. 9000 s gives 2.50. The result is null when no matched
     * vehicle has statistics.
     */
    @Select({
            "select round(sum(fs.jobTime)/3600,2) from farm_business_info fbi",
            "left join farm_statistics fs on fbi.did=fs.did",
            "where fbi.group_path like concat('%#',#{groupId},'#%')"
    })
    Double jobTimeTotal(String groupId);

    /**
     * Counts distinct did, so a terminal listed on several rows counts once.
     */
    @Select({
            "select count(distinct did) from farm_business_info",
            "where group_path like concat('%#',#{groupId},'#%')"
    })
    Integer terminalTotal(String groupId);

    /**
     * Not DISTINCT, so a did appearing on several matching rows is returned more than once.
     */
    @Select({
            "select did from farm_business_info",
            "where group_path like concat('%#',#{groupId},'#%')"
    })
    List<String> queryTerminalList(String groupId);

    @Select("select province_name, lon, lat, count from t_nrmv_datav_province_count " +
            "where group_id=#{groupId}")
    List<VehiclePositionResult> vehiclePosition(String groupId);

    /**
     * Reads a precomputed per-province ranking, highest area first, with no row limit in the
     * query.
     */
    @Select("select province, job_area, percent from t_nrmv_datav_province_jobarea_topn " +
            "where group_id=#{groupId} order by job_area desc")
    List<JobAreaProvinceTopNResult> provinceJobareaTopn(String groupId);

    /**
     * Converts stored seconds to hours in the job_time column itself.
     */
    @Select("select province, round(job_time/3600,2) job_time, percent from t_nrmv_datav_province_jobtime_topn " +
            "where group_id=#{groupId} order by job_time desc")
    List<JobTimeProvinceTopNResult> provinceJobtimeTopn(String groupId);

    /**
     * Maps whole rows by column name onto the entity.
     */
    @Select("SELECT * FROM t_nrmv_datav_group_jobarea_nearly WHERE group_id = #{groupId}")
    List<GroupJobareaNearly> groupJobareaNearly(String groupId);

    /**
     * Maps whole rows by column name onto the entity.
     */
    @Select("SELECT * FROM t_nrmv_datav_group_jobtime_nearly WHERE group_id = #{groupId}")
    List<GroupJobTimeNearly> groupJobTimeNearly(String groupId);

    /**
     * The <script> wrapper turns on dynamic SQL. LIMIT is added only when topCount is neither null
     * nor empty, so topCount 5 returns the five sub-groups with the most area, and a missing value
     * returns all of them.
     */
    @Select({"<script>",
            "SELECT group_name,job_area,data_count " +
                    "FROM t_nrmv_datav_group_topn " +
                    "WHERE group_id = #{groupId} " +
                    "ORDER BY job_area desc  ",
            "     <if test = \"topCount != null and topCount != ''\">" ,
            "         LIMIT #{topCount} " ,
            "     </if>",
            "</script>"})
    List<SubGroupTopnResult> subGroupTopn(SubGroupJobAreaTimeTotalParams paramsObj);

    /**
     * Null job_time and data_count come back as 0. The same optional LIMIT rule as subGroupTopn
     * applies.
     */
    @Select({"<script>",
            "SELECT group_name,ROUND(IFNULL(job_time,0)/3600,2) as job_time,IFNULL(data_count,0) as data_count " +
                    "FROM t_nrmv_datav_group_topn " +
                    "WHERE group_id = #{groupId} " +
                    "ORDER BY job_time desc  ",
            "     <if test = \"topCount != null and topCount != ''\">" ,
            "         LIMIT #{topCount} " ,
            "     </if>",
            "</script>"})
    List<SubGroupJobTimeTotalDataTopnResult> subGroupJobTimeTotalDataTopn(SubGroupJobAreaTimeTotalParams paramsObj);
}
