/*
 * Carries an optional token on top of the fields from BaseParams, documented for Swagger as the
 * token parameter.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("令牌参数")
public class TokenParam extends BaseParams {

    @ApiModelProperty(value = "令牌")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
