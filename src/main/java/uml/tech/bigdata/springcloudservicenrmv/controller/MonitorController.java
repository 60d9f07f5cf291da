/*
 * Exposes three POST endpoints that take a JSON body, hand it unchanged to BigDataFarmApi and
 * return the service's list of maps as the response body. Bean validation checks the body before
 * the service is called, so a request failing its constraints never reaches the service. Responses
 * are not wrapped in the Result envelope used by the other controllers here.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmIncompleteDataAlarmParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmMonitorParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.FarmOBDMonitorParams;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApi;

/**
 * 终端故障监控接口
 */
@Api(tags = "监控接口")
@RestController
@RequestMapping("/api/monitor")
@CrossOrigin
public class MonitorController {
    /**
     * Field injection by type: Spring must find exactly one BigDataFarmApi bean at startup, since
     * no qualifier narrows the choice.
     */
    @Autowired
    BigDataFarmApi bigDataFarmService;

    @ApiOperation(value = "OBD诊断报警", notes = "")
    @RequestMapping(value = "/getOBDMonitorInfo", method = RequestMethod.POST,
            produces = "application/json", consumes = "application/json")
    public List<Map<String, Object>> getOBDMonitorInfo(@Valid @RequestBody FarmOBDMonitorParams fm) {
        return bigDataFarmService.getOBDMonitorInfo(fm);
    }

    /**
     * Which fault type is queried (NOX, DPF or urea) is chosen inside the service from the
     * FarmMonitorParams fields, not by this method.
     */
    @ApiOperation(value = "NOX排放监测,DPF故障检测,尿素消耗异常", notes = "根据参数类型不同区分调用那种故障")
    @RequestMapping(value = "/getMonitorInfo", method = RequestMethod.POST,
            produces = "application/json", consumes = "application/json")
    public List<Map<String, Object>> getMonitorInfo(@Valid @RequestBody FarmMonitorParams fm) {
        return bigDataFarmService.getMonitorInfo(fm);
    }

    @ApiOperation(value = "数据不全报警", notes = "")
    @RequestMapping(value = "/getIncompleteDataAlarmInfo", method = RequestMethod.POST,
            produces = "application/json", consumes = "application/json")
    public List<Map<String, Object>> getIncompleteDataAlarmInfo(@Valid @RequestBody FarmIncompleteDataAlarmParams fm) {
        return bigDataFarmService.getIncompleteDataAlarmInfo(fm);
    }
}
