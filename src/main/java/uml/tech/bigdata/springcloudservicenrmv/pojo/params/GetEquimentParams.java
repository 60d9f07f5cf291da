/*
 * Carries a single device number for an equipment query. @NotNull rejects only a missing value, so
 * an empty string still passes validation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("湖北机具信息查询参数")
public class GetEquimentParams {
    @ApiModelProperty(value = "设备号", required = true, example = "NJHYEFDAT0000076")
    @NotNull
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
