/*
 * Serves the POST endpoints under /basicInfo by passing each request to the injected
 * BigDataFarmApi and returning its result unchanged. Most handlers first log the request body as
 * pretty-printed JSON. They cover latest and historical positions, work records, commands,
 * work-record changes and split restores, forwarding addresses with their device lists, route
 * coordinates and fence bindings. Only a few handlers add logic of their own: rerouting
 * latest-info requests that ask for working status, turning a null history page into an empty one,
 * and returning null or a message when a row key or device id is missing. The controller keeps no
 * state beyond its logger and the service reference.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.ElectricFence;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmWorkSplit;
import uml.tech.bigdata.springcloudservicenrmv.pojo.HbasePage;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmBaseParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmWorkFixParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoByRowkeyParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryWorkInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastCommandsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestDeviceConfigInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestWorkInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApi;

@Api(tags = "基础数据接口")
@RestController
@RequestMapping("/basicInfo")
@CrossOrigin
public class BasicInfoController {

    /**
     * Shared by every handler that logs its request before passing it on.
     */
    private static final Log log = LogFactory.get();

    /**
     * Injected by Spring and used by every endpoint, so it is the only collaborator; a null here
     * would fail every request.
     */
    @Autowired
    BigDataFarmApi bigDataFarmService;

    /***
     * 处理车辆最新点位信息请求,返回设备最新的点位信息;需要工作状态时转为查询最后工作信息
     * @param param
     * @return
     */
    @ApiOperation(value = "获取设备的最新点位状态", notes = "groupId与did任选其一为必填字段")
    @RequestMapping(value = "/getLastestInfos", method = RequestMethod.POST, produces = {"application/json"}, consumes = {"application/json"})
    public PageInfo getLastestInfos(@RequestBody LastestInfoParam param){
        // Logging runs before the branch, so a request is logged once here even when it is
        // rerouted to getLastestWorkInfo, which logs nothing itself.
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // The null check guards the unboxing of the Boolean; a missing or false flag falls through
        // to the plain latest-position query, and only an explicit true takes the work-info path.
        if(null!=param.getSearchWorkingStatus()&&param.getSearchWorkingStatus()){
            LastestWorkInfoParam lwp=new LastestWorkInfoParam();
            // Properties are copied by matching name, so only fields that also exist on
            // LastestWorkInfoParam reach the work-info query; the rest are dropped.
            BeanUtil.copyProperties(param,lwp);
            // A direct Java call on this object, not a new HTTP request, so it returns the same
            // PageInfo type the caller expects.
            return getLastestWorkInfo(lwp);
        }
        return bigDataFarmService.getLastestInfos(param);
    }

    /****
     * 获取车辆最后工作亩数时长信息
     * @param param
     * @return
     */
    @ApiOperation("获取车辆最后工作亩数时长信息")
    @RequestMapping(value = "/getLastestWorkInfo",method = RequestMethod.POST,produces = {"application/json"},consumes ={"application/json"})
    public PageInfo getLastestWorkInfo(@RequestBody LastestWorkInfoParam param){
        // The body is forwarded as received, with no logging or checks.
        return bigDataFarmService.getLastestWorkInfo(param);
    }

    /**
     * 获取指定时间段内点位信息
     * @param param
     * @return
     */
    @ApiOperation("获取指定时间段内点位信息,最大查询条数为10万，超过请分页查询")
    @RequestMapping(value = "/getHistoryInfo",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public HbasePage getHistoryInfo(@RequestBody HistoryInfoParam param){
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // For example, if the service finds nothing and returns null, the client gets an empty
        // HbasePage object instead of an empty body.
        HbasePage hp = bigDataFarmService.getHistoryInfo(param);
        if(hp == null) {
        	hp = new HbasePage();
        }
        return hp;
    }
    
    /***
     * 通过rowkey查询车辆上报点位数据
     * @param param 含车辆数据行键
     * @return Map
     */
    @ApiOperation("根据rowkey查询设备上报数据")
    @RequestMapping(value = "/getHistoryInfoByRowKey",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public Map getHistoryInfoByRowKey(@RequestBody HistoryInfoByRowkeyParam param){
        // Both null and an empty string produce a null response; a row key made only of spaces is
        // not caught here and goes on to the service.
        if (null != param.getRowKey() && !param.getRowKey().equals("")) {
            return bigDataFarmService.getHistoryInfoByRowKey(param.getRowKey());
        } else {
            return null;
        }
    }
    
    /***
     * 获取车辆工作历史信息
     * @return
     */
    @ApiOperation("获取车辆工作历史信息")
    @RequestMapping(value = "/getHistoryWorkInfo",method = RequestMethod.POST,produces ={"application/json"},consumes = {"application/json"})
    public HbasePage getHistoryWorkInfo(@RequestBody HistoryWorkInfoParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        return bigDataFarmService.getHistoryWorkInfo(param);
    }

    /***
     * 根据rowkey获取车辆工作信息
     * @param param
     * @return
     */
    @ApiOperation("根据rowkey获取车辆工作信息")
    @RequestMapping(value = "/getHistoryWorkInfoByRowkey",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  Map  getHistoryWorkInfoByRowkey(@RequestBody HistoryInfoByRowkeyParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        // Unlike getHistoryInfoByRowKey, the row key is passed on exactly as received, even when
        // it is null or empty.
        return  bigDataFarmService.getHistoryWorkInfoByRowkey(param.getRowKey());
    }

    /***
     * 查询设备在指定时间段内的合计亩数时长等信息
     * @param param
     * @return
     */
    @ApiOperation("获取车辆工作合计亩数和时长")
    @RequestMapping(value = "/getHistoryWorkInfoSum",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  Map  getHistoryWorkInfoSum(@RequestBody HistoryWorkInfoParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        // StrUtil.isEmpty is true for null and for an empty string, so without a device id the
        // service is never called and the response is null; a did of spaces still passes.
        if(StrUtil.isEmpty(param.getDid())){
            return null;
        }
        return bigDataFarmService.getHistoryWorkInfoSum(param);
    }

    /**
     * 获取一段时间内的设备注册信息集合
     * @param param
     * @return
     */
    @ApiOperation(value = "获取一段时间内的设备注册/配置信息集合",notes = "如果只查询最后一条最新的，page和pageSize都传递1,reverse传递true即可")
    @RequestMapping(value = "/getLastestDeviceConfigInfos",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public HbasePage getLastestDeviceConfigInfos(@RequestBody LastestDeviceConfigInfoParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        return bigDataFarmService.getLastestDeviceConfigInfos(param);
    }

    /**
     * 根据设备号获取下发指令数据
     * @param param
     * @return
     */
    @ApiOperation(value = "根据设备号获取一段时间内设备下发指令数据",notes = "开始时间结束时间为空时获取所有")
    @RequestMapping(value = "/getCommandsByDid",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public HbasePage getCommands(@RequestBody HistoryInfoParam param){
        // The Java method is named getCommands, but the mapped path is getCommandsByDid.
        return bigDataFarmService.getCommandsByDid(param);
    }

    @ApiOperation(value = "根据设备号获取最后一条指令",notes = "")
    @RequestMapping(value = "/getLastCommandsByDid",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public HbasePage getLastCommandsByDid(@RequestBody LastCommandsParams param){
        // Only the device id is taken from the body; any other fields of LastCommandsParams are
        // ignored.
        return bigDataFarmService.getLastCommandsByDid(param.getDid());
    }

    @ApiOperation(value="发送工作变更数据",notes="")
    @PostMapping(value = "farmWorkFix",consumes = {"application/json"},produces = {"application/json"})
    public  String  farmWorkFix(@RequestBody FarmWorkFixParam ffp){
        // Both this endpoint and farmWorkFixSplit pass only their msg field to the same
        // modifyWorkinfo call; they differ only in the type of the request body.
        return bigDataFarmService.modifyWorkinfo(ffp.getMsg());
    }

    @ApiOperation(value="发送工作变更数据(拆分数据专用)",notes="")
    @RequestMapping(value = "/farmWorkFixSplit",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  String  farmWorkFixSplit(@RequestBody FarmWorkSplit fws){
        return bigDataFarmService.modifyWorkinfo(fws.getMsg());
    }
    
    @ApiOperation(value="拆分数据还原",notes="")
    @RequestMapping(value = "/farmWorkFixSplitStore",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  String  farmWorkFixSplitStore(@RequestBody FarmBaseParams fws){
        // Reads the rowkey from FarmBaseParams and returns the service's string result as the
        // response.
        return bigDataFarmService.farmWorkFixSplitStore(fws.getRowkey());
    }

    @ApiOperation(value = "查询轮廓字段(字段不存在则重新生成)",notes = "")
    @RequestMapping(value = "/getWorklk",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  String  getWorklk(@RequestBody FarmBaseParams  fbp){
        // The raw rowkey is logged before the null check, so a null or untrimmed value shows up in
        // the log.
        log.info(fbp.getRowkey());
        // Only null is rejected, with the message sent as a normal response. An empty or blank
        // rowkey passes and is trimmed before use; for example, " ab " becomes "ab".
        if(null==fbp.getRowkey()){
           return "rowkey不能为空!";
        }
        return bigDataFarmService.getWorkLK(fbp.getRowkey().trim(),fbp.getUpdatelk());
    }

    @ApiOperation(value = "农机作业数据补传接口",notes = "")
    @PostMapping(value = "/saveWorkinfo")
    public String saveWorkinfo(String workinfo){
        // workinfo has no @RequestBody, so Spring binds it from a request parameter of the same
        // name; a JSON body does not fill it, and a missing parameter arrives as null.
        return bigDataFarmService.saveWorkinfo(workinfo);
    }
    
    @ApiOperation(value= "查询转发地址列表",notes = "")
    @PostMapping(value = "/getTransmitInfos",consumes = {"application/json"},produces = {"application/json"})
    public Map getTransmitInfos(){
        // Takes no input even though the mapping declares a JSON content type.
        return bigDataFarmService.getTransmitInfos();
    }

    @ApiOperation(value="新增转发地址",notes = "")
    @ApiImplicitParams({
        // These annotations only document the query parameters; the method binds them as plain
        // request parameters without validation, so any of them may arrive as null and is passed
        // on in this order.
        @ApiImplicitParam(name = "code",value = "转发编号",required = true,paramType = "query"),
        @ApiImplicitParam(name = "prefix",value = "转发类型",required = true,paramType = "query",allowableValues = "ssl,tcp,wss"),
        @ApiImplicitParam(name = "ip",value = "转发ip",required = true,paramType = "query"),
        @ApiImplicitParam(name = "port",value = "转发端口",required = true,paramType = "query"),
        @ApiImplicitParam(name = "qos",value = "qos(0:可能丢失或重复,1:不丢失或能重复)",required = false,paramType = "query",allowableValues = "0,1"),
        @ApiImplicitParam(name = "topicName",value = "转发队列",required = false,paramType = "query"),
        @ApiImplicitParam(name = "uname",value = "用户名",required = false,paramType = "query"),
        @ApiImplicitParam(name = "pwd",value = "密码",required = false,paramType = "query")
    })
    @RequestMapping(value = "/addTransmitAddress",method = RequestMethod.POST)
    public String addTransmitAddress(String code, String prefix, String ip, String port, String qos, String topicName, String uname, String pwd){
        return bigDataFarmService.addTransmitAddress(code, prefix, ip, port, qos, topicName, uname, pwd);
    }
    
    @ApiOperation(value="删除转发地址", notes = "")
    @RequestMapping(value = "/delTransmitAddress", method = RequestMethod.POST)
    public String delTransmitAddress(@RequestParam String code){
        // @RequestParam makes code required, so Spring rejects a request without it before this
        // method runs.
        return bigDataFarmService.delTransmitAddress(code);
    }
    
    @ApiOperation(value="根据编号查询转发设备号列表", notes = "")
    @RequestMapping(value = "/getTransmitDetails", method = RequestMethod.POST)
    public Set<String> getTransmitDetails(@RequestParam String code){
        // The result is a Set, so each device number appears at most once in the response.
        return bigDataFarmService.getTransmitDetails(code);
    }
    
    @ApiOperation(value="根据编号新增转发设备号", notes = "")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "code",value = "转发编号",required = true,paramType = "query"),
        @ApiImplicitParam(name = "did",value = "设备号(多个设备号用逗号分隔)",required = true,paramType = "query")
    })
    @RequestMapping(value = "/addTransmitDetails", method = RequestMethod.POST)
    public String addTransmitDetails(@RequestParam String code, @RequestParam String did){
        // did is passed as a single string, so a comma-separated list such as "a,b" reaches the
        // service unsplit.
        return bigDataFarmService.addTransmitDetails(code, did);
    }
    
    @ApiOperation(value="根据编号删除转发设备号", notes = "")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "code",value = "转发编号",required = true,paramType = "query"),
        @ApiImplicitParam(name = "did",value = "设备号(多个设备号用逗号分隔)",required = true,paramType = "query")
    })
    @RequestMapping(value = "/delTransmitDetails", method = RequestMethod.POST)
    public String delTransmitDetails(@RequestParam String code, @RequestParam String did){
        return bigDataFarmService.delTransmitDetails(code, did);
    }
    
    /**
     * 根据路径标识查询全程坐标
     * @param uuid 路径标识
     * @return
     */
    @RequestMapping(value = "/getCoodinatesByUUID", method = RequestMethod.POST)
    public List<Map<String, String>> getCoodinatesByUUID(@RequestParam String uuid){
        // Returns each coordinate of the route as a map of string fields.
        return bigDataFarmService.getCoodinatesByUUID(uuid);
    }
    
    /**
     * 根据路径标识分页查询全程坐标
     * @param uuid 路径标识
     * @param pageNo 查询页码
     * @return
     */
    @RequestMapping(value = "/pageCoodinatesByUUID", method = RequestMethod.POST)
    public HbasePage pageCoodinatesByUUID(@RequestParam String uuid, @RequestParam Integer pageNo){
        // pageNo must be present and parse as an Integer; otherwise Spring fails the request
        // before the service is called.
        return bigDataFarmService.pageCoodinatesByUUID(uuid, pageNo);
    }
    
    /**
     * HDFS中的点位数据同步到Redis
     */
    @RequestMapping(value = "/hdfsPointToRedis", method = RequestMethod.POST)
    public void hdfsPointToRedis(){
    	// Returns no body; the response is sent only after the service call returns.
    	bigDataFarmService.hdfsPointToRedis();
    }
    /**
     * 获取指定时间段内点位信息
     * @param param
     * @return
     */
    @ApiOperation("获取指定时间段内点位信息,最大查询条数为10万，超过请分页查询(必须包含coloums中字段)")
    @RequestMapping(value = "/getHistoryInfo2",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public HbasePage getHistoryInfo2(@RequestBody HistoryInfoParam param){
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // Applies the same null-to-empty-page rule as getHistoryInfo, but delegates to the
        // service's getHistoryInfo2.
        HbasePage hp = bigDataFarmService.getHistoryInfo2(param);
        if(hp == null) {
        	hp = new HbasePage();
        }
        return hp;
    }
    
    @ApiOperation("查询轨迹点数量")
	@RequestMapping(value = "/getPageCount",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public Long getPageCount(@RequestBody HistoryInfoParam param){
        log.info("{}", JSON.toJSONStringWithDateFormat(param, "yyyy-MM-dd HH:mm:ss", SerializerFeature.PrettyFormat));
        // The count comes straight from the service as a boxed Long, so a null from the service
        // reaches the client as is.
        return bigDataFarmService.getPageCount(param);
    }
    
    @ApiOperation("获取拆分车辆工作历史信息")
    @RequestMapping(value = "/getSplitHistoryWorkInfo",method = RequestMethod.POST,produces ={"application/json"},consumes = {"application/json"})
    public HbasePage getSplitHistoryWorkInfo(@RequestBody HistoryWorkInfoParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        // The split counterpart of getHistoryWorkInfo: it logs the same way and calls the
        // split-record query.
        return bigDataFarmService.getSplitHistoryWorkInfo(param);
    }
    
    @ApiOperation("根据rowkey获取拆分车辆工作信息")
    @RequestMapping(value = "/getSplitHistoryWorkInfoByRowkey",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public  Map  getSplitHistoryWorkInfoByRowkey(@RequestBody HistoryInfoByRowkeyParam param){
        log.info("{}",JSON.toJSONStringWithDateFormat(param,"yyyy-MM-dd HH:mm:ss",SerializerFeature.PrettyFormat));
        // As with getHistoryWorkInfoByRowkey, the row key is passed on without a null or empty
        // check.
        return  bigDataFarmService.getSplitHistoryWorkInfoByRowkey(param.getRowKey());
    }
    
    @ApiOperation(value = "车辆与电子围栏绑定或解绑", notes = "")
    @RequestMapping(value = "/vehicleFenceBind",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public String vehicleFenceBind(@RequestBody ElectricFence electricFence){
        // Binding and unbinding share this one endpoint; the whole ElectricFence body goes to the
        // service, whose string result is returned.
        return bigDataFarmService.vehicleFenceBind(electricFence);
    }
    
    @ApiOperation(value = "获取所有围栏的缓存信息", notes = "")
    @RequestMapping(value = "/getAllFenceInfo",method = RequestMethod.POST,produces = {"application/json"},consumes = {"application/json"})
    public List<Object> getAllFenceInfo(){
        // Takes no input and returns the service's list as is.
        return bigDataFarmService.getAllFenceInfo();
    }
}
