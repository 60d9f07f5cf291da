/*
 * Serves statistics about farm devices over JSON POST endpoints under /statsticInfo, and hands
 * each query to BigDataFarmApi. The day, week, month, year, day-sum and error-status endpoints
 * first turn the request date into a per-period table name. They check through
 * BigDataFarmAlarmApi.selectCountTable that the table exists, store the name on the request
 * object, and only then call the service. If the date fails the check or the table is absent, they
 * return an empty PageInfo or FarmStatisticsInfo, or null. Three endpoints accept either a device
 * id list or an organisation id, which farmBusinessInfoService turns into a comma-separated id
 * string. Several handlers catch service exceptions, log only the message and return an empty
 * result, so a caller cannot tell a failure from no data.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.CustomDetltaStatistics;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CoodinateFlagParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ErrorMsgParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmStatisticsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineStatusDidsParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineStatusParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineTotalParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlinesByDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmAlarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmBusinessInfoService;

//统计信息接口
@Api(tags = "统计接口")
@RestController
@RequestMapping("/statsticInfo")
@CrossOrigin
public class StatsticInfoController {
    /**
     * Hutool logger for this class; it records each incoming request body as pretty-printed JSON
     * and the messages of exceptions that the handlers swallow.
     */
    private final static Log log = LogFactory.get();


    /**
     * Pattern that formats the first day of a week into the numeric suffix of a week table name.
     */
    private final String  DAY_FORMAT="yyyyMMdd";
    private final String  MONTH_FORMAT="yyyyMM";
    private final String  YEAR_FORMAT="yyyy";

    /**
     * Service that runs every statistics query; each handler ends by delegating to it.
     */
    @Autowired
    BigDataFarmApi bigDataFarmService;


    /**
     * Used only to expand an organisation id into its device ids, in getLastPosition,
     * getVersionStatistics and getVersionsByDids.
     */
    @Autowired
    IFarmBusinessInfoService farmBusinessInfoService;

    /**
     * Only selectCountTable is called on this service, to check that a per-period table exists
     * before it is queried.
     */
    @Autowired
    BigDataFarmAlarmApi bigDataFarmAlarmApi;

    /**
     * Guards the date text that is joined into a table name: only a non-null string of one or more
     * digits passes, so empty input fails because of the "+" and any dash or letter left in the
     * text fails too. Length is not checked, so any digit run is accepted here and an unknown
     * table is caught later by the existence check.
     */
    private static boolean isDigits(String s) {
        return s != null && s.matches("\\d+");
    }


    @ApiOperation(value = "获取单日累计时长，亩数")
    @RequestMapping(value = "/getStatisticsInfo_Day", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getStatisticsInfo_Day(@RequestBody StatisticsInfoParam param) {
           // Logs the request body with its date fields formatted as full timestamps.
           log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));

           // Removing the dashes turns a "yyyy-MM-dd" time into the eight-digit "yyyyMMdd" suffix
           // of the daily table.
           String day=StrUtil.replace(param.getTime(),"-","");
           if (!isDigits(day)){
               return  new PageInfo();
           }
           // Builds "farm_day_" followed by the digit suffix.
           String tableName=  StrUtil.format("{}{}{}","farm_", "day_",day);

          // A day with no table gets an empty page, so the service never queries a table that does
          // not exist.
          if (!bigDataFarmAlarmApi.selectCountTable(tableName)){
              return  new PageInfo();
          }

          // The service reads the table to query from the request object, so the name must be set
          // before the call.
          param.setTableName(tableName);
          return bigDataFarmService.getStatisticsInfo_Day(param);
    }


    @ApiOperation(value = "获取周累计时长，亩数")
    @RequestMapping(value = "/getStatisticsInfo_Week", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getStatisticsInfo_Week(@RequestBody StatisticsInfoParam param) {
        // A missing or empty time gets an empty page before any date parsing happens.
        if (StrUtil.isEmpty(param.getTime())){
            return  new PageInfo();
        }
        // Week tables are keyed by the first day of the week that contains the given date. A time
        // that is not in "yyyy-MM-dd" form makes the parse fail, and that exception is not caught
        // in this method.
        DateTime bw=  DateUtil.beginOfWeek(DateTime.of(param.getTime(),"yyyy-MM-dd"));
        // Formats that week start as "yyyyMMdd" and prefixes it with "farm_week_".
        String tableName=StrUtil.format("{}{}{}","farm_","week_",bw.toString(DAY_FORMAT));
        param.setTableName(tableName);
        if (!bigDataFarmAlarmApi.selectCountTable(tableName)){
            return  new PageInfo();
        }
        return bigDataFarmService.getStatisticsInfo_Week(param);
    }

    @ApiOperation(value = "获取月累计时长，亩数")
    @RequestMapping(value = "/getStatisticsInfo_Month", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getStatisticsInfo_Month(@RequestBody StatisticsInfoParam param) {
        // After the dashes are removed, the first six characters give "yyyyMM". The month table is
        // keyed by year and month only; a missing time, or one shorter than that, gets an empty page.
        String month=StrUtil.subPre(StrUtil.replace(param.getTime(),"-",""),6);
        if (!isDigits(month)){
            return  new PageInfo();
        }
        String tableName=StrUtil.format("{}{}{}","farm_","month_",month);
        param.setTableName(tableName);
        // As with the other period tables, a month without a table gets an empty page instead of a
        // query.
        if (!bigDataFarmAlarmApi.selectCountTable(tableName)){
            return  new PageInfo();
        }
        return bigDataFarmService.getStatisticsInfo_Month(param);
    }

    @ApiOperation(value = "获取年累计时长，亩数")
    @RequestMapping(value = "/getStatisticsInfo_Year", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getStatisticsInfo_Year(@RequestBody StatisticsInfoParam param) {

               log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
              // After the dashes are removed, the first four characters are the year. The year
              // table is "farm_year_" plus those digits, and a time shorter than four digits fails
              // the digit check.
              String year=StrUtil.subPre(StrUtil.replace(param.getTime(),"-",""),4);
              if (!isDigits(year)){
                  return  new PageInfo();
              }
              String tableName=StrUtil.format("{}{}{}","farm_","year_",year);
              param.setTableName(tableName);
        if (!bigDataFarmAlarmApi.selectCountTable(tableName)){
            return  new PageInfo();
        }
              return bigDataFarmService.getStatisticsInfo_Year(param);
    }

    @ApiOperation(value = "获取总累计时长，亩数",notes = "总累计时长不需要time字段信息")
    @RequestMapping(value = "/getStatisticsInfo_Total", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getStatisticsInfo_Total(@RequestBody StatisticsInfoParam param) {

        // Total figures come from the single "farm_statistics" table with the overall flag set.
        // Nothing in the request's time is read and no existence check is made.
        param.setTableName("farm_statistics");
        param.setOverall(true);
        return bigDataFarmService.getStatisticsInfo_Total(param);
    }


    @ApiOperation(value = "获取组织下车辆在线状态",notes = "在线不在线同时，区分工作和非工作？")
    @RequestMapping(value = "/getOnlineStatus", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getOnlineStatus(@RequestBody OnlineStatusParam param) {
              log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
              // Any exception from the service is logged by message at info level and becomes an
              // empty page.
              try{
                  return bigDataFarmService.getOnlineStatus(param);
              }catch (Exception e){
                  log.info(e.getMessage());
                  return  new PageInfo();
              }

    }



    @ApiOperation(value = "根据设备号获取车辆在线状态",notes = "")
    @RequestMapping(value = "/getOnlineStatusByDids", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public Map getOnlineStatusByDids(@RequestBody OnlineStatusDidsParam param) {
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));

        // Unlike getOnlineStatus, this handler does not catch service exceptions, so a failure
        // leaves through Spring's error handling.
        return bigDataFarmService.getOnlineStatusBydids(param);
    }

    @ApiOperation(value = "获取组织下自然年内车辆每日在线数目")
    @RequestMapping(value = "/getOnlineTotal", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getOnlineTotal(@RequestBody OnlineTotalParam param) {


        // This log formats date fields as date only, without a time.
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd", SerializerFeature.PrettyFormat));
        try{
            return bigDataFarmService.getOnlineTotal(param);
        }catch (Exception e){
            log.info(e.getMessage());
            return  new PageInfo();
        }

    }


    @ApiOperation(value = "根据日期获取当天在线车辆列表")
    @RequestMapping(value = "/getOnlinesByDay", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo getOnlinesByDay(@RequestBody OnlinesByDayParam param) {

          log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd", SerializerFeature.PrettyFormat));
          try{
              return bigDataFarmService.getOnlinesByDay(param);
          }catch (Exception e){
              log.info(e.getMessage());
              return  new PageInfo();
          }
    }

    @ApiOperation(value = "获取组织下所有车辆工作亩数和工作时长总数")
    @RequestMapping(value = "/getStatisticsSum", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public FarmStatisticsInfo getStatisticsSum(@RequestBody StatisticsInfoParam param) {
        // Sums are read from the same all-time "farm_statistics" table that
        // getStatisticsInfo_Total uses.
        param.setTableName("farm_statistics");
        FarmStatisticsInfo fs=null;
        try {
            fs= bigDataFarmService.getStatisticsSum(param);
        }catch (Exception e){
            log.info(e.getMessage());
        }
        // A service failure or a null result is replaced by an empty object, so this endpoint
        // never returns null.
        if (fs==null) fs=new FarmStatisticsInfo();
        return fs;
    }



   @ApiOperation(value = "获取单日下所有车辆工作亩数和工作时长总数,多个设备号用逗号分隔")
   @RequestMapping(value = "/getStatisticsDaySum", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public FarmStatisticsInfo getStatisticsDaySum(@RequestBody StatisticsInfoParam param) {

         // A missing time, or one that is not all digits once its dashes are removed, gives an
         // empty object rather than a query.
         if (param.getTime()==null) return new FarmStatisticsInfo();
         String day=StrUtil.replace(param.getTime(),"-","");
         if (!isDigits(day)) return new FarmStatisticsInfo();
         String tableName="farm_day_"+day;
         // Defaults to an empty object, which is returned unchanged when the day's table does not
         // exist.
         FarmStatisticsInfo fs=new FarmStatisticsInfo();
         if (bigDataFarmAlarmApi.selectCountTable(tableName)){

             param.setTableName(tableName);
             fs=bigDataFarmService.getStatisticsDaySum(param);
         }
        return fs;

    }


    @ApiOperation(value = "获取月度的每天累计时长和面积")
    @RequestMapping(value = "/getStatisticsDaySumList", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo> getStatisticsDaySumList(@RequestBody StatisticsInfoParam param) {

        // Returns null, not an empty list, when the time is missing or when both the device id and
        // the group id are empty.
        if (param.getTime()==null) return null;
        if (StrUtil.isEmpty(param.getDid())&& StrUtil.isEmpty(param.getGroupId())) return null;

        List<FarmStatisticsInfo> list=null;
        try{
             list=bigDataFarmService.getStatisticsDaySumList(param);
        }catch (Exception e){
            log.info(e.getMessage());
        }
        // Once the input checks pass, a service exception or null result becomes an empty list.
        if (list==null) list=new ArrayList<>();
        return list;

    }

    @ApiOperation(value = "获取当日设备累计时长和面积")
    @RequestMapping(value = "/getTodayWorkSum", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public FarmStatisticsInfo getTodayWorkSum(@RequestBody StatisticsInfoParam param) {

        // No input checks here; the request goes to the service as it is, and failure or null
        // becomes an empty object.
        FarmStatisticsInfo fs=null;
        try {
            fs=bigDataFarmService.getTodayWorkSum(param);
        }catch (Exception e){
            log.info(e.getMessage());
        }
        if (fs==null) fs=new FarmStatisticsInfo();
        return fs;
    }

    @ApiOperation("根据设备号获取当前时间往前一周设备工作信息汇总,多个设备号用逗号分隔")
    @RequestMapping(value = "/getStatisticsWeekDetails",method ={RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public  List<FarmStatisticsInfo> getStatisticsWeekDetails(@RequestBody FarmStatisticsParams params){

          // The day must be in "yyyy-MM-dd" form. The did string, which may hold several
          // comma-separated ids, is passed through untouched.
          return  bigDataFarmService.getStatisticsWeekDetails(params.getDid(),DateTime.of(params.getDay(),"yyyy-MM-dd"));

    }

    @ApiOperation("根据设备号获取年度每月工作信息汇总,多个设备号用逗号分隔")
    @RequestMapping(value = "/getStatisticsYearDetails",method ={RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo> getStatisticsYearDetails(@RequestBody FarmStatisticsParams params){

        return  bigDataFarmService.getStatisticsYearDetails(params.getDid(),DateTime.of(params.getDay(),"yyyy-MM-dd"));

    }

    @ApiOperation("根据设备号获取月度每日工作信息汇总,多个设备号用逗号分隔")
    @RequestMapping(value = "/getStatisticsMonthDetails",method ={RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo> getStatisticsMonthDetails(@RequestBody FarmStatisticsParams params){

        return  bigDataFarmService.getStatisticsMonthDetails(params.getDid(),DateTime.of(params.getDay(),"yyyy-MM-dd"));

    }


    @ApiOperation("根据设备号获取车辆最后位置信息，多个设备用逗号隔开")
    @RequestMapping(value = "/getLastPosition",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public PageInfo  getLastPosition(@RequestBody FarmStatisticsParams params){
            log.info("{}", JSON.toJSONStringWithDateFormat(params, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
            // An explicit did wins. Otherwise a group id is expanded into its device ids, with its
            // cascade flag passed along, and a request with neither gets null.
            String did="";
            if (StrUtil.isNotEmpty(params.getDid())){
                did= params.getDid();
            }else{

                if (StrUtil.isNotEmpty(params.getGroupId())){
                    LastestInfoParam p=new LastestInfoParam();
                    p.setGroupId(params.getGroupId());
                    p.setCascade(params.isCascade());

                 List<String> dids=farmBusinessInfoService.getDidsByOrgId(p);

                   // An organisation with no devices ends the request with null.
                   if (dids!=null &&dids.size()<1) return  null;
                   // Appends each id plus a comma, then trims the final comma; ids "d1" and "d2"
                   // give "d1,d2," and then "d1,d2".
                   for (int i=0;i<dids.size();i++){
                       did+=dids.get(i)+",";
                   }
                   did= did.substring(0,did.length() - 1);
                }else{
                    return null;
            }

        }
        // Logs the resolved id list that is sent to the service.
        log.info("{}",did);
        return bigDataFarmService.getLastPosition(did);
    }


    @ApiOperation("软件版本分布统计，多个设备用逗号隔开")
    @RequestMapping(value = "/getSoftwareVersionStatistics",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    List<FarmStatisticsInfo>  getSoftwareVersionStatistics(@Valid @RequestBody FarmStatisticsParams params){
        // @Valid applies the bean-validation constraints of the request class before the body
        // runs; the did string is forwarded unchanged.
        return bigDataFarmService.getSoftwareVersionStatistics(params.getDid());
    }


    @ApiOperation("硬件版本分布统计，多个设备用逗号隔开")
    @RequestMapping(value = "/getHardwareVersionStatistics",method ={RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    List<FarmStatisticsInfo>  getHardwareVersionStatistics(@Valid @RequestBody FarmStatisticsParams params){
        // Same as the software version endpoint, but for hardware version distribution.
        return bigDataFarmService.getHardwareVersionStatistics(params.getDid());
    }


    @ApiOperation("软件、硬件版本分布统计，多个设备用逗号隔开,did不能为空")
    @RequestMapping(value = "/getVersionStatistics",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public Map<String,List<FarmStatisticsInfo>> getVersionStatistics(@RequestBody FarmStatisticsParams params){

        log.info("{}", JSON.toJSONStringWithDateFormat(params, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // Resolves devices the same way as getLastPosition: an explicit did first, then the
        // organisation's devices joined with commas, and otherwise null.
        String did="";
        if (StrUtil.isNotEmpty(params.getDid())){
            did= params.getDid();
        }else{
            if (StrUtil.isNotEmpty(params.getGroupId())){
                LastestInfoParam p=new LastestInfoParam();
                p.setGroupId(params.getGroupId());
                p.setCascade(params.isCascade());
                List<String> dids=farmBusinessInfoService.getDidsByOrgId(p);
                // An organisation with no devices gives null instead of an empty map.
                if (dids.size()<1) return  null;
                for (int i=0;i<dids.size();i++){
                    did+=dids.get(i)+",";
                }
                did=did.substring(0,did.length()-1);
            }else{
                return null;
            }

        }

        log.info("{}",did);


        return bigDataFarmService.getVersionStatistics(did);

    }


    @ApiOperation("根据设备号查看软件、硬件版本号，多个设备用逗号隔开,可以传企业ID")
    @RequestMapping(value = "/getVersionsByDids",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    List<FarmStatisticsInfo>  getVersionsByDids(@Valid @RequestBody FarmStatisticsParams params){



        log.info("{}", JSON.toJSONStringWithDateFormat(params, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // Same did resolution as getVersionStatistics, so an organisation id can stand in for a
        // device list.
        String did="";
        if (StrUtil.isNotEmpty(params.getDid())){
            did= params.getDid();
        }else{
            if (StrUtil.isNotEmpty(params.getGroupId())){
                LastestInfoParam p=new LastestInfoParam();
                p.setGroupId(params.getGroupId());
                p.setCascade(params.isCascade());
                List<String> dids=farmBusinessInfoService.getDidsByOrgId(p);
                if (dids.size()<1) return  null;
                for (int i=0;i<dids.size();i++){
                    did+=dids.get(i)+",";
                }
                did=did.substring(0,did.length()-1);
            }else{
                return null;
            }

        }

        log.info("{}",did);


        return bigDataFarmService.getVersionsByDids(did);

    }



    @ApiOperation("自定义时间段查询统计信息(精确到天)")
    @RequestMapping(value = "/getStatisticsInfo_Range",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    PageInfo<?> getStatisticsInfo_range(@RequestBody StatisticsInfoParam param){
       // The date range is not checked here; the service receives the request object as it is.
       return bigDataFarmService.getStatisticsInfo_range(param);
    }

    @ApiOperation("自定义时间段(一天之内)工作亩数，工作时长，里程查询")
    @RequestMapping(value = "/getStatisticsCustomDelta_NID",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    FarmStatisticsInfo getStatisticsCustomDelta_NID(@Valid @RequestBody CustomDetltaStatistics params){

        // Besides bean validation, no checks are made before the custom in-day delta query.
        return  bigDataFarmService.getStatisticsCustomDelta_NID(params);
    }

    @ApiOperation("按日期查询错误工作亩数,工作时长,里程, 多个设备号用逗句分隔")
    @RequestMapping(value = "/getErrorStatus",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo> getErrorStatus(@Valid @RequestBody ErrorMsgParam params){

        // Returns null before logging when neither a device id nor a group id is given.
        if (StrUtil.isEmpty(params.getDid())&& StrUtil.isEmpty(params.getGroupId())) return null;

        log.info("{}", JSON.toJSONStringWithDateFormat(params, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // A "yyyy-MM-dd" day becomes an eight-digit suffix, and the table is "farm_errorStatus_"
        // plus those digits.
        String day=params.getDay().replace("-", "");
        if (!isDigits(day)) {
            return null;
        }
        String tableName="farm_errorStatus_"+day;
        params.setTableName(tableName);
        // A day with no error-status table gives null rather than an empty list.
        if (!bigDataFarmAlarmApi.selectCountTable(tableName)) {
            return null;
        }else{
            return bigDataFarmService.getErrorStatus(params);
        }
    }

    @ApiOperation("按日期查询设备当月每天是否有轨迹信息")
    @RequestMapping(value = "/getCoodinateFlag",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    Map<String,Boolean> getCoodinateFlag(@Valid @RequestBody CoodinateFlagParams params){

        // The date is parsed with a year-month pattern, so it must be in "yyyy-MM" form, and the
        // month it names is passed to the service.
        return  bigDataFarmService.getCoodinateFlag(params.getDid(),DateTime.of(params.getDate(),"yyyy-MM"));
}

    @ApiOperation("根据组织id,日期查询当月车型工作亩数，工作时长，里程统计")
    @RequestMapping(value = "/getStatisticsGroupByModel",method ={RequestMethod.POST},produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    Map<String, FarmStatisticsInfo> getStatisticsGroupByModel(@RequestBody StatisticsInfoParam params){

       // The time must be in "yyyy-MM-dd" form. A missing cascade counts as false; model id is passed through unchanged.
       return bigDataFarmService.getStatisticsGroupByModel(params.getGroupId(),DateTime.of(params.getTime(),"yyyy-MM-dd"),Boolean.TRUE.equals(params.getCascade()),params.getModelId());
    }

    @ApiOperation("根据组织id,车型id,日期查询当月车型工作亩数，工作时长，里程统计")
    @RequestMapping(value = "/getStatisticsByModelDay", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo>  getStatisticsByModelDay(@RequestBody StatisticsInfoParam param){

        // A comma-separated group id is queried one id at a time on the same request object, and
        // the results are concatenated in input order. For "g1,g2" the service is called with "g1"
        // and then "g2". Afterwards the request's group id holds the last id.
        if (param.getGroupId()!=null && param.getGroupId().contains(",")){
            List<FarmStatisticsInfo> res=new ArrayList<>() ;
            String []gids=param.getGroupId().split(",");
            for (int i=0;i<gids.length;i++){
                param.setGroupId(gids[i]);
                List<FarmStatisticsInfo> list= bigDataFarmService.getStatisticsByModelDay(param);
                res.addAll(list);
            }
            return res;
        }else{
            return bigDataFarmService.getStatisticsByModelDay(param);
        }

    }


    @ApiOperation("getStatisticsByModelYear")
    @RequestMapping(value = "/getStatisticsByModelYear", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public List<FarmStatisticsInfo>  getStatisticsByModelYear(@RequestBody StatisticsInfoParam param){

        // Splits comma-separated group ids the same way as getStatisticsByModelDay, running the
        // yearly query once per id and merging the lists.
        if (param.getGroupId()!=null && param.getGroupId().contains(",")){
            List<FarmStatisticsInfo> res=new ArrayList<>() ;
            String []gids=param.getGroupId().split(",");
            for (int i=0;i<gids.length;i++){
                param.setGroupId(gids[i]);
                List<FarmStatisticsInfo> list= bigDataFarmService.getStatisticsByModelYear(param);
                res.addAll(list);
            }
            return res;
        }else{
            return bigDataFarmService.getStatisticsByModelYear(param);
        }

    }

    @ApiOperation("获取指定时间段内未上过设备的终端编号")
    @RequestMapping(value = "/getNotOnlineDids", method = {RequestMethod.POST}, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
    public  List<String>  getNotOnlineDids(@RequestBody StatisticsInfoParam param){
         // The request object goes to the service unchanged; this handler does no checks and
         // catches no exceptions.
         return  bigDataFarmService.getNotOnlineDids(param);
    }

}
