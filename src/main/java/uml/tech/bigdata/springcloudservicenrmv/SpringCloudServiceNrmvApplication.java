package uml.tech.bigdata.springcloudservicenrmv;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication(exclude = RedisAutoConfiguration.class)
@EnableTransactionManagement
@MapperScan("uml.tech.bigdata.springcloudservicenrmv.mapper")
public class SpringCloudServiceNrmvApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpringCloudServiceNrmvApplication.class, args);
    }

}
