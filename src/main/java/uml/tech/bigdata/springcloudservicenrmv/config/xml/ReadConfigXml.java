/*
 * Registers the protocolSdk bean, a ProtocolSdk built from the config.xml.url property and a cron
 * expression that fires at the start of every hour.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.xml;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.sdkconfig.ProtocolSdk;

@Component
public class ReadConfigXml {
    @Value("${config.xml.url}")
    public String configXmlUrl;

    @Bean("protocolSdk")
    public ProtocolSdk getProtocols() throws IOException {
        return new ProtocolSdk(configXmlUrl, "0 0 0/1 * * ?");
    }

    public String getConfigXmlUrl() {
        return configXmlUrl;
    }

    /**
     * Changes the field only. A ProtocolSdk already built keeps the URL string it was given.
     */
    public void setConfigXmlUrl(String configXmlUrl) {
        this.configXmlUrl = configXmlUrl;
    }
}
