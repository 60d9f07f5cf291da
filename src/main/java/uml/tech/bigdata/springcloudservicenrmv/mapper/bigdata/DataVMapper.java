/*
 * MyBatis mapper for the "bigdata" data source that serves platform-wide dashboard figures with no
 * group filter. It counts over t_jzny_terminal_info, sums over farm_statistics, and reads cached
 * or pre-aggregated t_jzny_* tables. Only the two weekly queries take a parameter: a cutoff date.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.DataDynamics;
import uml.tech.bigdata.springcloudservicenrmv.pojo.NjWorkInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.CompanyJobAreaStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.FourteenCompanyJobAreaResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.FourteenTypeJobAreaResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobAreaProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.ProducterStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehiclePosition;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehicleTypeStatisticsResult;

@Component
@DS("bigdata")
public interface DataVMapper {


    /**
     * COUNT(DISTINCT) ignores null did values; terminalTotal runs the same query.
     */
    @Select("select count(DISTINCT did) from t_jzny_terminal_info")
    Integer vehicleTotal();

    /**
     * Counts every row, including repeated or null did, so it can exceed vehicleTotal.
     */
    @Select("select count(*) from t_jzny_terminal_info")
    Integer vehicleInfoTotal();

    @Select("select count(DISTINCT did) from t_jzny_terminal_info")
    Integer terminalTotal();

    /**
     * The inner query yields one row per enterprise_name, and null names form one group. The outer
     * count then gives the number of names: rows A, A, B give 2.
     */
    @Select("select count(1) from ((select  count(1) from t_jzny_terminal_info group by enterprise_name) as a)")
    Integer companyTotal();

    /**
     * SUM over an empty table yields null.
     */
    @Select("select ROUND(sum(jobArea),2) from  farm_statistics")
    Double areaTotal();

    @Select("select ROUND(sum(jobTime)/3600,2) from farm_statistics")
    Double jobTimeTotal();

    @Select("select * from t_jzny_cache_jobarea_topn")
    List<NjWorkInfo> jobAreaCompanyTop10();

    /**
     * Divides by 100000000 to report in units of a hundred million, e.g. 250000000 gives 2.50.
     */
    @Select("select ROUND(sum(totalData)/100000000, 2) from farm_statistics")
    Double dataReportTotal();

    /**
     * Rows without a did are excluded before grouping.
     */
    @Select("select enterprise_name as company, count(DISTINCT did) as total from t_jzny_terminal_info " +
            "where did is not null group by enterprise_name order by total desc")
    List<ProducterStatisticsResult> producterStatistics();

    // 企业-农机产品统计数据
    @Select("select category_c_name as vehicleType, count(did) as total from t_jzny_terminal_info group by " +
            "category_c_code,category_c_name order by total desc")
    List<VehicleTypeStatisticsResult> vehicleTypeStatistics();

    // 企业-作业面积统计
    @Select("select jzny.enterprise_name as company, Round(sum(stat.jobArea),2) as jobArea from " +
            "t_jzny_terminal_info jzny, farm_statistics stat where jzny.did = stat.did " +
            "group by jzny.enterprise_code,jzny.enterprise_name " +
            "having jobArea > 0 order by jobArea desc")
    List<CompanyJobAreaStatisticsResult> companyJobAreaStatistics();

    //车辆地图
    @Select("select province_name, lon, lat, count from t_jzny_province_count")
    List<VehiclePosition> vehiclePosition();

    /**
     * Includes only rows strictly after the cutoff. With no IFNULL, an empty window returns null.
     */
    @Select("select ROUND(sum(job_area),2) from t_jzny_statistics_nearly_seven where last_time > #{sevenDaysBefore}")
    Double weekAddJobArea(@Param("sevenDaysBefore") Date sevenDaysBefore);

    //设备动态
    @Select("select * from t_jzny_cache_data_dynamic order by vehicleTotal desc ")
    List<DataDynamics> dataDynamics();

    /**
     * Maps whole rows of the cache table by column name.
     */
    @Select("select * from t_jzny_cache_province_jobrea")
    List<JobAreaProvinceTopNResult> jobAreaProvinceTopN();

    //近14天不同产品面积分布
    @Select("select day, job_area as jobArea, mainframe_product_name as type from t_jzny_product_area_nearly14 order by jobArea desc")
    List<FourteenTypeJobAreaResult> fourteenTypeJobArea();


    /**
     * Same rows as fourteenTypeJobArea, but ordered by day ascending, then type descending,
     * instead of by area.
     */
    @Select("select day, job_area as jobArea, mainframe_product_name as type from t_jzny_product_area_nearly14 order by day, type desc")
    List<FourteenTypeJobAreaResult> fourteenTypeJobAreaChart();

    /**
     * Converts summed seconds to hours. The result is null when no row is newer than the cutoff.
     */
    @Select("select ROUND(sum(job_time)/3600,2) from t_jzny_statistics_nearly_seven where last_time > #{sevenDaysBefore}")
    Double weekAddJobTime(@Param("sevenDaysBefore") Date sevenDaysBefore);

    /**
     * Returns every row of the table, newest day first.
     */
    @Select("select * from t_jzny_enterprise_area_nearly14 order by day desc")
    List<FourteenCompanyJobAreaResult> fourteenCompanyJobAreaTop10();

}
