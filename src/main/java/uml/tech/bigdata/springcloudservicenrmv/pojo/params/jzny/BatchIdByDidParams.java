/*
 * Request for an administrator to set the batch of a single device, pairing one batchId with one
 * did.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.jzny;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("管理员用户更新设备批次-单个设备-请求参数")
public class BatchIdByDidParams extends BaseParams {

    @ApiModelProperty(value = "批次", required = true, example = "")
    @NotNull
    @NotBlank
    private String batchId;

    @ApiModelProperty(value = "设备号", required = true, example = "")
    @NotNull
    @NotBlank
    private String did;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
