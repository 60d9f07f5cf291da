package uml.tech.bigdata.springcloudservicenrmv;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication(exclude = RedisAutoConfiguration.class)
@EnableTransactionManagement
public class SpringCloudServiceNrmvApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpringCloudServiceNrmvApplication.class, args);
    }

}
