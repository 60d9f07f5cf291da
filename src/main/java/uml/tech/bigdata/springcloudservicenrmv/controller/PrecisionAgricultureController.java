/*
 * Serves subsidy-standard queries and device maintenance at root-level paths, since the class has
 * no RequestMapping prefix. Each endpoint validates its body with @Valid and calls
 * PrecisionAgricultureMapper once, or twice for the summary. The paged endpoints build a
 * MyBatis-Plus Page from pageNo and pageSize and hand it to the mapper. They ignore what the
 * mapper returns and wrap that same Page in the Result, so its records and total must come from
 * the mapper call itself. The update and delete endpoints return the mapper's integer result as
 * the Result data.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata.PrecisionAgricultureMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardApsParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardApsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardRomParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.AllowanceStandardRomResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.Aps;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsDetailParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsDetailResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardApsResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomDetailParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomDetailResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.ManagerAllowanceStandardRomResult;
import uml.tech.bigdata.springcloudservicenrmv.pojo.jzny.Rom;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny.BatchIdByDidListParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny.BatchIdByDidParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny.DidListParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny.DidParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;

/**
 * 精准农业相关接口
 */
@RestController
public class PrecisionAgricultureController {

	/**
	 * Single dependency, injected through the constructor; every endpoint goes straight to it with
	 * no service layer in between.
	 */
	final PrecisionAgricultureMapper precisionAgricultureMapper;

	public PrecisionAgricultureController(PrecisionAgricultureMapper precisionAgricultureMapper) {
		this.precisionAgricultureMapper = precisionAgricultureMapper;
	}

	@ApiOperation(value = "allowanceStandard", notes = "普通用户补助标组查询")
	@PostMapping("/allowanceStandard")
	public Result<AllowanceStandardResult> allowanceStandard(@RequestBody @Valid AllowanceStandardParam param) {
		// Results here are built with the no-argument constructor and only data set, unlike the
		// SUCCESS factory used in the statistics controller.
		Result<AllowanceStandardResult> result = new Result<>();
		AllowanceStandardResult asr = new AllowanceStandardResult();
		// Two separate summary queries keyed by the same creator id fill the two halves of the
		// response: remote maintenance terminals (Rom) and autopilot systems (Aps).
		Rom rom = precisionAgricultureMapper.remoteTypeStatistics(param.getCreateUid());
		Aps aps = precisionAgricultureMapper.apsTypeStatistics(param.getCreateUid());
		asr.setRom(rom);
		asr.setAps(aps);
		result.setData(asr);
		return result;
	}

	@ApiOperation(value = "allowanceStandardRom", notes = "普通用户补助标组查询-农机远程运维终端")
	@PostMapping("/allowanceStandardRom")
	public Result<Page<AllowanceStandardRomResult>> allowanceStandardRom(@RequestBody @Valid AllowanceStandardRomParam param) {
		Result<Page<AllowanceStandardRomResult>> result = new Result<>();
		Page<AllowanceStandardRomResult> page = new Page<>();
		// pageNo is passed through as given; MyBatis-Plus counts pages from 1, so a client sending
		// 0 gets whatever the Page class makes of it.
		page.setCurrent(param.getPageNo());
		page.setSize(param.getPageSize());
		// The return value is dropped; the response is the page object passed in, so its contents
		// depend on this call filling it.
		precisionAgricultureMapper.allowanceStandardRom(page, param);
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "allowanceStandardAps", notes = "普通用户补助标组查询-农机自动驾驶系统")
	@PostMapping("/allowanceStandardAps")
	public Result<Page<AllowanceStandardApsResult>> allowanceStandardAps(@RequestBody @Valid AllowanceStandardApsParam param) {
		Result<Page<AllowanceStandardApsResult>> result = new Result<>();
		Page<AllowanceStandardApsResult> page = new Page<>();
		page.setCurrent(param.getPageNo());
		page.setSize(param.getPageSize());
		// Same pattern as the Rom query: the whole param goes to the mapper, and the filled page
		// is returned.
		precisionAgricultureMapper.allowanceStandardAps(page, param);
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "managerAllowanceStandardRom", notes = "管理员补助标准查询-农机远程运维终端符合标准记录")
	@PostMapping("/managerAllowanceStandardRom")
	public Result<Page<ManagerAllowanceStandardRomResult>> managerAllowanceStandardRom(@RequestBody @Valid ManagerAllowanceStandardRomParam param) {
		Result<Page<ManagerAllowanceStandardRomResult>> result = new Result<>();
		Page<ManagerAllowanceStandardRomResult> page = new Page<>();
		// Size is set before current here, the reverse of the other endpoints; the two setters do
		// not depend on each other, so the order has no effect.
		page.setSize(param.getPageSize());
		page.setCurrent(param.getPageNo());
		// Apart from paging, only enterpriseName reaches the query; any other field on the param
		// is ignored.
		precisionAgricultureMapper.managerAllowanceStandardRom(page, param.getEnterpriseName());
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "managerAllowanceStandardAps", notes = "管理员补助标准查询-农机自动驾驶系统符合标准记录")
	@PostMapping("/managerAllowanceStandardAps")
	public Result<Page<ManagerAllowanceStandardApsResult>> managerAllowanceStandardAps(@RequestBody @Valid ManagerAllowanceStandardApsParam param) {
		Result<Page<ManagerAllowanceStandardApsResult>> result = new Result<>();
		Page<ManagerAllowanceStandardApsResult> page = new Page<>();
		page.setCurrent(param.getPageNo());
		page.setSize(param.getPageSize());
		// Same as the Rom manager query: paging plus enterpriseName are the only inputs.
		precisionAgricultureMapper.managerAllowanceStandardAps(page, param.getEnterpriseName());
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "managerAllowanceStandardApsDetail", notes = "管理员用户补助查询详情-农机自动驾驶系统")
	@PostMapping("/managerAllowanceStandardApsDetail")
	public Result<Page<ManagerAllowanceStandardApsDetailResult>> managerAllowanceStandardApsDetail(@RequestBody @Valid ManagerAllowanceStandardApsDetailParam param) {
		Result<Page<ManagerAllowanceStandardApsDetailResult>> result = new Result<>();
		Page<ManagerAllowanceStandardApsDetailResult> page = new Page<>();
		page.setCurrent(param.getPageNo());
		page.setSize(param.getPageSize());
		// Detail rows are filtered by creator id alone.
		precisionAgricultureMapper.managerAllowanceStandardApsDetail(page, param.getCreateUid());
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "managerAllowanceStandardRomDetail", notes = "管理员用户补助查询详情-农机远程运维终端")
	@PostMapping("/managerAllowanceStandardRomDetail")
	public Result<Page<ManagerAllowanceStandardRomDetailResult>> managerAllowanceStandardRomDetail(@RequestBody @Valid ManagerAllowanceStandardRomDetailParam param) {
		Result<Page<ManagerAllowanceStandardRomDetailResult>> result = new Result<>();
		Page<ManagerAllowanceStandardRomDetailResult> page = new Page<>();
		page.setCurrent(param.getPageNo());
		page.setSize(param.getPageSize());
		// Mirrors the Aps detail query, using the Rom detail mapper method and the same creator-id
		// filter.
		precisionAgricultureMapper.managerAllowanceStandardRomDetail(page, param.getCreateUid());
		result.setData(page);
		return result;
	}

	@ApiOperation(value = "updateBatchIdByDid", notes = "管理员用户更新设备批次-单个设备")
	@PostMapping("/updateBatchIdByDid")
	public Result<Integer> updateBatchIdByDid(@RequestBody @Valid BatchIdByDidParams body) {
		Result<Integer> result = new Result<>();
		// The integer from an update mapper method is commonly the affected-row count; it is
		// returned as is, with no check for zero.
		result.setData(precisionAgricultureMapper.updateBatchId(body.getBatchId(), body.getDid()));
		return result;
	}

	@ApiOperation(value = "updateBatchIdByDidList", notes = "管理员用户更新设备批次-批量更新")
	@PostMapping("/updateBatchIdByDidList")
	public Result<Integer> updateBatchIdByDidList(@RequestBody @Valid BatchIdByDidListParams body) {
		Result<Integer> result = new Result<>();
		// One batch id is applied to every device in the list in a single mapper call.
		result.setData(precisionAgricultureMapper.updateBatchIdList(body.getBatchId(), body.getDidList()));
		return result;
	}

	@ApiOperation(value = "deleteDid", notes = "管理员用户删除设备-单个设备")
	@PostMapping("/deleteDid")
	public Result<Integer> deleteDid(@RequestBody @Valid DidParams body) {
		Result<Integer> result = new Result<>();
		// Returns the mapper's integer directly; a did that matches nothing still produces a
		// normal Result.
		result.setData(precisionAgricultureMapper.deleteDid(body.getDid()));
		return result;
	}

	@ApiOperation(value = "deleteDidList", notes = "管理员用户删除设备-批量删除")
	@PostMapping("/deleteDidList")
	public Result<Integer> deleteDidList(@RequestBody @Valid DidListParams body) {
		Result<Integer> result = new Result<>();
		// Deletes all listed devices in one mapper call rather than looping over single deletes.
		result.setData(precisionAgricultureMapper.deleteDidList(body.getDidList()));
		return result;
	}
}
