/*
 * Serves POST endpoints under /nrmv/statistics that read farm work statistics through
 * BigDataFarmApiV2. The four period endpoints turn the yyyyMMdd day into a period table name and
 * ask BigDataFarmAlarmApi whether that table exists. When it does not, they return an empty
 * PageInfo; otherwise they pass the comma-split device ids and the table name to the matching
 * service method. The model-year endpoint checks its inputs, then runs one query per group id and
 * joins the results. The month endpoint builds its table name from a yyyy-MM-dd time.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.FarmStatisticsInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.page.PageInfo;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.StatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.HistoryWorkInfoParamV2;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.ModelYearStatisticsInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.StatisticsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics.YearStatisticsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmAlarmApi;
import uml.tech.bigdata.springcloudservicenrmv.service.BigDataFarmApiV2;

@Api(tags = "新统计接口")
@RestController
@RequestMapping("/nrmv/statistics")
@CrossOrigin
public class NrmvStatisticsControllerV2 {

	/**
	 * Injected once through the constructor and shared by every request; the controller keeps no
	 * per-request state of its own.
	 */
	final BigDataFarmApiV2 bigDataFarmApiV2;
	final BigDataFarmAlarmApi bigDataFarmAlarmApi;
	final ObjectMapper objectMapper;

	public NrmvStatisticsControllerV2(BigDataFarmApiV2 bigDataFarmApiV2,
	                                  BigDataFarmAlarmApi bigDataFarmAlarmApi,
	                                  ObjectMapper objectMapper) {
		this.bigDataFarmApiV2 = bigDataFarmApiV2;
		this.bigDataFarmAlarmApi = bigDataFarmAlarmApi;
		this.objectMapper = objectMapper;
	}


	/**
	 * Hutool logger, used only by the three Result endpoints to log their input as JSON.
	 */
	Log log = LogFactory.get();

	@PostMapping("/getStatisticsInfoByDids_Total")
	public PageInfo getStatisticsInfoByDids_Total(@RequestBody StatisticsParams params) {
		PageInfo pageInfo = new PageInfo();
		// Ids are split on commas with no trimming, so "a, b" yields "a" and " b". Arrays.asList
		// returns a fixed-size list. A null dids string throws before the service is called, and
		// this endpoint has no @Valid, unlike the period endpoints below.
		List<FarmStatisticsInfo> statisticsInfoByDids_total = bigDataFarmApiV2.getStatisticsInfoByDids_Total(
				Arrays.asList(params.getDids().split(","))
		);
		pageInfo.setList(statisticsInfoByDids_total);
		return pageInfo;
	}

	@PostMapping("/getStatisticsInfoByDids_Year")
	public PageInfo getStatisticsInfoByDids_Year(@RequestBody @Valid StatisticsParams params) {
		PageInfo pageInfo = new PageInfo();
		// A yyyyMMdd day becomes "farm_year_" plus its four-digit year. A day in another format
		// makes DateTime.of throw before any query runs.
		String tname = StrUtil.format("farm_year_{}", DateTime.of(params.getDay(), "yyyyMMdd").toString("yyyy"));
		// The existence check runs first, so a period with no table returns a PageInfo whose list
		// was never set, and the service is never queried.
		if (!bigDataFarmAlarmApi.selectCountTable(tname)) {
			return pageInfo;
		}
		List<FarmStatisticsInfo> statisticsInfoByDids_year = bigDataFarmApiV2.getStatisticsInfoByDids_Year(
				Arrays.asList(params.getDids().split(",")),
				tname
		);
		pageInfo.setList(statisticsInfoByDids_year);
		return pageInfo;
	}

	@PostMapping("/getStatisticsInfoByDids_Month")
	public PageInfo getStatisticsInfoByDids_Month(@RequestBody @Valid StatisticsParams params) {
		PageInfo pageInfo = new PageInfo();
		// Only year and month are kept, so every day of one month maps to the same "farm_month_"
		// plus yyyyMM table.
		String tname = StrUtil.format("farm_month_{}", DateTime.of(params.getDay(), "yyyyMMdd").toString("yyyyMM"));
		if (!bigDataFarmAlarmApi.selectCountTable(tname)) {
			return pageInfo;
		}
		List<FarmStatisticsInfo> statisticsInfoByDids_month = bigDataFarmApiV2.getStatisticsInfoByDids_Month(
				Arrays.asList(params.getDids().split(",")),
				tname
		);
		pageInfo.setList(statisticsInfoByDids_month);
		return pageInfo;
	}

	@PostMapping("/getStatisticsInfoByDids_Week")
	public PageInfo getStatisticsInfoByDids_Week(@RequestBody @Valid StatisticsParams params) {
		PageInfo pageInfo = new PageInfo();
		// 获取开始时间
		DateTime bw = DateUtil.beginOfWeek(DateTime.of(params.getDay(), "yyyyMMdd"));
		String tname = StrUtil.format("farm_week_{}", bw.toString("yyyyMMdd"));
		if (!bigDataFarmAlarmApi.selectCountTable(tname)) {
			return pageInfo;
		}
		List<FarmStatisticsInfo> statisticsInfoByDids_week = bigDataFarmApiV2.getStatisticsInfoByDids_Week(
				Arrays.asList(params.getDids().split(",")),
				tname
		);
		pageInfo.setList(statisticsInfoByDids_week);
		return pageInfo;
	}

	@PostMapping("/getStatisticsInfoByDids_Day")
	public PageInfo getStatisticsInfoByDids_Day(@RequestBody @Valid StatisticsParams params) {
		PageInfo pageInfo = new PageInfo();
		// Parsing and formatting back to yyyyMMdd gives the same text for a valid day. It still
		// rejects a malformed day by throwing.
		String tname = StrUtil.format("farm_day_{}", DateTime.of(params.getDay(), "yyyyMMdd").toString("yyyyMMdd"));
		if (!bigDataFarmAlarmApi.selectCountTable(tname)) {
			return pageInfo;
		}
		List<FarmStatisticsInfo> statisticsInfoByDids_day = bigDataFarmApiV2.getStatisticsInfoByDids_Day(
				Arrays.asList(params.getDids().split(",")),
				tname
		);
		pageInfo.setList(statisticsInfoByDids_day);
		return pageInfo;
	}


	@PostMapping("/getHistoryWorkInfoSumByDids")
	public Map<String, Object> getHistoryWorkInfoSumByDids(@RequestBody @Valid HistoryWorkInfoParamV2 param) {
		// The whole parameter object goes to the service unchanged, and its map is returned as the
		// response body.
		return bigDataFarmApiV2.getHistoryWorkInfoSum(param);
	}


	/**
	 * 获取每个机型每个年的 作业亩数，工作时长，里程作业统计
	 */
	@ApiOperation("按组织id，日期(year)查询每月车型工作亩数，工作时长，里程统计")
	@PostMapping("/getStatisticsByModelYear")
	public Result<List<FarmStatisticsInfo>> getStatisticsByModelYear(@RequestBody ModelYearStatisticsInfoParam param) throws JsonProcessingException {
		// A serialization failure here propagates as JsonProcessingException before any check
		// runs.
		log.info("start getStatisticsByModelYear:{}", objectMapper.writeValueAsString(param));
		Result<List<FarmStatisticsInfo>> result = new Result<>();
		// 1.校验  车机id，机构id不能同时为空
		if (StrUtil.isEmpty(param.getGroupId()) && StrUtil.isEmpty(param.getDid())) {
			return Result.FAILURE("设备号和机构不能同时为空");
		}
		// 2.校验 开始时间不为空
		if (StrUtil.isEmpty(param.getStartTime()) || StrUtil.isEmpty(param.getEndTime())) {
			return Result.FAILURE("开始结束不能为空");
		}
		List<FarmStatisticsInfo> res = new ArrayList<>();
		// Each group id is written back into param before its query, so "g1,g2" makes two calls
		// and appends their rows in that order. Afterwards param holds the last id, and any did
		// that was sent rides along on every call.
		if (StrUtil.isNotEmpty(param.getGroupId())) {
			String[] gids = param.getGroupId().split(",");

			for (int i = 0; i < gids.length; i++) {
				param.setGroupId(gids[i]);
				List<FarmStatisticsInfo> list = bigDataFarmApiV2.getModelYearStatistics(param);
				res.addAll(list);
			}
		} else {
			// With no group id, the device id alone drives a single query.
			res.addAll(bigDataFarmApiV2.getModelYearStatistics(param));
		}

		log.info("start getStatisticsByModelYear:{} success");
		return Result.SUCCESS(res);
	}

	@ApiOperation("机构机构id，时间段查询车辆类型统计信息")
	@PostMapping("/getYearStatisticsByVehicleType")
	public Result getYearStatisticsByVehicleType(@Valid @RequestBody YearStatisticsParams params) throws JsonProcessingException {
		log.info("start getYearStatisticsByVehicleType:{}", objectMapper.writeValueAsString(params));
		// The @Valid constraints on YearStatisticsParams are checked before this method runs; the
		// one object returned is wrapped directly.
		FarmStatisticsInfo yearStatisticsByVehicleType = bigDataFarmApiV2.getYearStatisticsByVehicleType(params);
		log.info("getYearStatisticsByVehicleType:{}", "SUCCESS");
		return Result.SUCCESS(yearStatisticsByVehicleType);
	}

	@ApiOperation("根据机构，车型查询月度数据汇总")
	@PostMapping("/getMonthStatistics")
	public Result<FarmStatisticsInfo> getMonthStatistics(@RequestBody StatisticsInfoParam param) throws JsonProcessingException {
		log.info("start getMonthStatistics:{}", objectMapper.writeValueAsString(param));
		// A comma-separated modelId is expanded into modelIds. When it is empty, modelIds is left
		// as the client sent it.
		if (StrUtil.isNotEmpty(param.getModelId())) {
			param.setModelIds(Lists.newArrayList(param.getModelId().split(",")));
		}
		// The time must be yyyy-MM-dd; it becomes "farm_month_" plus yyyyMM. Unlike the PageInfo
		// endpoints, no table-existence check runs before the query.
		param.setTableName(StrUtil.format("{}{}", "farm_month_", DateUtil.format(DateUtil.parse(param.getTime(), "yyyy-MM-dd"), "yyyyMM")));
		FarmStatisticsInfo monthStatistics = bigDataFarmApiV2.getMonthStatistics(param);
		// The returned statistics are serialized again just for this log line, so a serialization
		// error here fails the request after the query has run.
		log.info("getMonthStatistics:{}:{}", "SUCCESS", objectMapper.writeValueAsString(monthStatistics));
		return Result.SUCCESS(monthStatistics);
	}

}
