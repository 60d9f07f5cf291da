/*
 * Request parameters with a device number and a month.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class CoodinateFlagParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备编号", required = true, example = "NJHYSAJAR0000003")
    private String did;

    /**
     * A month string, in the year-month form shown by the Swagger example; nothing here checks its
     * format.
     */
    @ApiModelProperty(value = "月份", required = true, example = "2019-04")
    private String date;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
