/*
 * Stand-in base for the platform's config-server SDK (uml.tech.bigdata.sdkconfig), which is not
 * published. It reads an XML document from a URL (here a file: URL) and reads it again on a
 * cron schedule.
 */
package uml.tech.bigdata.sdkconfig;

import cn.hutool.core.util.URLUtil;
import cn.hutool.core.util.XmlUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executors;

import org.springframework.scheduling.concurrent.ConcurrentTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.w3c.dom.Element;

abstract class XmlConfigSdk {
    Log log = LogFactory.get();
    private final String url;

    XmlConfigSdk(String url, String cron) throws IOException {
        this.url = url;
        load();
        new ConcurrentTaskScheduler(Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "xml-config-reload");
            thread.setDaemon(true);
            return thread;
        })).schedule(() -> {
            try {
                load();
            } catch (Exception e) {
                log.error(e, "reload of {} failed", url);
            }
        }, new CronTrigger(cron));
    }

    private void load() throws IOException {
        try (InputStream in = URLUtil.url(url).openStream()) {
            read(XmlUtil.getElements(XmlUtil.readXML(in).getDocumentElement(), null));
        }
    }

    abstract void read(List<Element> elements);
}
