package uml.tech.bigdata.springcloudservicenrmv.service;

import cn.hutool.core.date.DateTime;

import java.util.List;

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

/**
 * DataV大屏接口
 */
public interface DataVApiService {

    /**
     * 查询车辆总数
     * @param groupId 机构id
     * @return 车辆总数
     */
    Integer vehicleTotal(String groupId);

    /**
     * 查询作业面积总数
     * @param groupId 机构id
     * @return 面积
     */
    Double jobAreaTotal(String groupId);

    /**
     * 查询里程总数
     * @param groupId 机构id
     * @return 里程总数
     */
    Double mileageTotal(String groupId);

    /**
     * 查询作业时长总数
     * @param groupId 机构id
     * @return 作业时长
     */
    Double jobTimeTotal(String groupId);

    /**
     * 查询终端总数
     * @param groupId 机构id
     * @return 终端总数
     */
    Integer terminalTotal(String groupId);

    /**
     * 查询一周内在线
     * @param groupId 机构id
     * @return 一周在线数量
     */
    Integer weekOnlineNum(String groupId);

    /**
     * 查询一周内在线率
     * @param groupId 机构id
     * @return 一周在线率
     */
    Double weekOnlineNumPercent(String groupId);
    /**
     * 查询车辆位置信息
     * @param groupId 机构id
     * @return 车辆位置信息
     */
    List<VehiclePositionResult> vehiclePosition(String groupId);

    /**
     * Takes only the organization id, so the size of the top-N is fixed by the implementation.
     */
    List<JobAreaProvinceTopNResult> provinceJobareaTopn(String groupId);

    /**
     * This is the job-time counterpart of provinceJobareaTopn and has the same single parameter.
     */
    List<JobTimeProvinceTopNResult> provinceJobtimeTopn(String groupId);

    /**
     * 查询车辆类型统计
     * @param param groupid
     * @return 车辆类型统计
     */
    List<VehicleTypeStatisticsResult> vehicleTypeStatistics(GroupIdParams param);

    /**
     * dateTime is a Hutool DateTime, so callers using java.util.Date may pass it through directly,
     * since DateTime extends Date.
     */
    Double addJobTime(DateTime dateTime, String groupId);

    /**
     * Takes the same DateTime and group id as addJobTime.
     */
    Double addJobArea(DateTime dateTime, String groupId);

    /**
     * Takes the same DateTime and group id as addJobTime.
     */
    Double addMileage(DateTime dateTime, String groupId);

    /**
     * Returns recent job-area entries for the group.
     */
    List<GroupJobareaNearly> groupJobareaNearly(String groupId);

    /**
     * This is the job-time counterpart of groupJobareaNearly.
     */
    List<GroupJobTimeNearly> groupJobTimeNearly(String groupId);
    /**
     * 下级机构作业面积TopN
     * @param areaTimeTotalParams areaTimeTotalParams
     */
    List<SubGroupTopnResult> subGroupTopn(SubGroupJobAreaTimeTotalParams areaTimeTotalParams);

    /**
     * 下级机构作业时长TopN
     * @param areaTimeTotalParams areaTimeTotalParams
     * @return 下级机构作业时长TopN
     */
    List<SubGroupJobTimeTotalDataTopnResult> subGroupJobTimeTotalDataTopn(SubGroupJobAreaTimeTotalParams areaTimeTotalParams);
}
