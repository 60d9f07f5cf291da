/*
 * Adds a list of image row keys to the inherited base parameters, for enabling those images.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("启用图片参数")
public class EnableImgParams extends BaseParams {

    /**
     * Required only in the Swagger documentation; this class accepts a null or empty list as it
     * is.
     */
    @ApiModelProperty(value = "图片rowKey列表", required = true)
    private List<String> rowKeys;

    public List<String> getRowKeys() {
        return rowKeys;
    }

    public void setRowKeys(List<String> rowKeys) {
        this.rowKeys = rowKeys;
    }
}
