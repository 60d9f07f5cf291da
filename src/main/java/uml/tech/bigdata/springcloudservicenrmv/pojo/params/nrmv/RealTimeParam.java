/*
 * Adds a required device number to the fields inherited from BaseParams, for a real-time data
 * request.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

/**
*@Description 实时数据获取请求参数
*/
public class RealTimeParam extends BaseParams implements Serializable {

    @NotNull
    @NotEmpty
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
