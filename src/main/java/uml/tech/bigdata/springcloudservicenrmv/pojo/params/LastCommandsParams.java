/*
 * Wraps the single device number for a latest-commands lookup; the field is public, so it can be
 * read or written directly as well as through the accessors.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class LastCommandsParams implements Serializable{
    @ApiModelProperty(value = "设备编号", required = true, example = "NJHYBVHAS0000149")
    public String did;//具体设备编号

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
