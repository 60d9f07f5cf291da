/*
 * Request for an administrator to delete several devices in one call, given as a list of dids.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("管理员用户删除设备-批量删除-请求参数")
public class DidListParams extends BaseParams {

    /**
     * A null or empty list fails validation; the dids inside are not checked for blanks or
     * duplicates.
     */
    @ApiModelProperty(value = "设备号列表", required = true, example = "[\"did\"]")
    @NotNull
    @Size(min = 1)
    private List<String> didList;

    public List<String> getDidList() {
        return didList;
    }

    public void setDidList(List<String> didList) {
        this.didList = didList;
    }
}
