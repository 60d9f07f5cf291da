/*
 * Stand-in for the platform's Redis SDK (uml.tech.bigdata.sdkredis), which is not published.
 * It builds StringRedisTemplateExt on real Lettuce connections: one standalone server, or a
 * Redis Cluster given as "host:port,host:port".
 */
package uml.tech.bigdata.sdkredis;

import java.util.Arrays;

import org.springframework.data.redis.connection.RedisClusterConfiguration;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

public class RedisSDK {

    public StringRedisTemplateExt standalone(String host, Integer port, Integer database) {
        RedisStandaloneConfiguration configuration = new RedisStandaloneConfiguration(host, port);
        configuration.setDatabase(database);
        return template(new LettuceConnectionFactory(configuration));
    }

    public StringRedisTemplateExt cluster(String nodes) {
        return template(new LettuceConnectionFactory(new RedisClusterConfiguration(Arrays.asList(nodes.split(",")))));
    }

    private StringRedisTemplateExt template(LettuceConnectionFactory factory) {
        factory.afterPropertiesSet();
        return new StringRedisTemplateExt(factory);
    }
}
