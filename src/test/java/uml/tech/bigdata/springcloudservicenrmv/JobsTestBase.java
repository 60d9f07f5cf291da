/*
 * Gives the job tests one running application: requests go through MockMvc, and subclasses seed
 * HBase rows through hbaseTool and Redis keys through the template qualified "cluster", then check
 * the JSON responses.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import sunyu.toolkit.hbase.util.HbaseTool;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

/**
 * The started application, with its HBase stand-in and Redis cluster template, for the job tests.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class JobsTestBase {
    @Autowired
    MockMvc mvc;
    @Autowired
    HbaseTool hbaseTool;
    @Autowired
    @Qualifier("cluster")
    StringRedisTemplateExt cluster;

    /**
     * Sends the body as JSON and returns the result without expectations, so each test chains its
     * own checks.
     */
    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
