/*
 * Registers the alarmSdk bean, an AlarmSdk built from the alarm.code.url property and a cron
 * expression that fires at the start of every hour.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.xml;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.sdkconfig.AlarmSdk;

@Component
public class AlarmCodeXmlConfig {
    @Value("${alarm.code.url}")
    public String alarmUrl;

    @Bean("alarmSdk")
    public AlarmSdk getAlarms() throws IOException {
        // The declared IOException propagates out of bean creation and stops the context from
        // starting.
        return new AlarmSdk(alarmUrl, "0 0 0/1 * * ?");
    }

    public String getAlarmUrl() {
        return alarmUrl;
    }

    public void setAlarmUrl(String alarmUrl) {
        this.alarmUrl = alarmUrl;
    }
}
