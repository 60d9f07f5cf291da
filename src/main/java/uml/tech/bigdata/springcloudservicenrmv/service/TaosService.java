package uml.tech.bigdata.springcloudservicenrmv.service;

import java.util.List;
import java.util.Map;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.ImgParams;

/**
 * Image query service, described only by the single method below.
 */
public interface TaosService {
    /**
     * Each image comes back as a Map<String, String>, so all values are strings.
     */
    List<Map<String, String>> selectImages(ImgParams imgParams);
}
