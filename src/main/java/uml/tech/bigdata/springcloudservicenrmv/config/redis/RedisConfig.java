/*
 * Defines two StringRedisTemplateExt beans, one for a single node and database and one for a
 * cluster node list. Both come from the same RedisSDK instance, and callers choose one with
 * @Qualifier("standalone") or @Qualifier("cluster").
 */
package uml.tech.bigdata.springcloudservicenrmv.config.redis;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.sdkredis.RedisSDK;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

@Configuration
public class RedisConfig {
    @Value("${spring.redis.cluster.nodes}")
    String clusterNodes;
    @Value("${spring.redis.host}")
    String host;
    @Value("${spring.redis.port}")
    Integer port;
    @Value("${spring.redis.database}")
    Integer database;

    /**
     * Created with the configuration object and shared by both bean methods.
     */
    RedisSDK redisSDK = new RedisSDK();

    @Bean
    @Qualifier("standalone")
    public StringRedisTemplateExt standalone() {
        return redisSDK.standalone(host, port, database);
    }

    @Bean
    @Qualifier("cluster")
    public StringRedisTemplateExt cluster() {
        return redisSDK.cluster(clusterNodes);
    }

}
