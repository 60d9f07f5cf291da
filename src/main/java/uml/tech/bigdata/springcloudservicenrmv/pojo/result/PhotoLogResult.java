/*
 * A photo record returned to callers: the device number and its update time as a string,
 * serializable and described for Swagger.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("拍照记录")
public class PhotoLogResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备号")
    private String did;

    @ApiModelProperty("更新时间")
    private String updateTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
