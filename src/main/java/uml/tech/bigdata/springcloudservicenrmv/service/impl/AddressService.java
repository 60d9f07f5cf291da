/*
 * Performs reverse geocoding by putting a longitude and latitude into a configured URL template
 * and sending an HTTP GET, and also exposes a topic name read from configuration.
 */
package uml.tech.bigdata.springcloudservicenrmv.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AddressService {
    private static final Log log = LogFactory.get();

    @Value("${conversion.url}")
    String url;
    @Value("${change.work.topic}")
    String changeWorkInfoTopic;

    /**
     * 用经纬度替换配置地址中的 {lon}、{lat} 后请求，获取逆地址解析结果
     *
     * @param lon 经度
     * @param lat 纬度
     * @return 去掉首尾空白的地址，结果为空白时返回 null
     */
    public String getAddress(String lon, String lat) {
        // String.replace substitutes every occurrence of each placeholder, and the values go in
        // exactly as given, with no encoding.
        String address = HttpUtil.get(url.replace("{lon}", lon).replace("{lat}", lat));
        if (StrUtil.isNotBlank(address)) {
            return address.trim();
        }
        return null;
    }

    public String getChangeWorkInfoTopic() {
        return changeWorkInfoTopic;
    }
}
