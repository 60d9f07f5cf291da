/*
 * Serves two POST queries over the HBase table farm_can#can through HbaseTool's SQL-style select.
 * getZcbyHistoryInfo requires a block number. It then has parseSql turn the request into a row-key
 * range scan, filtered by required columns and by column 4034 equal to the block number, and
 * returns the rows. getZcbySetInfo scans one device's rows backwards from now and returns the
 * newest row whose column 4027 is non-empty. Both log the request and the full result as JSON
 * through the injected ObjectMapper.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.agfarm.AgFarmZcbyHistoryParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.agfarm.SetInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.util.HbaseSqlUtil;

@RestController
@RequestMapping("/agfarm")
@CrossOrigin
public class AgFarmController {
    final HbaseTool hbaseTool;
    Log log = LogFactory.get();
    ObjectMapper objectMapper;

    public AgFarmController(ObjectMapper objectMapper, HbaseTool hbaseTool) {
        this.hbaseTool = hbaseTool;
        this.objectMapper = objectMapper;
    }

    @ApiOperation(value = "getZcbyHistoryInfo", notes = "中创设备历史轨迹查询")
    @PostMapping(value = "/getZcbyHistoryInfo")
    public Result getZcbyHistoryinfo(@RequestBody AgFarmZcbyHistoryParam param) throws JsonProcessingException {
        log.info("getZcbyHistoryinfo收到请求参数:{}", objectMapper.writeValueAsString(param));
        Result result = new Result();

        // A missing block number returns status 1 without querying, because parseSql always adds
        // the block-number filter.
        if (StrUtil.isEmpty(param.getBlockNumber())) {
            result.setMessage("地块号不能为空");
            result.setStatus(1);
            return result;
        }
        String sql = parseSql(param);
        result.setData(hbaseTool.select(sql, null));
        log.info("getZcbyHistoryinfo查询结果:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    @ApiOperation(value = "getZcbySetInfo", notes = "中创设备最后参数设置信息查询")
    @PostMapping(value = "/getZcbySetInfo")
    public Result getZcbySetInfo(@RequestBody SetInfoParam param) throws JsonProcessingException {
        log.info("getZcbySetInfo收到请求参数:{}", objectMapper.writeValueAsString(param));
        Result result = new Result();
        // Row keys are did_yyyyMMddHHmmss. A descending scan from did_<now> down to the fixed
        // lower key, with limit 1, yields the most recent row that has a setting value.
        String sql = StrUtil.format("select * from farm_can#can where startRowKey='{}_{}' and stopRowKey='{}_20200101000000' and `4027` != '' order by rowKey desc limit 1", HbaseSqlUtil.literal(param.getDid()), DateUtil.date().toString("yyyyMMddHHmmss"), param.getDid());
        log.info("hbase sql:{}", sql);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        // An empty result sets no status and only changes the message.
        if (CollUtil.isNotEmpty(select)) {
            result.setData(select.get(0));
            result.setMessage("查询成功");
        } else {
            result.setMessage("无参数设置数据");
        }
        log.info("getZcbySetInfo查询结果:{}", objectMapper.writeValueAsString(result));
        return result;
    }

    /**
     * Builds the query text from the request. It combines a row-key range from did and the two
     * times (the start may be overridden by a caller row key), a column list, non-empty tests, the
     * block filter, an order and a limit.
     */
    public String parseSql(AgFarmZcbyHistoryParam param) {
        String did = param.getDid();
        // Both times become 14-digit strings that sort like the row-key suffix. For example, did D
        // with start 08:00 and end 18:00 on one day gives D_<day>080000 and D_<day>180000.
        String startTime = DateTime.of(param.getStartTime()).toString("yyyyMMddHHmmss");
        String endTime = DateTime.of(param.getEndTime()).toString("yyyyMMddHHmmss");
        boolean reversed = false;
        // A null flag means ascending.
        if (param.isReversed() != null) {
            reversed = param.isReversed();
        }
        String startRowKey;
        String stopRowKey;
        // For a descending scan the bounds swap. With reversed=true the example runs from
        // D_<day>180000 down to D_<day>080000, and the order clause becomes desc.
        if (!reversed) {
            startRowKey = did + "_" + startTime;
            stopRowKey = did + "_" + endTime;
        } else {
            startRowKey = did + "_" + endTime;
            stopRowKey = did + "_" + startTime;
        }
        // A non-blank startRowkey replaces only the start bound, so a query can begin at a given
        // row key while keeping the computed stop bound.
        if (StrUtil.isNotBlank(param.getStartRowkey())) {
            startRowKey = param.getStartRowkey();
        }
        String[] showColumns = new String[]{};
        String[] reqColumns = new String[]{};
        if (StrUtil.isNotEmpty(param.getShowColumns())) {
            showColumns = HbaseSqlUtil.columns(param.getShowColumns());
        }
        StringBuilder condition = new StringBuilder();
        if (StrUtil.isNotEmpty(param.getReqColumns())) {
            reqColumns = HbaseSqlUtil.columns(param.getReqColumns());
        }
        // Each required column adds a non-empty test, so columns a and b give " and a != '' and b
        // != ''". The block-number test is appended after them.
        for (int i = 0; i < reqColumns.length; i++) {
            condition.append(" and ");
            condition.append(reqColumns[i].trim() + " != ''");
        }
        condition.append(" and `4034`='").append(HbaseSqlUtil.literal(param.getBlockNumber())).append("'");

        StringBuilder sql = new StringBuilder("select ");
        // Shown and required columns are merged through a HashSet. A column named in both appears
        // once, and the output order is not preserved. With neither list, all columns are
        // selected.
        if ((showColumns.length + reqColumns.length) > 0) {
            Set set = new HashSet<>(Arrays.asList(ArrayUtil.addAll(showColumns, reqColumns)));
            sql.append(ArrayUtil.join(set.toArray(), ","));
        } else {
            sql.append(" * ");
        }
        sql.append(" from farm_can#can where ");
        StringBuilder whereStr = new StringBuilder();
        // Both keys always contain "_", so both bounds are always written. The condition, which
        // starts with " and ", therefore always follows a bound.
        if (StrUtil.isNotBlank(startRowKey)) {
            whereStr.append("startRowKey").append(" = ").append("'").append(HbaseSqlUtil.literal(startRowKey)).append("'");
        }
        if (StrUtil.isNotBlank(stopRowKey)) {
            if (whereStr.length() > 0) {
                whereStr.append(" and ");
            }
            whereStr.append("stopRowKey").append(" = ").append("'").append(HbaseSqlUtil.literal(stopRowKey)).append("'");
        }
        if (condition.length() > 0) {
            whereStr.append(condition);
        }
        sql.append(whereStr);
        sql.append(" order by rowkey ").append(reversed ? "desc" : "asc");
        // If no pageSize is given, the limit falls back to 100000 rows.
        sql.append(" limit ").append(param.getPageSize() == null ? 100000 : param.getPageSize());
        log.info("getZcbyHistoryinfo查询sql:{}", sql.toString());
        return sql.toString();
    }
}
