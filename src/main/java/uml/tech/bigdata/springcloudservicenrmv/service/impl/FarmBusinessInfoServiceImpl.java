/*
 * Answers farm machine statistics queries by preparing parameters and passing them to
 * FarmBusinessInfoMapper; FarmAlarmMapper is used only to check whether a per-day table exists.
 * Several methods turn either a comma-separated device id string or a group id into a device id
 * list, with the explicit ids taking precedence, and write that list back into the parameter
 * object before querying. The day-based online queries build table names from farm_day_ plus a day
 * string, and zero out or skip days whose table is absent. Paging values apply only when both page
 * number and size are supplied.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmAlarmMapper;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.FarmBusinessInfoMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmOnlineTotal;
import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.TransferPageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ErrorMsgParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.LastestInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlineTotalParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.OnlinesByDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.service.IFarmBusinessInfoService;
import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

@Service("farmBusinessInfoService")
public class FarmBusinessInfoServiceImpl implements IFarmBusinessInfoService {


    @Autowired
    FarmBusinessInfoMapper farmBusinessInfoMapper;

    @Autowired
    FarmAlarmMapper farmAlarmMapper;

    @Override
    public List<String> getDidsByOrgId(LastestInfoParam param) {

        return farmBusinessInfoMapper.getDidsByOrgId(param);
    }

    @Override
    public PageInfo<FarmStatisticsInfo> getStatisticsInfo(StatisticsInfoParam param) {

        // Without both page number and size, the page keeps MyBatis-Plus's default current page
        // and size.
        Page<FarmStatisticsInfo> page = new Page<>();
        if(param.getPageNum() != null && param.getPageSize() != null) {
            page.setSize(param.getPageSize());
            page.setCurrent(param.getPageNum());
        }

        Page<FarmStatisticsInfo>  resultPage = farmBusinessInfoMapper.getStatisticsInfo(page, param);

        return TransferPageInfo.convert(resultPage);
    }

    @Override
    public PageInfo<FarmOnlineTotal> getOnlineTotal(OnlineTotalParam param) {
        // Walks from the start day to the end day inclusive, one entry per day, with both bounds
        // parsed as yyyy-MM-dd. It stops early once the cursor passes the current moment, so
        // future days get no entry.
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateTime.of(param.getStartTime(), "yyyy-MM-dd"));
        List<FarmOnlineTotal> list = new ArrayList<FarmOnlineTotal>();
        while (!cal.getTime().after(DateTime.of(param.getEndTime(), "yyyy-MM-dd"))) {
            if(cal.getTime().after(new Date())) {
                break;
            }
            String day = Constant.DATE_FORMAT.format(cal.getTime());
            FarmOnlineTotal fot = new FarmOnlineTotal();
            //获取表名
            String tableName = "farm_day_" + day;
            // The mapper reads the table name from the shared param object, so it is overwritten
            // for each day before the query.
            param.setTableName(tableName);
            fot.setDay(cal.getTime());
            // A day with no table still yields an entry with 0 online; for example, a three-day
            // range whose middle table is absent gives counts like 5, 0, 7 in order.
            if(farmAlarmMapper.selectCountTable(tableName) > 0) {
                int total = farmBusinessInfoMapper.getOnlineTotal(param);
                fot.setOnlineNum(total);
            } else {
                fot.setOnlineNum(0);
            }
            list.add(fot);
            // Calendar is lenient by default, so adding one to the day of year past the year's
            // last day rolls into the next year.
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
        }

        // Only the list is filled; total and paging fields are left unset.
        PageInfo<FarmOnlineTotal> p = new PageInfo<>();
        p.setList(list);

        return p;
    }

    @Override
    public PageInfo<FarmStatisticsInfo> getStatisticsInfoDay(StatisticsInfoParam param) {

        Page<FarmStatisticsInfo> page = new Page<>();
        PageInfo<FarmStatisticsInfo>  p = new PageInfo<>();
        // Page number and size are echoed into the result only when both are given; the total
        // always comes from the mapper's page.
        if(param.getPageNum() != null && param.getPageSize() != null) {
            page.setCurrent(param.getPageNum());
            page.setSize(param.getPageSize());
            p.setPageNum(param.getPageNum());
            p.setPageSize(param.getPageSize());
        }

        Page<FarmStatisticsInfo>  resultPage = farmBusinessInfoMapper.getStatisticsInfoDay(page, param);

        p.setTotal(resultPage.getTotal());
        p.setList(resultPage.getRecords());

        return p;
    }

    @Override
    public FarmStatisticsInfo getStatisticsSum(StatisticsInfoParam param) {

        // Resolves the device list. Comma-split ids from did win; otherwise all devices under the
        // group, including subgroups (cascade true), are used. With neither, or an empty lookup,
        // it returns null without querying.
        List<String> didlist = new ArrayList<>();
        if(StrUtil.isNotEmpty(param.getDid())) {
            didlist.addAll(Arrays.asList(param.getDid().split(",")));
        } else if(StrUtil.isNotEmpty(param.getGroupId())) {
            LastestInfoParam p = new LastestInfoParam();
            p.setGroupId(param.getGroupId());
            p.setCascade(true);
            List<String> dids = farmBusinessInfoMapper.getDidsByOrgId(p);
            didlist.addAll(dids);
        }
        if(didlist.size() < 1) return null;
        param.setDidList(didlist);

        return farmBusinessInfoMapper.getStatisticsSum(param);
    }

    @Override
    public FarmStatisticsInfo getStatisticsDaySum(StatisticsInfoParam param) {
        // Only an explicit did string sets the list. The group id is not resolved here, so any did
        // list the caller already put on param stays.
        if(param.getDid() != null && !param.getDid().equals("")) {
            param.setDidList(Arrays.asList(param.getDid().split(",")));
        }
        // Defaults every total to zero so that a missing mapper row still yields a zeroed object.
        FarmStatisticsInfo f = new FarmStatisticsInfo();
        f.setJobArea(0D);
        f.setJobTime(0L);
        f.setMileage(0D);
        f.setTotalDose(0D);
        f.setTotalBundleWeight(0D);
        f.setTotalFertilization(0D);
        f.setTotalBundles(0);
        f.setTotalDryingWeight(0D);
        f.setTotalPlotYield(0D);
        FarmStatisticsInfo p = farmBusinessInfoMapper.getStatisticsDaySum(param);
        if(p != null) {
            // Spring's copyProperties copies every matching readable property, including nulls, so
            // a null field in the row replaces its zero default.
            BeanUtils.copyProperties(p, f);
        }
        return f;
    }

    @Override
    public FarmStatisticsInfo getTodayWorkSum(StatisticsInfoParam param) {
        // Uses the same device resolution as getStatisticsSum, cascading through subgroups, and
        // returns null when no device is found.
        List<String> didlist = new ArrayList<>();
        if(StrUtil.isNotEmpty(param.getDid())) {
            didlist.addAll(Arrays.asList(param.getDid().split(",")));
        } else if(StrUtil.isNotEmpty(param.getGroupId())) {
            LastestInfoParam p = new LastestInfoParam();
            p.setGroupId(param.getGroupId());
            p.setCascade(true);
            List<String> dids = farmBusinessInfoMapper.getDidsByOrgId(p);
            didlist.addAll(dids);
        }
        if(didlist.size() < 1) return null;
        param.setDidList(didlist);

        return farmBusinessInfoMapper.getTodayWorkSum(param);
    }

    @Override
    public List<FarmStatisticsInfo> getSoftwareVersionStatistics(List<String> dids) {
        return farmBusinessInfoMapper.getSoftwareVersionStatistics(dids);
    }

    @Override
    public List<FarmStatisticsInfo> getHardwareVersionStatistics(List<String> dids) {
        return farmBusinessInfoMapper.getHardwareVersionStatistics(dids);
    }

    @Override
    public List<FarmStatisticsInfo> getVersionsByDids(List<String> dids) {
        return farmBusinessInfoMapper.getVersionsByDids(dids);
    }

    @Override
    public List<FarmStatisticsInfo> getErrorStatus(ErrorMsgParam params) {
        List<String> dids = new ArrayList<>();
        if(StrUtil.isNotEmpty(params.getDid())) {
            dids.addAll(Arrays.asList(params.getDid().split(",")));
        } else if(StrUtil.isNotEmpty(params.getGroupId())) {
            LastestInfoParam lp = new LastestInfoParam();
            // Unlike the sum methods, cascade follows the caller's flag, so subgroups are included
            // only when requested.
            lp.setCascade(params.isCascade());
            lp.setGroupId(params.getGroupId());
            List<String> list = farmBusinessInfoMapper.getDidsByOrgId(lp);
            if(list.size() > 0) {
                dids.addAll(list);
            }
        }
        // An empty did string with no group, or a group with no devices, returns null rather than
        // an empty list.
        if(dids.size() < 1) return null;
        params.setDids(dids);
        return farmBusinessInfoMapper.getErrorStatus(params);
    }

    @Override
    public FarmStatisticsInfo getCoodinateFlag(String tname, String did) {
        return farmBusinessInfoMapper.getCoodinateFlag(tname, did);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsGroupByModel(String groupId, String tname, boolean cascade, String modelId) {
        // modelId must not be null; one row per model id that has statistics.
        return farmBusinessInfoMapper.getStatisticsGroupByModel(groupId, tname, cascade, Arrays.asList(modelId.split(",")));
    }

    @Override
    public FarmStatisticsInfo getDidAndJobEndTime(String uuid) {
        return farmBusinessInfoMapper.getDidAndJobEndTime(uuid);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoModelDay(StatisticsInfoParam param) {
        return farmBusinessInfoMapper.getStatisticsInfoModelDay(param);
    }

    @Override
    public List<FarmStatisticsInfo> getStatisticsInfoOnline(StatisticsInfoParam param) {
        return farmBusinessInfoMapper.getStatisticsInfoOnline(param);
    }


    @Override
    public FarmStatisticsInfo getWrokLk(String uuid) {
        return farmBusinessInfoMapper.getWorkLK(uuid);
    }

    @Override
    public PageInfo getOnlinesByDay(OnlinesByDayParam param) {
        //获取表名
        String tableName = "farm_day_" + StrUtil.replace(param.getDay(), "-","");

        PageInfo p = new PageInfo<>();
        // When the day's table is absent, the result is an empty PageInfo with no list set.
        if(farmAlarmMapper.selectCountTable(tableName) > 0) {
            param.setTableName(tableName);
            try {
                List<String> didsByParam = farmBusinessInfoMapper.getDidsByParam(param);
                p.setList(didsByParam);
            } catch (Exception e) {
                // Any query exception is rethrown unchecked through Hutool's wrapRuntime, so
                // callers see a RuntimeException.
                throw ExceptionUtil.wrapRuntime(e);
            }
        }

        return p;
    }
}
