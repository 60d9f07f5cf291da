/*
 * Request parameter carrying one required row key, documented for Swagger with an example of the
 * form did_yyyyMMddHHmmss, and serializable for transport.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class HistoryInfoByRowkeyParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "数据行键", required = true, example = "NJHYEFDAT0000076_20200512000000")
    private String rowKey;

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }
}
