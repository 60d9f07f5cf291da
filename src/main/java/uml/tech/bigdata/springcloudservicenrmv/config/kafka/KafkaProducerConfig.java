/*
 * Exposes a KafkaProducerTool bean built from the spring.kafka.producer.bootstrap-servers
 * property, giving the service one shared producer helper.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.kafka;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;

@Configuration
public class KafkaProducerConfig {
    @Value("${spring.kafka.producer.bootstrap-servers}")
    String address;

    @Bean
    public KafkaProducerTool kafkaProducerTool() {
        return new KafkaProducerTool(address);
    }
}
