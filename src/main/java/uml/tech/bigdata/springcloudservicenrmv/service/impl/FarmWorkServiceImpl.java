/*
 * Changes the state of farm work records: review, review failure, review cancel, split cancel,
 * push flag, auto-split flag, address and administrative divisions. The records live in a
 * relational database reached through FarmWorkMapper, and several changes are also written into
 * HBase rows keyed "<did>_<jobEndTime>". Most methods first look the record up by device id and
 * job start and end time. A rejected lookup returns a Result with status 1 and a message;
 * otherwise the method updates the parent row, its split rows or both and returns status 0. The
 * database rollback of the transactional methods does not undo HBase, Redis or mail calls already
 * made.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkmail.MailSdk;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.nrmv.FarmWorkMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmWork;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelCheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelFarmWorkSplitParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckFailureJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.AdministrativeDivisionsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.FixFlagParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.ModifyFarmWorkAddressParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.PushFlagParam;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmWorkService;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

/**
 * Mapper calls made from this bean go to the dynamic data source named "farm".
 */
@Service
@DS(value = "farm")
public class FarmWorkServiceImpl implements IFarmWorkService {

    Log log =  LogFactory.get();
    /**
     * Built here rather than injected, and used only to report a failed save of cancel-split
     * history.
     */
    final MailSdk mailSdk = new MailSdk();

    final HbaseTool hbaseTool;
    final FarmWorkMapper farmWorkMapper;
    final StringRedisTemplateExt stringRedisTemplateExt;
    /**
     * Hash view of the "cluster" Redis template, taken once in the constructor;
     * cancelFarmWorkSplit uses it to hold and clear its backup entry.
     */
    final HashOperations<String,String,String> hashOperations;
    final ObjectMapper objectMapper;

    /**
     * Recipient argument handed to MailSdk.sendMail when saving split history fails.
     */
    @Value("${send.mails}")
    String sendMails;

    public FarmWorkServiceImpl(HbaseTool hbaseTool, FarmWorkMapper farmWorkMapper, @Qualifier("cluster") StringRedisTemplateExt stringRedisTemplateExt, ObjectMapper objectMapper) {
        this.hbaseTool = hbaseTool;
        this.farmWorkMapper = farmWorkMapper;
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.hashOperations = stringRedisTemplateExt.opsForHash();
        this.objectMapper = objectMapper;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public Result checkJobAreaStatus(CheckJobAreaParams checkJobAreaParams) {

        Result result = new Result();
        FarmWork farmWork = farmWorkMapper.selectByDidAndJobTime(checkJobAreaParams.getDid(),checkJobAreaParams.getJobStartTime(),checkJobAreaParams.getJobEndTime());
        if(!ObjectUtil.isNull(farmWork) && !ObjectUtil.isNull(farmWork.getCheckFlag())){
            if(farmWork.getCheckFlag() == 1){
                result.setStatus(1);
                result.setMessage("作业已审核");
                return result;
            }
            Integer status = farmWorkMapper.updateCheckJobArea(checkJobAreaParams);
            // Split rows are updated by parent id only when the parent update changed at least one
            // row, yet status 0 is returned even when it changed none.
            if(status > 0){
                farmWorkMapper.updateFarmWorkSplitCheckFlag(farmWork.getId());
            }
            result.setStatus(0);
            result.setMessage("更新成功");
            return result;
        }else {
            result.setStatus(1);
            result.setMessage("数据库作业记录不存在");
            return result;
        }
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public Result cancelCheckJobAreaStatus(CancelCheckJobAreaParams cancelCheckJobAreaParams) {
        Result result = new Result();
        FarmWork farmWork = farmWorkMapper.selectByDidAndJobTimeCheckFlag(cancelCheckJobAreaParams.getDid(),cancelCheckJobAreaParams.getJobStartTime(),cancelCheckJobAreaParams.getJobEndTime());
        if(!ObjectUtil.isNull(farmWork) && !ObjectUtil.isNull(farmWork.getCheckFlag())){
            if(farmWork.getCheckFlag() == 0){
                result.setStatus(1);
                result.setMessage("数据未审核");
                return result;
            }
            Integer status = farmWorkMapper.updateCancelCheckJobArea(cancelCheckJobAreaParams);
            if(status > 0){
                farmWorkMapper.updateSplitCancelCheckJobArea(farmWork.getId());
            }
            result.setStatus(0);
            result.setMessage("撤消成功");
            return result;
        }else {
            result.setStatus(1);
            result.setMessage("数据库作业记录不存在");
            return result;
        }
    }


    @Transactional(rollbackFor=Exception.class)
    @Override
    public Result cancelFarmWorkSplit(CancelFarmWorkSplitParam cancelFarmWorkSplitParam) throws Exception {
        log.info("params:{}",objectMapper.writeValueAsString(cancelFarmWorkSplitParam));
        Result result = new Result();
        Integer fixFlag = farmWorkMapper.selectFixFlagByDidAndJobTime(cancelFarmWorkSplitParam.getDid(),cancelFarmWorkSplitParam.getJobStartTime(), cancelFarmWorkSplitParam.getJobEndTime());
        // A null fixFlag means no matching farm_work row. Any value other than 1 means the job has
        // not been split.
        if(ObjectUtil.isNull(fixFlag)){
            result.setStatus(1);
            result.setMessage("数据库作业记录不存在");
            return result;
        }
        if(fixFlag!=1){
            result.setStatus(1);
            result.setMessage("数据未拆分");
            return result;
        }
        log.info("mysql farm_work 验证通过");
        // The same key identifies the split rows and the Redis backup entry. For did "D1", the key
        // is "D1_" followed by the job end time formatted with Constant.DATETIME_FORMAT.
        String rowKey = StrUtil.format("{}_{}",cancelFarmWorkSplitParam.getDid(),
                                        DateUtil.format(cancelFarmWorkSplitParam.getJobEndTime(),Constant.DATETIME_FORMAT));
        List<FarmWork> farmWorkSplits = this.farmWorkMapper.selectFarmWorkSplit(rowKey);
        if(CollUtil.isEmpty(farmWorkSplits)){
            result.setStatus(1);
            result.setMessage("拆分明细为空");
            return result;
        }
        // back up to redis before modifying
        String cacheDetailMsg = StrUtil.format("{}_{}_{}","1",DateUtil.format(DateUtil.date(),Constant.DATETIME_FORMAT),objectMapper.writeValueAsString(farmWorkSplits));
        // The Redis hash entry is written before any row is deleted, keyed by the same rowKey as
        // the split rows. Its value has the form "1_<current time>_<json of the split rows>". It is
        // only removed after the fix flag update succeeds, so an entry left in
        // "nrmv:farmwork:cancelsplit" marks a cancel that did not finish.
        this.hashOperations.put("nrmv:farmwork:cancelsplit",rowKey,cacheDetailMsg);
        log.info("redis备份成功,开始修改");

        // Deletion comes only after the backup put has returned, so the rows are never removed
        // without a copy in Redis.
        farmWorkMapper.delFarmWorkSplit(rowKey);
        log.info("farm_work_split删除成功");
        int updateFixFlag = farmWorkMapper.updateFarmWorkFixFlag(cancelFarmWorkSplitParam);
        // A zero update count throws, and the transaction then restores the deleted split rows.
        // The Redis entry stays because its delete is never reached.
        if(updateFixFlag < 1){
            throw new Exception("更改作业拆分状态失败");
        }
        log.info("farm_work拆分状态修改成功");
        //清空缓存
        this.hashOperations.delete("nrmv:farmwork:cancelsplit",rowKey);
        log.info("redis缓存清空成功");
        // Failure to save history is caught here and does not reach the transactional boundary.
        // The cancel still reports success, and the split rows appear in the log and the mail body
        // instead.
        try {
            farmWorkMapper.saveCanelFarmWorkSpiltHistory(farmWorkSplits);
            log.info("撤消拆分历史记录保存成功");
        }catch (Exception e){
            log.info("撤消拆分历史记录保存失败, {}",objectMapper.writeValueAsString(farmWorkSplits));
            log.info(e.getMessage());
            // A mail error is caught as well, so it cannot turn a finished cancel into a failure.
            try{
                mailSdk.sendMail(sendMails,"撤消拆分数据历史记录保存失败",objectMapper.writeValueAsString(farmWorkSplits),false);
            }catch (Exception mailerror){
                log.info("邮件发送失败:{}",mailerror.getMessage());
            }
        }
        log.info("撤消拆分成功");
        result.setStatus(0);
        result.setMessage("撤消拆分成功");
        return result;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public Result checkFailureJobAreaStatus(CheckFailureJobAreaParams checkFailureJobAreaParams) {
        Result result = new Result();
        FarmWork farmWork = farmWorkMapper.selectByDidAndJobTime(checkFailureJobAreaParams.getDid(),checkFailureJobAreaParams.getJobStartTime(),checkFailureJobAreaParams.getJobEndTime());
        if(!ObjectUtil.isNull(farmWork) && !ObjectUtil.isNull(farmWork.getCheckFlag())){
            if(farmWork.getCheckFlag() == 1){
                result.setStatus(1);
                result.setMessage("作业已审核");
                return result;
            }
            Integer status = farmWorkMapper.updateCheckFailureJobArea(checkFailureJobAreaParams);
            if(status > 0){
                farmWorkMapper.updateSplitCheckFailureJobArea(farmWork.getId());
            }
            result.setStatus(0);
            result.setMessage("更新成功");
            return result;
        }else {
            result.setStatus(1);
            result.setMessage("数据库作业记录不存在");
            return result;
        }
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public Result setPushFlag(PushFlagParam pushFlagParam) {
        Result result=new Result();

        Integer pushFlag = farmWorkMapper.selectPushFlag(pushFlagParam.getDid(), DateUtil.parse(pushFlagParam.getJobStartTime(),"yyyyMMddHHmmss"),
                DateUtil.parse(pushFlagParam.getJobEndTime(),"yyyyMMddHHmmss"));
        // Catches a null result, meaning no matching row.
        if(ObjectUtil.isEmpty(pushFlag)){
            result.setStatus(1);
            result.setMessage("数据不存在");
            return result;
        }else if(pushFlag != 0){
            result.setStatus(1);
            result.setMessage(StrUtil.format("推送状态为:{},不可更改",pushFlag));
            result.setData(pushFlag);
            return result;
        }
        farmWorkMapper.setPushFlag(pushFlagParam.getDid(), DateUtil.parse(pushFlagParam.getJobStartTime(),"yyyyMMddHHmmss"),
                DateUtil.parse(pushFlagParam.getJobEndTime(),"yyyyMMddHHmmss"));
        Map<String,String> options = new HashMap<>();
        options.put("pushFlag","1");
        // Stores "1" in column pushFlag, family "work", of HBase table farm_work, after the
        // database update.
        hbaseTool.put("farm_work", "work", StrUtil.format("{}_{}",pushFlagParam.getDid(),pushFlagParam.getJobEndTime()), options);

        result.setStatus(0);
        result.setMessage("更新成功,等待推送中");
        return result;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public Result modifyFarmWorkAddress(@Valid ModifyFarmWorkAddressParam param) {
        Result result = new Result();
        Map<String,String> filedMap = new HashMap<>();
        // One map serves both branches, so the address goes into field "10017" in either HBase
        // table.
        filedMap.put("10017",param.getAddress());
        int count = farmWorkMapper.selectFarmWork(param.getDid(),param.getJobStartTime(),param.getJobEndTime());
        // Both a count of zero and a count above one fall through to the split branch.
        if (count==1){
            //修改farm_work的address
            farmWorkMapper.modifyFarmWorkAddress(param.getDid(),param.getJobStartTime(),param.getJobEndTime(),param.getAddress());

            //修改hbase中farm_work对应的大字段
            hbaseTool.put("farm_work", "work", StrUtil.format("{}_{}",param.getDid(),param.getJobEndTime()), filedMap);
        }else {
            //修改farm_work_split的address
            String parentRowKey = farmWorkMapper.selectUniqueFarmWorkSplit(param.getDid(), param.getJobStartTime(), param.getJobEndTime());
            // An empty or null parent key gives the same "original record not found" result as a
            // missing parent row.
            if (StrUtil.isNotEmpty(parentRowKey)) {
                FarmWork farmWork = farmWorkMapper.selectFarmWorkByRowKey(parentRowKey);
                if (ObjectUtil.isNotNull(farmWork)){
                    farmWorkMapper.setPushFlag(farmWork.getDid(),farmWork.getJobStartTime(),farmWork.getJobEndTime());
                    farmWorkMapper.modifyFarmWorkSplitAddress(param.getDid(),param.getJobStartTime(),param.getJobEndTime(),param.getAddress());
                    //修改hbase中nrmv_work_split对应的大字段
                    hbaseTool.put("nrmv_work_split", "f", StrUtil.format("{}_{}", param.getDid(), param.getJobEndTime()), filedMap);
                }else{
                    result.setStatus(1);
                    result.setMessage("未查到原始记录");
                    return result;
                }
            }else{
                result.setStatus(1);
                result.setMessage("未查到原始记录");
                return result;
            }
        }
        result.setStatus(0);
        result.setMessage("更新成功");
        return result;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public boolean updateWorkAdministrativeDivisions(AdministrativeDivisionsParams params) {
        Integer count = farmWorkMapper.selectFarmWork(params.getDid(),params.getJobStartTime(),params.getJobEndTime());
        // The Integer count is unboxed here for the comparison.
        if(count < 1){
            return false;
        }

        farmWorkMapper.updateAdministrativeDivisions(params);

        String rowKey = StrUtil.format("{}_{}", params.getDid(), params.getJobEndTime());
        Map<String, String> map = new HashMap<>();
        map.put("province", params.getProvince());
        map.put("city", params.getCity());
        map.put("district", params.getDistrict());
        map.put("town", params.getTown());
        map.put("sematicDescription", params.getSematicDescription());

        hbaseTool.put("farm_work", "work", rowKey, map);
        return true;
    }

    @Override
    public Result autoSplitFlag(FixFlagParam fixFlagParam) {
        Result result= new Result();
        Integer autoFixFlag = farmWorkMapper.selectAutoFixFlag(fixFlagParam.getDid(), DateUtil.parse(fixFlagParam.getJobStartTime(),"yyyyMMddHHmmss"),
                DateUtil.parse(fixFlagParam.getJobEndTime(),"yyyyMMddHHmmss"));
        if (ObjectUtil.isEmpty(autoFixFlag)){
            result.setStatus(1);
            result.setMessage("数据不存在");
            return result;
        }
        farmWorkMapper.setAutoSplitFlag(fixFlagParam.getDid(), DateUtil.parse(fixFlagParam.getJobStartTime(),"yyyyMMddHHmmss"),
                DateUtil.parse(fixFlagParam.getJobEndTime(),"yyyyMMddHHmmss"));
        Map<String,String> options = new HashMap<>();
        options.put("autoSplitFlag","2");
        // Stores "2" in column autoSplitFlag of the farm_work HBase row, keyed by did and the raw
        // end-time string.
        hbaseTool.put("farm_work", "work", StrUtil.format("{}_{}",fixFlagParam.getDid(),fixFlagParam.getJobEndTime()), options);

        result.setStatus(0);
        result.setMessage("更新成功");
        return result;
    }
}
