/*
 * Serves the dashboard's POST endpoints under /datavapi. Each one reads a GroupIdParams or
 * SubGroupJobAreaTimeTotalParams JSON body, asks DataVApiService for the figures and returns them
 * in the data field of a new Result. Most methods hand the service's answer straight back. The two
 * chart methods instead reshape per-day, per-group rows into one map: a sorted day axis under "x",
 * plus one series per group name. The controller holds no state beyond the injected service, so
 * requests need no particular order.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobAreaProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobTimeProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehicleTypeStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.entity.GroupJobTimeNearly;
import uml.tech.bigdata.springcloudservicenrmv.pojo.entity.GroupJobareaNearly;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi.GroupIdParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi.SubGroupJobAreaTimeTotalParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.SubGroupJobTimeTotalDataTopnResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.SubGroupTopnResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datavapi.VehiclePositionResult;
import uml.tech.bigdata.springcloudservicenrmv.service.DataVApiService;

@Api(tags = "数据大屏接口")
@RestController
@RequestMapping(value = "/datavapi", produces = "application/json")
@CrossOrigin
public class DataVApiController {
    /**
     * This is the only collaborator. It is set once through the constructor so Spring can inject
     * it, and every endpoint gets its data from it.
     */
    final DataVApiService dataVApiService;

    public DataVApiController(DataVApiService dataVApiService) {
        this.dataVApiService = dataVApiService;
    }

    @ApiOperation(value = "农机类型统计", notes = "vehicleTypeStatistics")
    @PostMapping("/vehicleTypeStatistics")
    public Result<List<VehicleTypeStatisticsResult>> vehicleTypeStatistics(@RequestBody GroupIdParams groupIdParams) {
        Result<List<VehicleTypeStatisticsResult>> result = new Result<>();
        List<VehicleTypeStatisticsResult> list = dataVApiService.vehicleTypeStatistics(groupIdParams);
        result.setData(list);
        return result;
    }

    @ApiOperation(value = "近日新增工作时长(小时)", notes = "addJobTime")
    @PostMapping("/addJobTime")
    public Result<Double> addJobTime(@RequestBody GroupIdParams groupIdParams) {
        Result result = new Result<>();
        // The window start is eight days back from the current moment, with the time of day kept.
        // A call at 10:00 therefore hands the service 10:00 eight calendar days earlier as its
        // date argument.
        Double jobTime = dataVApiService.addJobTime(DateUtil.offset(new Date(), DateField.DAY_OF_MONTH, -8), groupIdParams.getGroupId());
        result.setData(jobTime);
        return result;
    }

    @ApiOperation(value = "近日新增作业面积", notes = "addJobArea")
    @PostMapping("/addJobArea")
    public Result<Double> addJobArea(@RequestBody GroupIdParams groupIdParams) {
        // This computes the same eight-days-back moment as addJobTime, using Hutool's DateTime in
        // place of DateUtil.
        Double jobArea = dataVApiService.addJobArea(DateTime.now().offset(DateField.DAY_OF_MONTH, -8), groupIdParams.getGroupId());
        Result result = new Result<>();
        result.setData(jobArea);
        return result;
    }

    @ApiOperation(value = "近日新增行驶总里程(单位:公里)", notes = "addJobArea")
    @PostMapping("/addMileage")
    public Result<Double> addMileage(@RequestBody GroupIdParams groupIdParams) {
        // This uses the same 8-day window. The service returns mileage, which the description
        // gives in kilometres.
        Double mileage = dataVApiService.addMileage(DateTime.now().offset(DateField.DAY_OF_MONTH, -8), groupIdParams.getGroupId());
        Result result = new Result<>();
        result.setData(mileage);
        return result;
    }


    /**
     * This total and the three after it take no date argument; only the group id reaches the
     * service.
     */
    @ApiOperation(value = "车辆总数", notes = "vehicleTotal")
    @PostMapping("/vehicleTotal")
    public Result<Integer> vehicleTotal(@RequestBody GroupIdParams params) {
        Result<Integer> result = new Result<>();
        Integer total = dataVApiService.vehicleTotal(params.getGroupId());
        result.setData(total);
        return result;
    }


    @ApiOperation(value = "作业总面积", notes = "jobAreaTotal")
    @PostMapping("/jobAreaTotal")
    public Result<Double> jobAreaTotal(@RequestBody GroupIdParams params) {
        Result<Double> result = new Result<>();
        Double total = dataVApiService.jobAreaTotal(params.getGroupId());
        result.setData(total);
        return result;
    }


    @ApiOperation(value = "行驶总里程", notes = "mileageTotal")
    @PostMapping("/mileageTotal")
    public Result<Double> mileageTotal(@RequestBody GroupIdParams params) {
        Result<Double> result = new Result<>();
        Double total = dataVApiService.mileageTotal(params.getGroupId());
        result.setData(total);
        return result;
    }


    @ApiOperation(value = "工作总时长(小时)", notes = "jobTimeTotal")
    @PostMapping("/jobTimeTotal")
    public Result<Double> jobTimeTotal(@RequestBody GroupIdParams params) {
        Result<Double> result = new Result<>();
        Double total = dataVApiService.jobTimeTotal(params.getGroupId());
        result.setData(total);
        return result;

    }

    @ApiOperation(value = "近日企业作业面积统计表(折线图)", notes = "groupJobareaNearlyChart")
    @PostMapping("/groupJobareaNearlyChart")
    public Result<Map<String, Object>> groupJobareaNearlyChart(@RequestBody GroupIdParams groupIdParams) {
        Result result = new Result<>();
        List<GroupJobareaNearly> groupJobareaNearlyList = dataVApiService.groupJobareaNearly(groupIdParams.getGroupId());
        // x axis: the 29 days before today, sorted ascending
        TreeSet<String> dayList = new TreeSet<>();
        // i runs from 1 to 29, so today is never on the axis. Calendar offsets roll over month and
        // year ends. The yyyy-MM-dd strings sort lexically in date order, which is what makes the
        // TreeSet ascending.
        for (int i = 1; i < 30; i++) {
            dayList.add(DateUtil.offset(DateTime.now(), DateField.DAY_OF_YEAR, -i).toString("yyyy-MM-dd"));
        }
        // This holds the distinct group names in sorted order. That order is the order in which
        // series are built.
        TreeSet<String> groupNameList = new TreeSet<>();
        Map<String, Double> daygroupName_jobArea = new HashMap<>();
        for (GroupJobareaNearly groupJobareaNearly : groupJobareaNearlyList) {
            String groupName = groupJobareaNearly.getGroupName();
            groupNameList.add(groupName);
            // Each row is keyed as "day_group", so a row for group A on day D becomes "D_A". A
            // later row with the same day and group overwrites the earlier one. Rows dated outside
            // the axis are stored but never read.
            daygroupName_jobArea.put(StrUtil.format("{}_{}", DateUtil.format(groupJobareaNearly.getLastDate(), "yyyy-MM-dd"), groupName), groupJobareaNearly.getJobArea());
        }

        Map<String, Map<String, Object>> details = new HashMap<>();
        // Days form the outer loop and groups the inner, so each group's list gains exactly one
        // value per axis day, in axis order. Every list therefore has 29 entries aligned with "x",
        // and a day with no row gets 0.00. For example, if group A has area only on the last axis
        // day, its list is 28 zeros followed by that value.
        for (String day : dayList) {
            for (String groupName : groupNameList) {
                // On a group's first visit getOrDefault returns a fresh map, and the put below
                // stores it. Later days then reuse and extend the same map and list.
                Map<String, Object> groupNameInfo = details.getOrDefault(groupName, new HashMap<>());
                List<Double> jobAreas = (List<Double>) groupNameInfo.getOrDefault("jobArea", new ArrayList<>());
                jobAreas.add(daygroupName_jobArea.getOrDefault(StrUtil.format("{}_{}", day, groupName), 0.00));
                groupNameInfo.put("name", groupName);
                groupNameInfo.put("jobArea", jobAreas);
                details.put(groupName, groupNameInfo);
            }
        }

        Map<String, Object> res = new HashMap<>();
        res.put("x", dayList);
        // The group series sit at the top level beside "x", each as {name, jobArea}. With no rows
        // from the service, the map holds only "x".
        res.putAll(details);
        result.setData(res);
        return result;
    }



    @ApiOperation(value = "近日企业作业时间统计表(折线图),单位:小时", notes = "groupJobareaNearlyChart")
    @PostMapping("/groupJobTimeNearlyChart")
    public Result<Map<String, Object>> groupJobTimeNearlyChart(@RequestBody GroupIdParams groupIdParams) {
        Result result = new Result<>();
        List<GroupJobTimeNearly> groupJobTimeNearlies = dataVApiService.groupJobTimeNearly(groupIdParams.getGroupId());
        // x axis: the 29 days before today, sorted ascending
        TreeSet<String> dayList = new TreeSet<>();
        for (int i = 1; i < 30; i++) {
            dayList.add(DateUtil.offset(DateTime.now(), DateField.DAY_OF_YEAR, -i).toString("yyyy-MM-dd"));
        }
        TreeSet<String> groupNameList = new TreeSet<>();
        Map<String, Double> daygroupName_jobTime = new HashMap<>();
        for (GroupJobTimeNearly groupJobTimeNearly : groupJobTimeNearlies) {
            String groupName = groupJobTimeNearly.getGroupName();
            groupNameList.add(groupName);
            // The stored job time is divided by 3600 to match the hour unit in the description, so
            // 5400 becomes 1.5.
            Double hourJobTime = groupJobTimeNearly.getJobTime() / 3600.00;
            daygroupName_jobTime.put(StrUtil.format("{}_{}", DateUtil.format(groupJobTimeNearly.getLastDate(), "yyyy-MM-dd"), groupName), hourJobTime);
        }
        Map<String, Map<String, Object>> details = new HashMap<>();
        for (String day : dayList) {
            for (String groupName : groupNameList) {
                Map<String, Object> groupNameInfo = details.getOrDefault(groupName, new HashMap<>());
                // This list holds job times. It is stored under the "jobTime" key, not "jobArea".
                List<Double> jobTimes = (List<Double>) groupNameInfo.getOrDefault("jobTime", new ArrayList<>());
                // This works like the area chart: one entry per axis day, with 0.00 for days that
                // have no row, so each group's jobTime list lines up with "x".
                jobTimes.add(daygroupName_jobTime.getOrDefault(StrUtil.format("{}_{}", day, groupName), 0.00));
                groupNameInfo.put("name", groupName);
                groupNameInfo.put("jobTime", jobTimes);
                details.put(groupName, groupNameInfo);
            }
        }

        Map<String, Object> res = new HashMap<>();
        res.put("x", dayList);
        res.putAll(details);
        result.setData(res);
        return result;
    }

    @ApiOperation(value = "接入企业作业面积,条数排名", notes = "subGroupTopn")
    @PostMapping("/subGroupTopn")
    public Result<List<SubGroupTopnResult>> subGroupTopn(@RequestBody SubGroupJobAreaTimeTotalParams params) {
        Result<List<SubGroupTopnResult>> result = new Result<>();
        // The params object goes to the service whole, so the ranking itself is computed there.
        List<SubGroupTopnResult> res = dataVApiService.subGroupTopn(params);
        result.setData(res);
        return result;
    }



    @ApiOperation(value = "接入企业行驶总时长(单位:小时),条数排名", notes = "subGroupTopn")
    @PostMapping("/subGroupJobTimeTotalDataTopn")
    public Result<List<SubGroupJobTimeTotalDataTopnResult>> subGroupJobTimeTotalDataTopn(@RequestBody SubGroupJobAreaTimeTotalParams params) {
        Result<List<SubGroupJobTimeTotalDataTopnResult>> result = new Result<>();
        // This passes the same params type as subGroupTopn. The service returns the job-time
        // ranking rows, which are wrapped unchanged.
        List<SubGroupJobTimeTotalDataTopnResult> res = dataVApiService.subGroupJobTimeTotalDataTopn(params);
        result.setData(res);
        return result;
    }

    @ApiOperation(value = "设备总数", notes = "terminalTotal")
    @PostMapping("/terminalTotal")
    public Result<Integer> terminalTotal(@RequestBody GroupIdParams params) {
        Result<Integer> result = new Result<>();
        // This passes only the group id to the service and wraps the count it returns.
        Integer total = dataVApiService.terminalTotal(params.getGroupId());
        result.setData(total);
        return result;
    }

    @ApiOperation(value = "一周内活跃数", notes = "weekOnlineNum")
    @PostMapping("/weekOnlineNum")
    public Result<Integer> weekOnlineNum(@RequestBody GroupIdParams params) {
        Result<Integer> result = new Result<>();
        // No date is computed here, unlike the eight-day window in addJobTime; the group id is the
        // only argument.
        Integer num = dataVApiService.weekOnlineNum(params.getGroupId());
        result.setData(num);
        return result;
    }


    @ApiOperation(value = "一周内开工率", notes = "weekOnlineNumPercent")
    @PostMapping("/weekOnlineNumPercent")
    public Result<Double> weekOnlineNumPercent(@RequestBody GroupIdParams params) {
        Result<Double> result = new Result<>();
        // The service returns the value as a Double and it is passed on unchanged, with no
        // rounding or scaling in this method.
        Double numPercent = dataVApiService.weekOnlineNumPercent(params.getGroupId());
        result.setData(numPercent);
        return result;
    }


    @ApiOperation(value = "车辆位置分布", notes = "vehiclePosition")
    @PostMapping("/vehiclePosition")
    public Result<List<VehiclePositionResult>> vehiclePosition(@RequestBody GroupIdParams params) {
        Result<List<VehiclePositionResult>> result = new Result<>();
        // The list of position rows comes from the service and is wrapped without changes.
        List<VehiclePositionResult> vehiclePositionResultList = dataVApiService.vehiclePosition(params.getGroupId());
        result.setData(vehiclePositionResultList);
        return result;
    }


    @ApiOperation(value = "省作业面积排名", notes = "provinceJobareaTopn")
    @PostMapping("/provinceJobareaTopn")
    public Result<List<JobAreaProvinceTopNResult>> provinceJobareaTopn(@RequestBody GroupIdParams params) {
        Result<List<JobAreaProvinceTopNResult>> result = new Result<>();
        // This passes only the group id; the province ranking rows come back from the service
        // already built.
        List<JobAreaProvinceTopNResult> jobAreaProvinceTopNResultList = dataVApiService.provinceJobareaTopn(params.getGroupId());
        result.setData(jobAreaProvinceTopNResultList);
        return result;
    }

    @ApiOperation(value = "省工作时长排名(小时)", notes = "provinceJobtimeTopn")
    @PostMapping("/provinceJobtimeTopn")
    public Result<List<JobTimeProvinceTopNResult>> provinceJobtimeTopn(@RequestBody GroupIdParams params) {
        Result<List<JobTimeProvinceTopNResult>> result = new Result<>();
        // This works the same way as provinceJobareaTopn: the job-time ranking rows from the
        // service are wrapped unchanged.
        List<JobTimeProvinceTopNResult> jobTimeProvinceTopNResultList = dataVApiService.provinceJobtimeTopn(params.getGroupId());
        result.setData(jobTimeProvinceTopNResultList);
        return result;
    }

}
