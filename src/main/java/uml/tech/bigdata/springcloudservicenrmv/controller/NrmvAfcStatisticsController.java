/*
 * Handles two POST endpoints for average fuel consumption of non-road vehicles, one grouped by day
 * and one by month. Each validates its JSON parameter object, delegates to
 * NrmvAfcStatisticsService and wraps the returned StatisticsResult in a Result envelope.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsMonthParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat.StatisticsResult;
import uml.tech.bigdata.springcloudservicenrmv.service.NrmvAfcStatisticsService;

/**
 * 非道路车辆平均日/月油耗统计接口
 *
 */
@Api(tags = "非道路平均油耗统计接口")
@RestController
@RequestMapping("/nrmv/afcstat")
@CrossOrigin
public class NrmvAfcStatisticsController {
    /**
     * Injected through the constructor; both endpoints share this single service instance.
     */
    final NrmvAfcStatisticsService nrmvAfcStatisticsService;

    public NrmvAfcStatisticsController(NrmvAfcStatisticsService nrmvAfcStatisticsService) {
        this.nrmvAfcStatisticsService = nrmvAfcStatisticsService;
    }

    /**
     * 平均油耗按日统计
     */
    @ApiOperation(value = "平均油耗统计按日", notes = "afcStatisticsDay")
    @PostMapping("/afcStatisticsDay")
    public Result<StatisticsResult> afcStatisticsDay(@RequestBody @Valid AfcStatisticsDayParam params) {
        // Parameters failing bean validation are rejected before this method runs, so the service
        // only receives input that passed the AfcStatisticsDayParam constraints.
        Result<StatisticsResult> result = new Result<>();
        StatisticsResult res = nrmvAfcStatisticsService.afcStatisticsDay(params);
        result.setData(res);
        return result;
    }

    /**
     * 平均油耗按月统计
     */
    @ApiOperation(value = "平均油耗统计按月", notes = "afcStatisticsMonth")
    @PostMapping("/afcStatisticsMonth")
    public Result<StatisticsResult> afcStatisticsMonth(@RequestBody @Valid AfcStatisticsMonthParam params) {
        // Mirrors afcStatisticsDay; only the parameter type and the service method differ.
        Result<StatisticsResult> result = new Result<>();
        StatisticsResult res = nrmvAfcStatisticsService.afcStatisticsMonth(params);
        result.setData(res);
        return result;
    }


}
