package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;
import java.util.Map;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.HistoryInfoParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ImgParams;

/**
 * Image and history query service on the taos store.
 */
public interface TaosService {
    /**
     * Each image comes back as a Map<String, String>, so all values are strings.
     */
    List<Map<String, String>> selectImages(ImgParams imgParams);

    /**
     * 历史轨迹：设备在时间段内的上报数据，每行带 rowKey（did_yyyyMMddHHmmss）
     */
    List<Map<String, String>> selectHistory(HistoryInfoParam param);
}
