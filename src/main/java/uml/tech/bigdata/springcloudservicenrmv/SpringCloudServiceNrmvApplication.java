/*
 * Starts the Spring Boot service. It scans MyBatis mappers in the mapper package, turns on
 * annotation-driven transactions, and excludes Spring's Redis auto-configuration so that the Redis
 * templates come only from the explicit RedisConfig beans. One extra bean sets Jackson's date
 * handling to the JVM default zone.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import java.util.TimeZone;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication(exclude = RedisAutoConfiguration.class)
@EnableTransactionManagement
@MapperScan("uml.tech.bigdata.springcloudservicenrmv.mapper")
public class SpringCloudServiceNrmvApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpringCloudServiceNrmvApplication.class, args);
    }

    /** Jackson reads and writes dates in the JVM's zone, the zone the row keys and SQL times are formatted in. */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer jvmTimeZone() {
        // TimeZone.getDefault() returns a copy and is read when the ObjectMapper is built, so a
        // later change to the JVM default does not reach Jackson.
        return builder -> builder.timeZone(TimeZone.getDefault());
    }

}
