/*
 * Holds the MinioClient that Spring injects through the constructor, inside a Spring component.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

import io.minio.MinioClient;

import org.springframework.stereotype.Component;

/**
 * Minio工具类
 */
@Component
public class MinioUtils {
    final MinioClient minioClient;

    public MinioUtils(MinioClient minioClient) {
        this.minioClient = minioClient;
    }
}
