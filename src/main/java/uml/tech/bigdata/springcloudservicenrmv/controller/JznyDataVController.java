/*
 * Serves read-only figures for a big-screen dashboard under /datav/jzny, mostly by calling one
 * DataVMapper query and wrapping its value in a Result envelope. Two chart endpoints pivot per-day
 * rows into fixed fourteen-day series keyed by company or by job type, filling missing days with
 * 0. The seven-day activity endpoints count members of the Redis sorted set farm:session by score
 * window, and the percentage endpoint divides that count by the vehicle-info total. The heat-map
 * endpoint reads the Redis geo set nrmv:geo inside a circle, converts each point to GCJ-02, rounds
 * it to a grid and counts points per cell.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.geo.Circle;
import org.springframework.data.geo.Distance;
import org.springframework.data.geo.GeoResult;
import org.springframework.data.geo.Point;
import org.springframework.data.redis.connection.RedisGeoCommands;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import sunyu.toolkit.jts.CoordTransformTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.DataVMapper;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.DataDynamics;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.CompanyJobAreaStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.FourteenCompanyJobAreaResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.FourteenTypeJobAreaResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.JobAreaProvinceTopNResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.ProducterStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehiclePosition;
import uml.tech.bigdata.springcloudservicenrmv.pojo.datav.VehicleTypeStatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.datav.HeatMapPointsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.datav.HeatMapPointsResult;

/**
 * 大屏数据接口
 */
@RestController
@RequestMapping("/datav/jzny")
@CrossOrigin
public class JznyDataVController {
    /**
     * Source of every database-backed figure in this controller; each endpoint makes at most one
     * call on it per request.
     */
    final DataVMapper dataVMapper;
    /**
     * Redis template chosen by the "cluster" qualifier; read for the farm:session sorted set and
     * the nrmv:geo geo set.
     */
    final StringRedisTemplateExt cluster;
    /**
     * Set in the constructor from the library's shared CoordTransformTool.INSTANCT rather than
     * injected; used only by getHeatMapPoints.
     */
    final CoordTransformTool coordTransformTool;
    final FarmBusinessInfoMapper farmBusinessInfoMapper;

    public JznyDataVController(DataVMapper dataVMapper, @Qualifier("cluster") StringRedisTemplateExt cluster, FarmBusinessInfoMapper farmBusinessInfoMapper) {
        this.dataVMapper = dataVMapper;
        this.cluster = cluster;
        this.coordTransformTool = CoordTransformTool.INSTANCT;
        this.farmBusinessInfoMapper = farmBusinessInfoMapper;
    }

    /**
     * 车辆总数
     */
    @ApiOperation(value="vehicleTotal", notes="车辆总数")
    @GetMapping("/vehicleTotal")
    public Result<Integer> vehicleTotal(){
        // The mapper's value goes into the envelope as-is; the other single-query endpoints below
        // follow this same pattern.
        Result<Integer> result=new Result<>();
        Integer total = dataVMapper.vehicleTotal();
        result.setData(total);
        return result;
    }

    /**
     * 车辆信息总数
     */
    @ApiOperation(value="vehicleInfoTotal", notes="车辆信息总数")
    @GetMapping("/vehicleInfoTotal")
    public Result<Integer> vehicleInfoTotal(){
        Result<Integer> result=new Result<>();
        Integer total = dataVMapper.vehicleInfoTotal();
        result.setData(total);
        return result;
    }

    /**
     * 作业总面积
     */
    @ApiOperation(value="jobAreaTotal", notes="作业总面积")
    @GetMapping("/jobAreaTotal")
    public Result<Double> jobAreaTotal(){
        Result<Double> result=new Result<>();
        Double areas = dataVMapper.areaTotal();
        result.setData(areas);
        return result;
    }

    /**
     * 工作总时长
     */
    @ApiOperation(value="jobTimeTotal", notes="工作总时长")
    @GetMapping("/jobTimeTotal")
    public Result<Double> jobTimeTotal(){
        Result<Double> result=new Result<>();
        Double jobTime = dataVMapper.jobTimeTotal();
        result.setData(jobTime);
        return result;
    }

    /**
     * 农机接入厂家数量
     */
    @ApiOperation(value="companyTotal", notes="接入企业总数")
    @GetMapping("/companyTotal")
    public Result<Integer> companyTotal(){
        Result<Integer> result=new Result<>();
        Integer companyTotal = dataVMapper.companyTotal();
        result.setData(companyTotal);
        return result;
    }

    /**
     * 终端累积轨迹点数
     */
    @ApiOperation(value="dataReportTotal", notes="累积轨迹点数")
    @GetMapping("/dataReportTotal")
    public Result<Double> dataReportTotal(){
        Result<Double> result=new Result<>();
        Double dataReportTotal = dataVMapper.dataReportTotal();
        result.setData(dataReportTotal);
        return result;
    }

    /**
     * 终端总数
     */
    @ApiOperation(value="terminalTotal", notes="设备总数")
    @GetMapping("/terminalTotal")
    public Result<Integer> terminalTotal(){
        Result<Integer> result=new Result<>();
        Integer terminalTotal = dataVMapper.terminalTotal();
        result.setData(terminalTotal);
        return result;
    }

    /**
     * 主机生产企业统计
     */
    @ApiOperation(value="producterStatistics", notes="主机生产企业统计")
    @GetMapping("/producterStatistics")
    public Result<List<ProducterStatisticsResult>> producterStatistics(){
        Result<List<ProducterStatisticsResult>> result=new Result<>();
        List<ProducterStatisticsResult> list = dataVMapper.producterStatistics();
        result.setData(list);
        return result;
    }

    /**
     * 农机类型统计
     */
    @ApiOperation(value="vehicleTypeStatistics", notes="农机类型统计")
    @GetMapping("/vehicleTypeStatistics")
    public Result<List<VehicleTypeStatisticsResult>> vehicleTypeStatistics(){
        Result<List<VehicleTypeStatisticsResult>> result=new Result<>();
        List<VehicleTypeStatisticsResult> list = dataVMapper.vehicleTypeStatistics();
        result.setData(list);
        return result;
    }

    /**
     * 企业作业面积排名
     */
    @ApiOperation(value="companyJobAreaStatistics", notes="企业作业面积排名")
    @GetMapping("/companyJobAreaStatistics")
    public Result<List<CompanyJobAreaStatisticsResult>> companyJobAreaStatistics(){
        Result<List<CompanyJobAreaStatisticsResult>> result=new Result<>();
        List<CompanyJobAreaStatisticsResult> list = dataVMapper.companyJobAreaStatistics();
        result.setData(list);
        return result;
    }

    /**
     * 数据动态
     */
    @ApiOperation(value="dataDynamics", notes="数据动态")
    @GetMapping("/dataDynamics")
    public Result<List<DataDynamics>> dataDynamics(){
        Result<List<DataDynamics>> result=new Result<>();
        List<DataDynamics> list = dataVMapper.dataDynamics();
        result.setData(list);
        return result;
    }

    /**
     * 作业面积省份排名
     */
    @ApiOperation(value="jobAreaProvinceTopN", notes="作业面积省份排名")
    @GetMapping("/jobAreaProvinceTopN")
    public Result<List<JobAreaProvinceTopNResult>> jobAreaProvinceTopN(){
        Result<List<JobAreaProvinceTopNResult>> result=new Result<>();
        result.setData(dataVMapper.jobAreaProvinceTopN());
        return result;
    }

    /**
     * 统计终端数量前10的厂家作业面积接口,14天
     */
    @ApiOperation(value="fourteenCompanyJobAreaTop10", notes="统计终端数量前10的厂家作业面积接口,14天")
    @GetMapping("/fourteenCompanyJobAreaTop10")
    public Result<Map<String, Object>> fourteenCompanyJobAreaTop10(){
        Result<Map<String, Object>> result=new Result();
        // Each row carries a day string, an enterprise name and that company's job area for the
        // day; which companies appear is decided by the query.
        List<FourteenCompanyJobAreaResult> fourteenCompanyJobAreaResults=dataVMapper.fourteenCompanyJobAreaTop10();
        // Builds the x axis: i runs 1 to 14, so the days are yesterday back to fourteen days ago,
        // today excluded. As yyyy-MM-dd strings, the TreeSet's text order is also date order, so
        // every series runs oldest day first.
        TreeSet<String> dayList=new TreeSet<>();
        for (int i = 1; i < 15; i++) {
            dayList.add(DateUtil.offset(DateTime.now(), DateField.DAY_OF_YEAR, -i).toString("yyyy-MM-dd"));
        }

        // Sorted set of distinct company names, so a company appearing on several days still
        // yields one series.
        TreeSet<String> companyList=new TreeSet<>();
        Map<String,Double> dayCompanyAreaMap=new HashMap<>();
        fourteenCompanyJobAreaResults.forEach(fourteenCompanyJobAreaResult -> {
            String company=fourteenCompanyJobAreaResult.getEnterpriseName();
            companyList.add(company);
            // Keys look like "<day>_<company>"; a second row with the same day and company
            // overwrites the first. A row's area is found later only if its day string matches the
            // yyyy-MM-dd text exactly, and rows for days outside the window are never read.
            dayCompanyAreaMap.put(StrUtil.format("{}_{}",fourteenCompanyJobAreaResult.getDay(),company),fourteenCompanyJobAreaResult.getJobArea());
        });

        Map<String,Map<String,Object>> details=new HashMap<>();
        // Outer loop over days, inner over companies, so each company's data list gets one value
        // per day in x-axis order and ends with exactly as many entries as dayList.
        dayList.forEach(day->{
            companyList.forEach(company->{
                // On the first day getOrDefault hands back a fresh map and list; the put calls
                // below store them, so later days append to that same list.
                Map<String,Object> typeInfo=details.getOrDefault(company,new HashMap<>());
                List<Double> areaList=(List<Double>) typeInfo.getOrDefault("data",new ArrayList<>());
                // A day with no row for the company contributes 0; for example, a company with
                // rows on only 3 of the 14 days gets 11 zeros in the matching positions.
                areaList.add(dayCompanyAreaMap.getOrDefault(StrUtil.format("{}_{}",day,company),0D));
                typeInfo.put("name",company);
                typeInfo.put("data",areaList);
                details.put(company,typeInfo);
            });
        });

        // Response shape: "x" maps to the day list, and each company name maps to its {name, data}
        // entry at the same top level.
        Map<String,Object> res=new HashMap<>();
        res.put("x",dayList);
        res.putAll(details);

        result.setData(res);
        return result;
    }

    /**
     * 分作业类型统计, 14天内的平台作业数据
     */
    @ApiOperation(value="fourteenTypeJobArea", notes="分作业类型统计14天内的平台作业数据")
    @GetMapping("/fourteenTypeJobArea")
    public Result<List<FourteenTypeJobAreaResult>> fourteenTypeJobArea(){
        Result<List<FourteenTypeJobAreaResult>> result=new Result();
        List<FourteenTypeJobAreaResult> fourteenTypeJobAreaList = dataVMapper.fourteenTypeJobArea();
        result.setData(fourteenTypeJobAreaList);
        return result;
    }

    /**
     * 分作业类型统计, 14天内的平台作业数据(折线图)
     */
    @ApiOperation(value="fourteenTypeJobAreaChart", notes="分作业类型统计14天内的平台作业数据(折线图)")
    @GetMapping("/fourteenTypeJobAreaChart")
    public Result<Map<String,Object>> fourteenTypeJobAreaChart(){
        Result<Map<String,Object>> result=new Result();
        // Same pivot as fourteenCompanyJobAreaTop10, with the job type in place of the company
        // name; duplicate day/type rows keep the last area seen.
        List<FourteenTypeJobAreaResult> fourteenTypeJobAreaList = dataVMapper.fourteenTypeJobAreaChart();

        TreeSet<String> dayList=new TreeSet<>();
        for (int i = 1; i < 15; i++) {
            dayList.add(DateUtil.offset(DateTime.now(), DateField.DAY_OF_YEAR, -i).toString("yyyy-MM-dd"));
        }

        TreeSet<String> typeList=new TreeSet<>();
        Map<String,Double> dayType_jobArea=new HashMap<>();
        for (FourteenTypeJobAreaResult fourteenTypeJobAreaResult : fourteenTypeJobAreaList) {
            String type = fourteenTypeJobAreaResult.getType();
            typeList.add(type);
            dayType_jobArea.put(StrUtil.format("{}_{}",fourteenTypeJobAreaResult.getDay(),type),fourteenTypeJobAreaResult.getJobArea());
        }

        Map<String,Map<String,Object>> details=new HashMap<>();
        dayList.forEach(day->{
            typeList.forEach(type->{
                Map<String,Object> typeInfo=details.getOrDefault(type,new HashMap<>());
                List<Double> areaList=(List<Double>) typeInfo.getOrDefault("data",new ArrayList<>());
                areaList.add(dayType_jobArea.getOrDefault(StrUtil.format("{}_{}",day,type),0D));
                typeInfo.put("name",type);
                typeInfo.put("data",areaList);
                details.put(type,typeInfo);
            });
        });
        Map<String,Object> res=new HashMap<>();
        res.put("x",dayList);
        res.putAll(details);

        result.setData(res);
        return result;
    }

    /**
     * 7天内开工率  (在线数/车辆总数)  百分比
     */
    @ApiOperation(value="sevenDaysOnlinesPercent", notes="7天内开工率")
    @GetMapping("/sevenDaysOnlinesPercent")
    public Result<Double> sevenDaysOnlinesPercent(){
        Result result=new Result();
        DateTime date = DateTime.now();
        // Members of farm:session whose score lies between seven days ago and now, both ends
        // inclusive; scores are compared as epoch milliseconds, and the result is a set, so each
        // member counts once.
        Set<String> dids = cluster.opsForZSet().rangeByScore("farm:session",
                DateUtil.offset(date, DateField.DAY_OF_MONTH, -7).getTime(), date.getTime());
        // Denominator is the vehicle-info count, queried on every request.
        Integer total=dataVMapper.vehicleInfoTotal();
        // A total below 1 returns 0 instead of dividing by it.
        if(total.intValue() <1){
            result.setData(0);
            return result;
        }
        // Example: 45 active members over 120 vehicles gives 37.5; the next line clamps anything
        // above 100 to 100, so 130 over 120 yields 100.
        Double percent= dids.size() * 100.0D / total;
        BigDecimal bg = new BigDecimal(percent > 100 ? 100 : percent);
        // Scale 2 with ROUND_HALF_UP means 33.3333 becomes 33.33 and 12.345 becomes 12.35.
        double rounded = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        result.setData(rounded);
        return result;
    }

    /**
     *  一周内活跃数
     */
    @ApiOperation(value="sevenDaysOnlines", notes="一周内活跃数")
    @GetMapping("/sevenDaysOnlines")
    public Result<Integer> sevenDaysOnlines(){
        Result<Integer> result=new Result();
        DateTime date = DateTime.now();
        // Same seven-day window as sevenDaysOnlinesPercent, returning the raw member count.
        Set<String> dids = cluster.opsForZSet().rangeByScore("farm:session",
                DateUtil.offset(date, DateField.DAY_OF_MONTH, -7).getTime(), date.getTime());
        result.setData(dids.size());
        return result;
    }

    /**
     * Passes the moment eight days before now to the mapper and returns its total unchanged.
     */
    @ApiOperation(value="weekAddJobTime", notes="本周新增工作时长")
    @GetMapping("/weekAddJobTime")
    public Result<Double> weekAddJobTime(){
        Result<Double> result = new Result();
        Double jobTime= dataVMapper.weekAddJobTime(DateUtil.offset(new Date(), DateField.DAY_OF_MONTH, -8));
        result.setData(jobTime);
        return result;
    }

    /**
     * Uses the same eight-day offset as weekAddJobTime, built with DateTime.offset on the current
     * time; the mapper's area is returned unchanged.
     */
    @ApiOperation(value="weekAddJobArea", notes="本周新增作业面积")
    @GetMapping("/weekAddJobArea")
    public Result<Double> weekAddJobArea(){
        Double jobArea= dataVMapper.weekAddJobArea(DateTime.now().offset(DateField.DAY_OF_MONTH,-8));
        Result result=new Result();
        result.setData(jobArea);
        return result;
    }

    /**
     * Positions are returned exactly as the mapper gives them, with no coordinate conversion here.
     */
    @ApiOperation(value="vehiclePosition", notes="车辆位置接口")
    @GetMapping("/vehiclePosition")
    public Result<List<VehiclePosition>> vehiclePosition(){
        Result<List<VehiclePosition>> result=new Result<>();
        result.setData(dataVMapper.vehiclePosition());
        return result;
    }

    /**
     * Returns HeatMapPointsResult directly rather than the Result envelope used by the other
     * endpoints in this controller.
     */
    @ApiOperation(value = "getHeatMapPoints", notes = "历史作业分布热力图")
    @PostMapping("/getHeatMapPoints")
    public HeatMapPointsResult getHeatMapPoints(@RequestBody @Valid HeatMapPointsParams body) {
        HeatMapPointsResult result = new HeatMapPointsResult();
        // Point takes x as longitude and y as latitude; the radius is read in meters.
        Circle circle = new Circle(new Point(body.getCenterLon(), body.getCenterLat()), new Distance(body.getDistance(), RedisGeoCommands.DistanceUnit.METERS));
        RedisGeoCommands.GeoRadiusCommandArgs geoRadiusCommandArgs = RedisGeoCommands.GeoRadiusCommandArgs.newGeoRadiusArgs();
        // Without coordinates the geo results would carry no point for the conversion below to
        // read.
        geoRadiusCommandArgs.includeCoordinates();
        // requireNonNull turns a null radius response into a NullPointerException rather than an
        // empty heat map.
        Iterator<GeoResult<RedisGeoCommands.GeoLocation<String>>> iterator = Objects.requireNonNull(cluster.opsForGeo()
                .radius("nrmv:geo", circle, geoRadiusCommandArgs)).iterator();
        // 坐标转为GCJ-02后按精度取整, 统计每个格点上的点数
        Map<Point, Integer> resultMap = new HashMap<>();
        while (iterator.hasNext()) {
            GeoResult<RedisGeoCommands.GeoLocation<String>> next = iterator.next();
            Point point = next.getContent().getPoint();
            // wgs2GCJ takes latitude then longitude and, as indexed here, returns [lat, lon] in
            // GCJ-02.
            double[] wgs2GCJ = coordTransformTool.wgs2GCJ(point.getY(), point.getX());
            // Rounds both axes to level decimal places so nearby points share a cell: with level
            // 2, 116.4073/39.9042 becomes 116.41/39.9. Point equality is by coordinates, so equal
            // rounded pairs hit the same map key and their counts add up.
            Point key = new Point(NumberUtil.round(wgs2GCJ[1], body.getLevel()).doubleValue(), NumberUtil.round(wgs2GCJ[0], body.getLevel()).doubleValue());
            resultMap.put(key, resultMap.getOrDefault(key, 0) + 1);
        }
        List<double[]> data = new ArrayList<>(resultMap.size());
        Set<Map.Entry<Point, Integer>> entries = resultMap.entrySet();
        for (Map.Entry<Point, Integer> entry : entries) {
            Point key = entry.getKey();
            // Each cell is emitted as [lat, lon, count]; order follows HashMap iteration and is
            // not sorted.
            data.add(new double[]{key.getY(), key.getX(), entry.getValue()});
        }
        result.setData(data);
        return result;
    }
}
