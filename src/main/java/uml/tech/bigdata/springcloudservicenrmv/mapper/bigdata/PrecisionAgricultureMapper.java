/*
 * Manages terminal records in t_jzny_terminal_info on the bigdata data source: it deletes them by
 * device id, assigns them to a batch, and counts or pages those fitted with a remote or an
 * autopilot. Each reporting query inner-joins farm_statistics on did and keeps only devices whose
 * totalData exceeds 10000 and jobArea exceeds 200, so a terminal with no statistics row never
 * appears. The manager queries also require batch_id '0', so once updateBatchId or
 * updateBatchIdList gives a terminal another batch id, it drops out of them. Paged methods take a
 * MyBatis-Plus Page as their first argument.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardApsParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardApsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardRomParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardRomResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.Aps;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsDetailResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomDetailResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.Rom;

/**
 * The counts use count(case when ... then 1 else null end), which counts only matching rows
 * because COUNT skips NULL. total counts every qualifying row, so a and b, or stars and common,
 * can add up to less than total: for remote types 1, 1, 0 and NULL, total is 4, b is 2 and a is 1.
 * didCode matches as a substring of either the product model or the did. createUid narrows to one
 * creator only when non-empty. The manager summaries group by enterprise name and creator, so one
 * creator under two names gives two rows.
 */
@Component
@DS("bigdata")
public interface PrecisionAgricultureMapper {

    /**
     * Removes every terminal row whose did is in the list and returns how many rows went; ids with
     * no row are skipped without error. The list must be non-empty, since an empty one renders in
     * (), which MySQL rejects.
     */
    @Delete({
            "<script>",
            "delete from t_jzny_terminal_info where did in ",
            "  <foreach collection='list' item='item' open='(' separator=',' close=')'>",
            "    #{item}",
            "  </foreach>",
            "</script>"
    })
    int deleteDidList(@Param("list") List<String> list);


    /**
     * With one parameter, #{did} binds to that sole argument. The return is the number of rows
     * deleted, which is 0 when the device has none.
     */
    @Delete({
            "<script>",
            "delete from t_jzny_terminal_info where did = #{did}",
            "</script>"
    })
    int deleteDid(String did);

    /**
     * Moving a terminal off batch id '0' hides it from the manager summaries and details, which
     * filter on batch_id = '0'. The return is the number of rows changed, which is 0 for an
     * unknown did.
     */
    @Update("update t_jzny_terminal_info set batch_id = #{id} where did = #{did}")
    int updateBatchId(String id, String did);

    /**
     * Applies one batch id to many devices in a single statement. The count returned can be lower
     * than the list size when some dids have no row or appear twice. The list must be non-empty
     * for the same in () reason as deleteDidList.
     */
    @Update({
            "<script>",
            "update t_jzny_terminal_info set batch_id = #{id} where did in ",
            "  <foreach collection='list' item='item' open='(' separator=',' close=')'>",
            "    #{item}",
            "  </foreach>",
            "</script>"
    })
    int updateBatchIdList(String id, @Param("list") List<String> list);



    /**
     * 统计安配标准批量管理的Remote(B)和Remote(A)的数量
     * @param createUid 租户id
     */
    @Select({
        "<script>",
        "select count(1) as total, count(case when jzny.remote_type = 1 then 1 else null end) as b,",
        "   count(case when jzny.remote_type = 0 then 1 else null end) as a ",
        "from t_jzny_terminal_info jzny, farm_statistics stat where jzny.did = stat.did and jzny.remote =1 ",
        "   and stat.totalData > 10000 and stat.jobArea > 200 ",
        "  <if test=\"createUid != null and createUid != ''\">",
        "     and jzny.create_uid = #{createUid}",
        "  </if>",
        "</script>"
    })
    public Rom remoteTypeStatistics(@Param("createUid") String createUid);

    /**
     * 统计安配标准批量管理的Aps(星标,常规)的数量
     * @param createUid 租户id
     */
    @Select({
        "<script>",
        "select count(1) as total, count(case when jzny.autopilot_type = 1 then 1 else null end) as stars,",
        "    count(case when jzny.autopilot_type = 0 then 1 else null end) as common ",
        "from t_jzny_terminal_info jzny, farm_statistics stat where jzny.did = stat.did and jzny.autopilot =1 ",
        "   and stat.totalData > 10000 and stat.jobArea > 200 ",
        "  <if test=\"createUid != null and createUid != ''\">",
        "    and jzny.create_uid = #{createUid}",
        "  </if>",
        "</script>"
    })
    public Aps apsTypeStatistics(String createUid);


    /**
     * 查询安配标准批量管理中Remote的数据内容
     * @param param
     * @return
     */
    @Select({
        "<script>",
        "select jzny.did as did, jzny.terminal_supplier as terminalSupplier, jzny.mainframe_product_name as mainframeProductName, ",
        "   jzny.mainframe_code as mainframeCode, jzny.mainframe_product_model as mainframeProductModel",
        "from t_jzny_terminal_info jzny, farm_statistics stat ",
        "where jzny.did = stat.did and jzny.remote = 1 and stat.totalData > 10000 and stat.jobArea > 200",
        "  <if test=\"param.didCode != null and param.didCode != ''\">",
        "   and (jzny.mainframe_product_model like CONCAT('%',#{param.didCode},'%') or jzny.did like CONCAT('%',#{param.didCode},'%'))",
        "  </if>",
        "  <if test=\"param.createUid != null and param.createUid != ''\">",
        "   and jzny.create_uid = #{param.createUid}",
        "  </if>",
        "</script>"
    })
    public Page<AllowanceStandardRomResult> allowanceStandardRom(Page page, @Param("param") AllowanceStandardRomParam param);

    /**
     * 查询安配标准批量管理中APS数据内容
     * @param param
     * @return
     */
    @Select({
            "<script>",
            "select jzny.did as did, jzny.terminal_supplier as terminalSupplier, jzny.mainframe_product_name as mainframeProductName, ",
            "   jzny.mainframe_code as mainframeCode, jzny.mainframe_product_model as mainframeProductModel",
            "from t_jzny_terminal_info jzny, farm_statistics stat ",
            "where jzny.did = stat.did and jzny.autopilot = 1 and stat.totalData > 10000 and stat.jobArea > 200",
            "  <if test=\"param.didCode != null and param.didCode != ''\">",
            "   and (jzny.mainframe_product_model like CONCAT('%',#{param.didCode},'%') or jzny.did like CONCAT('%',#{param.didCode},'%'))",
            "  </if>",
            "  <if test=\"param.createUid != null and param.createUid != ''\">",
            "   and jzny.create_uid = #{param.createUid}",
            "  </if>",
            "</script>"
    })
    public Page<AllowanceStandardApsResult> allowanceStandardAps(Page page,@Param("param") AllowanceStandardApsParam param);

    /**
     * 智慧农机管理平台查询租户安配数量 ROM
     *
     * @return
     */
    @Select({
            "<script>",
            "select ",
            "   enterprise_name as enterpriseName, jzny.create_uid as createUid, ",
            "   count(1) as total, ",
            "   count(case when remote_type =1 then 1 else null end) as b, ",
            "   count(case when remote_type =0 then 1 else null end) as a ",
            "from t_jzny_terminal_info jzny, farm_statistics stat ",
            "where jzny.did = stat.did and stat.totalData > 10000 and stat.jobArea > 200 and jzny.remote = 1 and jzny.batch_id ='0'",
            "   <if test=\"enterpriseName != null and enterpriseName != ''\">",
            "       and jzny.enterprise_name like CONCAT('%',#{enterpriseName},'%')",
            "   </if>",
            " group by jzny.enterprise_name, jzny.create_uid",
            "</script>"
    })
    public Page<ManagerAllowanceStandardRomResult> managerAllowanceStandardRom(Page page, @Param("enterpriseName") String enterpriseName);
    /**
     * 智慧农机管理平台查询租户安配数量 APS
     *
     * @return
     */
    @Select({
            "<script>",
            "select enterprise_name as enterpriseName, jzny.create_uid as createUid, ",
            "   count(1) as total, ",
            "   count(case when autopilot_type =1 then 1 else null end) as stars,",
            "   count(case when autopilot_type =0 then 1 else null end) as common ",
            "from t_jzny_terminal_info jzny, farm_statistics stat ",
            "where jzny.did = stat.did and stat.totalData > 10000 and stat.jobArea > 200 and jzny.autopilot = 1 and jzny.batch_id ='0' ",
            "   <if test=\"enterpriseName != null and enterpriseName != ''\">",
            "       and jzny.enterprise_name like CONCAT('%',#{enterpriseName},'%')",
            "   </if>",
            "group by jzny.enterprise_name, jzny.create_uid",
            "</script>"
    })
    public Page<ManagerAllowanceStandardApsResult> managerAllowanceStandardAps(Page page, @Param("enterpriseName") String enterpriseName);

    /**
     * 已安配查询详情APS
     *
     * @return
     */
    @Select({
            "<script>",
            "select jzny.did as did ,jzny.terminal_supplier as terminalSupplier,jzny.mainframe_product_name as mainframeProductName, ",
            "   jzny.mainframe_code as mainframeCode, jzny.mainframe_product_model as mainframeProductModel",
            "from t_jzny_terminal_info jzny, farm_statistics stat where jzny.did = stat.did and jzny.autopilot =1 and stat.totalData > 10000 and stat.jobArea > 200 and jzny.batch_id ='0' ",
            "   <if test=\"createUid != null and createUid != ''\">",
            "       and jzny.create_uid = #{createUid}",
            "   </if>",
            "</script>"
    })
    public Page<ManagerAllowanceStandardApsDetailResult> managerAllowanceStandardApsDetail(Page page, @Param("createUid") String createUid);

    /**
     * 已安配查询详情ROM
     *
     * @return
     */
    @Select({
            "<script>",
            "select jzny.did as did ,jzny.terminal_supplier as terminalSupplier,jzny.mainframe_product_name as mainframeProductName, ",
            "   jzny.mainframe_code as mainframeCode, jzny.mainframe_product_model as mainframeProductModel",
            "from t_jzny_terminal_info jzny, farm_statistics stat where jzny.did = stat.did and jzny.remote =1 and stat.totalData > 10000 and stat.jobArea > 200 and jzny.batch_id ='0' ",
            "   <if test=\"createUid != null and createUid != ''\">",
            "       and jzny.create_uid = #{createUid}",
            "   </if>",
            "</script>"
    })
    public Page<ManagerAllowanceStandardRomDetailResult> managerAllowanceStandardRomDetail(Page page, @Param("createUid") String createUid);
}
