/*
 * Publishes Swagger 2 API documentation, with the Knife4j UI enabled, for the handlers in the
 * controller package. The Docket bean takes its title, description and version from the
 * spring.application.* properties. While it is built, apiInfo asks the injected HostUtil for the
 * host address and server port and forms a doc.html link. That link is logged at startup and set
 * as the terms-of-service URL.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.swagger;

import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.github.xiaoymin.knife4j.spring.annotations.EnableKnife4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

import uml.tech.bigdata.springcloudservicenrmv.util.HostUtil;

/**
 * Swagger相关配置
 */
@Configuration
@EnableSwagger2
@EnableKnife4j
public class SwaggerConfig {
    Log log = LogFactory.get();
    @Value("${spring.application.name}")
    private String springApplicationName;
    @Value("${spring.application.version}")
    private String springApplicationVersion;
    @Value("${spring.application.description}")
    private String springApplicationDescription;

    private HostUtil hostUtil;

    /**
     * Constructor injection ensures HostUtil is present before createRestApi calls apiInfo.
     */
    public SwaggerConfig(HostUtil hostUtil) {
        this.hostUtil = hostUtil;
    }

    @Bean
    public Docket createRestApi() {
        return new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.basePackage("uml.tech.bigdata.springcloudservicenrmv.controller"))
                .paths(PathSelectors.any())
                .build();
    }

    private ApiInfo apiInfo() {
        String docName = "doc.html";
        String termsOfServiceUrl = StrUtil.format("http://{}:{}/{}", hostUtil.getHost().getHostAddress(), hostUtil.getServerPort(), docName);
        log.info(StrUtil.format("Doc：    {}", termsOfServiceUrl));
        return new ApiInfoBuilder()
                .title(springApplicationName)
                .description(springApplicationDescription)
                .termsOfServiceUrl(termsOfServiceUrl)
                .contact(new Contact("Example Team", "https://dev.example", "dev@mail.example"))
                .version(springApplicationVersion)
                .build();
    }
}
