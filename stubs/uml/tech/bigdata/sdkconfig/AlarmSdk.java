/*
 * Stand-in for the platform's alarm-code SDK (uml.tech.bigdata.sdkconfig), which is not
 * published: alarm code to name, read from <alarm code=".." name=".."/> elements.
 */
package uml.tech.bigdata.sdkconfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class AlarmSdk extends XmlConfigSdk {
    private volatile Map<String, String> codeNameMap;

    public AlarmSdk(String url, String cron) throws IOException {
        super(url, cron);
    }

    @Override
    void read(List<Element> elements) {
        Map<String, String> map = new HashMap<>();
        elements.forEach(e -> map.put(e.getAttribute("code"), e.getAttribute("name")));
        codeNameMap = map;
    }

    public String getName(String code) {
        return codeNameMap.get(code);
    }
}
