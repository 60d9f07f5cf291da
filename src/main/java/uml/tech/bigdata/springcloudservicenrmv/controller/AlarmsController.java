/*
 * Exposes three JSON POST endpoints under /api/alarm. Each passes fields of a FarmAlarmParams body
 * straight to the BigDataFarmAlarmApi bean named bigDataFarmAlarmService and returns its result
 * unchanged. They return the current day's alarms for a device, the days with alarms in a given
 * month, and alarm segments for one earlier day.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmAlarms;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmAlarmParams;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmAlarmApi;

@Api(tags = "报警统计接口")
@RestController
@RequestMapping(value = "/api/alarm")
@CrossOrigin
public class AlarmsController {
    /**
     * Injected by bean name, so another bean implementing the same interface is not chosen by
     * type.
     */
    @Resource(name = "bigDataFarmAlarmService")
    BigDataFarmAlarmApi bigDataFarmAlarmApi;

    @ApiOperation(value = "当日报警信息", notes = "")
    @RequestMapping(value = "/getTodayAlarms", method = RequestMethod.POST, produces = "application/json", consumes = "application/json")
    public List<FarmAlarms> getTodayAlarms(@RequestBody FarmAlarmParams params) {
        return bigDataFarmAlarmApi.getTodayAlarms(params.getDid());
    }

    @ApiOperation(value = "根据月获取报警日期", notes = "")
    @RequestMapping(value = "/getAlarmDays", method = RequestMethod.POST, produces = "application/json", consumes = "application/json")
    public List<String> getAlarmDays(@RequestBody FarmAlarmParams params) {
        // Only month and did are read from the body here.
        return bigDataFarmAlarmApi.getAlarmDays(params.getMonth(), params.getDid());
    }

    @ApiOperation(value = "查询某一天(除当天)，的详细报警段信息列表", notes = "")
    @RequestMapping(value = "/getAlarmDetails", method = RequestMethod.POST, produces = "application/json", consumes = "application/json")
    public List<FarmAlarms> getAlarmDetails(@RequestBody FarmAlarmParams params) {
        // rowkey and pageSize are passed through untouched, and paging is decided by the service
        // method.
        return bigDataFarmAlarmApi.getAlarmDetails(params.getDid(), params.getDay(), params.getRowkey(), params.getPageSize());
    }
}
