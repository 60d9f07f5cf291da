/*
 * Stand-in for the platform's Redis SDK template (uml.tech.bigdata.sdkredis), which is not
 * published. It is Spring's StringRedisTemplate on a real Lettuce connection.
 */
package uml.tech.bigdata.sdkredis.ext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

public class StringRedisTemplateExt extends StringRedisTemplate {

    public StringRedisTemplateExt(RedisConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * Key to value of the given keys; keys that do not exist are left out.
     */
    public Map<String, String> mgetByKeys(List<String> keys) {
        Map<String, String> result = new HashMap<>();
        List<String> values = opsForValue().multiGet(keys);
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) != null) {
                result.put(keys.get(i), values.get(i));
            }
        }
        return result;
    }
}
