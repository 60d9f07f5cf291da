/*
 * Registers one MyBatis-Plus interceptor bean with a single pagination inner interceptor, so
 * mapper queries given a page argument are paged and counted in MariaDB SQL.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.mybatis;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分页插件：Page 参数的查询按页取数并统计总数
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The database type selects the paging dialect the inner interceptor uses when it rewrites
        // queries, so it has to match the database actually connected.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
