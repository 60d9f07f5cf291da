/*
 * Request parameter with a single device number.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.agfarm;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SetInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The required setting and the example exist only in the Swagger documentation; no validation
     * annotation rejects a blank or null did.
     */
    @ApiModelProperty(value = "设备编号", example = "11001508", required = true)
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
