package uml.tech.bigdata.springcloudservicenrmv.util;

/**
 * 常量类
 */
public class Constant {

    /**
     * Minio地址前缀
     */
    public static final String MINIO_HTTP = "http://";
    public static final String MINIO_HTTPS = "https://";
}
