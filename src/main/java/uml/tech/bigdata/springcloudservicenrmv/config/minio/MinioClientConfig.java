/*
 * Creates the MinioClient bean named minioClient from the minio.* properties, choosing plain or
 * TLS transport from a flag.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.minio;

import io.minio.MinioClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

/**
 * Minio配置类
 */
@Configuration
public class MinioClientConfig {
    @Value("${minio.ip}")
    private String minioIp;
    @Value("${minio.port}")
    private String minioPort;
    @Value("${minio.user}")
    private String minioUser;
    @Value("${minio.pw}")
    private String minioPw;
    @Value("${minio.https}")
    private String httpsFlag;

    @Bean(value = "minioClient")
    public MinioClient minioClient() {
        String minioUrl = "";
        boolean secure = false;
        // A flag of 0 prefixes the host with Constant.MINIO_HTTP and turns TLS off. A flag of 1
        // uses Constant.MINIO_HTTPS and turns TLS on. The URL scheme prefix and the secure flag
        // are always set together.
        if ("0".equals(httpsFlag)) {
            minioUrl = Constant.MINIO_HTTP + minioIp;
            secure = false;
        } else if ("1".equals(httpsFlag)) {
            minioUrl = Constant.MINIO_HTTPS + minioIp;
            secure = true;
        }

        // Integer.valueOf throws NumberFormatException if minio.port is not a whole number, so the
        // bean cannot be created and startup fails.
        return MinioClient.builder()
                .endpoint(minioUrl, Integer.valueOf(minioPort), secure)
                .credentials(minioUser, minioPw)
                .build();
    }
}
