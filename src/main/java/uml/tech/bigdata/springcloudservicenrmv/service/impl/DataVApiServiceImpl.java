/*
 * Serves dashboard statistics for a group. Nearly every method passes its arguments unchanged to
 * DataVApiMapper and returns the query result as is. The weekly online count is the exception: it
 * joins the device ids in the Redis sorted set "farm:session" whose scores fall within the last
 * seven days with the group's terminal list from the mapper. The percentage method builds on that
 * count and the mapper's terminal total, so both read the same group id.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.DataVApiMapper;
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
import uml.tech.bigdata.springcloudservicenrmv.service.DataVApiService;

@Service
public class DataVApiServiceImpl implements DataVApiService {

    final DataVApiMapper dataVApiMapper;
    final StringRedisTemplateExt cluster;

    public DataVApiServiceImpl(DataVApiMapper dataVApiMapper, @Qualifier("cluster") StringRedisTemplateExt cluster) {
        this.dataVApiMapper = dataVApiMapper;
        this.cluster = cluster;
    }

    @Override
    public List<VehicleTypeStatisticsResult> vehicleTypeStatistics(GroupIdParams groupIdParams) {
        return dataVApiMapper.vehicleTypeStatistics(groupIdParams);
    }

    @Override
    public Double addJobTime(DateTime offset, String groupId) {
        return dataVApiMapper.addJobTime(offset, groupId);
    }

    @Override
    public Double addJobArea(DateTime offset, String groupId) {
        return dataVApiMapper.addJobArea(offset, groupId);
    }

    @Override
    public Double addMileage(DateTime offset, String groupId) {
        return dataVApiMapper.addMileage(offset, groupId);
    }

    @Override
    public List<GroupJobareaNearly> groupJobareaNearly(String groupId) {
        return dataVApiMapper.groupJobareaNearly(groupId);
    }

    @Override
    public List<GroupJobTimeNearly> groupJobTimeNearly(String groupId) {
        return dataVApiMapper.groupJobTimeNearly(groupId);
    }

    @Override
    public List<SubGroupTopnResult> subGroupTopn(SubGroupJobAreaTimeTotalParams params) {
        return dataVApiMapper.subGroupTopn(params);
    }

    @Override
    public List<SubGroupJobTimeTotalDataTopnResult> subGroupJobTimeTotalDataTopn(SubGroupJobAreaTimeTotalParams params) {
        return dataVApiMapper.subGroupJobTimeTotalDataTopn(params);
    }

    @Override
    public Integer vehicleTotal(String groupId) {
        return dataVApiMapper.vehicleTotal(groupId);
    }

    @Override
    public Double jobAreaTotal(String groupId) {
        return dataVApiMapper.jobAreaTotal(groupId);
    }

    @Override
    public Double mileageTotal(String groupId) {
        return dataVApiMapper.mileageTotal(groupId);
    }

    @Override
    public Double jobTimeTotal(String groupId) {
        return dataVApiMapper.jobTimeTotal(groupId);
    }

    @Override
    public Integer terminalTotal(String groupId) {
        return dataVApiMapper.terminalTotal(groupId);
    }

    @Override
    public Integer weekOnlineNum(String groupId) {
        // Counts how many of the group's terminals appear in the Redis set of sessions seen in the
        // past seven days; each id in the mapper's list that is also in the set adds one.
        Integer num = 0;
        DateTime date = DateTime.now();
        // Scores are compared as epoch milliseconds, so the range covers the seven days before
        // now, both ends inclusive; the members returned are device ids.
        Set<String> didOnline = cluster.opsForZSet().rangeByScore("farm:session", DateUtil.offset(date, DateField.DAY_OF_MONTH, -7).getTime(), date.getTime());
        // Copies the set into a map so each terminal lookup below is a hash hit or miss; an empty
        // set leaves every lookup null and the count 0.
        Map<String, String> didMap = new HashMap<>();
        for(String did : didOnline) {
            didMap.put(did, did);
        }
        //实时统计
        List<String> didList = dataVApiMapper.queryTerminalList(groupId);
        // A terminal listed twice by the mapper is counted twice if it is online.
        for(String did : didList) {
            if(didMap.get(did) != null) {
                num++;
            }
        }
        return num;
    }

    @Override
    public Double weekOnlineNumPercent(String groupId) {
        // Returns the online share as a percentage with two decimals, or 0.0 when the group has no
        // terminals.
        Double numPercent = 0.0;
        Integer didOnlineNum = weekOnlineNum(groupId);
        Integer didTotal = dataVApiMapper.terminalTotal(groupId);
        // Guards the division: with a total of 0 the method returns 0.0 instead of dividing.
        if(didTotal < 1) return numPercent;
        // Hutool's div keeps ten decimal places by default. So 1 online of 3 gives 0.3333333333,
        // times 100 gives 33.33333333, and half-up rounding gives 33.33; 1 of 8 gives 12.5.
        BigDecimal res = NumberUtil.mul(NumberUtil.div(didOnlineNum, didTotal), 100);
        numPercent = res.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return numPercent;
    }

    @Override
    public List<VehiclePositionResult> vehiclePosition(String groupId) {
        return dataVApiMapper.vehiclePosition(groupId);
    }

    @Override
    public List<JobAreaProvinceTopNResult> provinceJobareaTopn(String groupId) {
        return dataVApiMapper.provinceJobareaTopn(groupId);
    }

    @Override
    public List<JobTimeProvinceTopNResult> provinceJobtimeTopn(String groupId) {
        return dataVApiMapper.provinceJobtimeTopn(groupId);
    }
}
