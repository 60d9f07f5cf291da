/*
 * Boots the full application with MockMvc, outside the shared test base, and checks routes that
 * need no prepared data. These are the root redirect to the API docs page, the generated API
 * description, the test echo and error routes, and the protocol configuration list.
 */
package uml.tech.bigdata.springcloudservicenrmv;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class StartJobsTest {
    @Autowired
    MockMvc mvc;

    @Test
    void rootRedirectsToApiDocs() throws Exception {
        // The redirect target is relative, and the termsOfService in the API description points at
        // the same doc.html page.
        mvc.perform(get("/")).andExpect(redirectedUrl("doc.html"));
        mvc.perform(get("/v2/api-docs")).andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/api/config/infos']").exists())
                .andExpect(jsonPath("$.info.termsOfService", containsString("/doc.html")));
    }

    @Test
    void testRoutesEchoAndErrorHandler() throws Exception {
        // A JSON body posted to the test route comes back with status 0.
        mvc.perform(post("/test/post").contentType(MediaType.APPLICATION_JSON).content("{\"token\":\"t\"}"))
                .andExpect(jsonPath("$.status").value(0));
        // The id form parameter is echoed back as data.
        mvc.perform(post("/test/get").param("id", "abc")).andExpect(jsonPath("$.data").value("abc"));
        // The division by zero behind this route reaches the error handler. It answers HTTP 200
        // with status 503 and the exception message, not an error status.
        mvc.perform(post("/test/error")).andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message", containsString("/ by zero")));
    }

    @Test
    void configInfosListsProtocolXml() throws Exception {
        // Entry 4027 appears in the configuration list with its English name and unit, as read
        // from the protocol XML.
        mvc.perform(get("/api/config/infos"))
                .andExpect(jsonPath("$.result[?(@.number == '4027')].en", hasItem("working width")))
                .andExpect(jsonPath("$.result[?(@.number == '4027')].unit", hasItem("m")));
    }
}
