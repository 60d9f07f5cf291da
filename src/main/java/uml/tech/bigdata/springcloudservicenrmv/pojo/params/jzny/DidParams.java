/*
 * Request for an administrator to delete a single device, identified by its did, which @NotBlank
 * requires to be non-null and to contain a non-whitespace character.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("管理员用户删除设备-单个设备-请求参数")
public class DidParams extends BaseParams {

    @ApiModelProperty(value = "设备号", required = true, example = "")
    @NotNull
    @NotBlank
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
