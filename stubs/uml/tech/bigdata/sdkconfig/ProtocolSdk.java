/*
 * Stand-in for the platform's protocol-settings SDK (uml.tech.bigdata.sdkconfig), which is not
 * published: protocol id to its cn, en and unit, read from <protocol id=".." cn=".." en=".."
 * unit=".."/> elements.
 */
package uml.tech.bigdata.sdkconfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class ProtocolSdk extends XmlConfigSdk {
    public volatile Map<String, Map<String, String>> idProtocolMap;

    public ProtocolSdk(String url, String cron) throws IOException {
        super(url, cron);
    }

    @Override
    void read(List<Element> elements) {
        Map<String, Map<String, String>> map = new LinkedHashMap<>();
        elements.forEach(e -> {
            Map<String, String> protocol = new LinkedHashMap<>();
            protocol.put("cn", e.getAttribute("cn"));
            protocol.put("en", e.getAttribute("en"));
            protocol.put("unit", e.getAttribute("unit"));
            map.put(e.getAttribute("id"), protocol);
        });
        idProtocolMap = map;
    }
}
