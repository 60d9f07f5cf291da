/*
 * Stand-in for the platform's Redis SDK template (uml.tech.bigdata.sdkredis), which is not
 * published. It is Spring's StringRedisTemplate on a real Lettuce connection.
 */
package uml.tech.bigdata.sdkredis.ext;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

public class StringRedisTemplateExt extends StringRedisTemplate {

    public StringRedisTemplateExt(RedisConnectionFactory connectionFactory) {
        super(connectionFactory);
    }
}
