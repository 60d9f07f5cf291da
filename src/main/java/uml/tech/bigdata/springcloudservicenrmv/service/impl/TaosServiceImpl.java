/*
 * Reads image records and history rows for one device through TdMapper, taking time bounds from
 * the request or from a row key passed in to resume paging. Each result row gets a rowKey made of
 * the device id, an underscore and the row's time value. Clients send that key back as
 * startRowKey, and the part after its first underscore is parsed as yyyyMMddHHmmss to resume
 * paging. Image rows are also turned into links under the configured image.url base.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.springcloudservicenrmv.mapper.taos.TdMapper;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ImgParams;
import uml.tech.bigdata.springcloudservicenrmv.service.TaosService;
import uml.tech.bigdata.springcloudservicenrmv.util.MinioUtils;

@Service
public class TaosServiceImpl implements TaosService {
    final TdMapper tdMapper;
    final MinioUtils minioUtils;

    /**
     * Base prefix for image links; the device id and the stored file name are appended to it with
     * slashes.
     */
    @Value("${image.url}")
    String imageUrl;
    Log log = LogFactory.get();

    public TaosServiceImpl(TdMapper tdMapper, MinioUtils minioUtils) {
        this.tdMapper = tdMapper;
        this.minioUtils = minioUtils;
    }

    /**
     * Returns an empty list when the mapper finds nothing; rows that come back as empty maps are
     * skipped.
     */
    @Override
    public List<Map<String, String>> selectImages(ImgParams imgParams) {
        Date startTime = DateUtil.parse(imgParams.getStartTime(), "yyyyMMddHHmmss");
        Date endTime = DateUtil.parse(imgParams.getEndTime(), "yyyyMMddHHmmss");
        // A supplied row key overrides startTime with the time part after its first underscore, so
        // the next page starts at the last row already seen.
        if(StrUtil.isNotEmpty(imgParams.getStartRowKey())){
            //参数含有起始的RowKey
            startTime = DateUtil.parse(imgParams.getStartRowKey().split("_")[1], "yyyyMMddHHmmss");
        }
        // Swapping keeps the range valid when the bounds arrive in reverse order, or when a row
        // key moves the start past the end.
        if(startTime.after(endTime)){
            //时间顺序不对，交换
            Date mid = startTime;
            startTime=endTime;
            endTime = mid;
        }
        List<Map<String, String>> select = tdMapper.selectImages(imgParams.getDid(),
                DateUtil.format(startTime, "yyyy-MM-dd HH:mm:ss"),
                DateUtil.format(endTime, "yyyy-MM-dd HH:mm:ss"));
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        if (CollUtil.isNotEmpty(select)) {
            select.forEach(imageInfo -> {
                if (CollUtil.isNotEmpty(imageInfo)) {
                    Map<String, String> imageMap = new HashMap<>();
                    imageMap.put("did", imgParams.getDid());
                    // The link is image.url + "/" + did + "/" + name, and rowKey is did + "_" +
                    // ts, the value a client sends back to continue.
                    String url = imageUrl + "/" + imgParams.getDid() + "/" + imageInfo.get("name");
                    imageMap.put("content", url);
                    imageMap.put("uploadTime", imageInfo.get("ts"));
                    imageMap.put("rowKey", imgParams.getDid() + "_" + imageInfo.get("ts"));
                    result.add(imageMap);
                }
            });
        }
        return result;
    }

    /**
     * Returns the mapper's rows themselves, each with a rowKey added, so later pages can continue
     * from any row.
     */
    @Override
    public List<Map<String, String>> selectHistory(HistoryInfoParam param) {
        Date startTime = param.getStartTime();
        Date endTime = param.getEndTime();
        // A null reversed flag counts as false, meaning oldest-first paging.
        boolean reversed = param.isReversed() != null && param.isReversed();
        // When resuming, the row key's time replaces endTime for newest-first paging and startTime
        // otherwise, so the window moves in the direction of travel.
        if (StrUtil.isNotEmpty(param.getStartRowkey())) {
            //参数含有起始的RowKey，从该行继续
            Date rowTime = DateUtil.parse(param.getStartRowkey().split("_")[1], "yyyyMMddHHmmss");
            if (reversed) {
                endTime = rowTime;
            } else {
                startTime = rowTime;
            }
        }
        // Without a pageSize the query asks for up to 100000 rows.
        List<Map<String, String>> select = tdMapper.selectHistory(param.getDid(),
                DateUtil.format(startTime, "yyyy-MM-dd HH:mm:ss"),
                DateUtil.format(endTime, "yyyy-MM-dd HH:mm:ss"),
                reversed, param.getPageSize() == null ? 100000 : param.getPageSize());
        // The rowKey is built from the row's rowTime value; this requires the returned maps to
        // accept new entries.
        select.forEach(row -> row.put("rowKey", param.getDid() + "_" + row.get("rowTime")));
        return select;
    }
}
