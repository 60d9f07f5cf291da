/*
 * Request for an administrator to assign one batch to many devices at once: a batchId together
 * with the list of dids it applies to.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("管理员用户更新设备批次-批量更新-请求参数")
public class BatchIdByDidListParams extends BaseParams {

    @ApiModelProperty(value = "批次", required = true, example = "")
    @NotNull
    @NotBlank
    private String batchId;

    @ApiModelProperty(value = "设备号列表", required = true, example = "[\"did\"]")
    @NotNull
    @Size(min = 1)
    private List<String> didList;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public List<String> getDidList() {
        return didList;
    }

    public void setDidList(List<String> didList) {
        this.didList = didList;
    }
}
