/*
 * Spring bean that gives the local host address, looked up through Hutool on each call, and the
 * configured server port.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

import cn.hutool.core.net.NetUtil;

import java.net.InetAddress;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 本机地址与服务端口
 */
@Component
public class HostUtil {
    /**
     * Filled from server.port when the bean is created; startup fails if the property is missing
     * or not an integer.
     */
    @Value("${server.port}")
    private Integer serverPort;

    public InetAddress getHost() {
        return NetUtil.getLocalhost();
    }

    public Integer getServerPort() {
        return serverPort;
    }
}
