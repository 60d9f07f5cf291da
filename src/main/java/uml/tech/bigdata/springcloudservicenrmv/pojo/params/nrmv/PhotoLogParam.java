/*
 * Query for a device's photo records on one day: a required did and a day written as yyyy-MM-dd.
 * The class is serializable and described for Swagger.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("拍照记录查询参数")
public class PhotoLogParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备号", required = true, example = "NJHYKBOAV0000281")
    private String did;

    @ApiModelProperty(value = "日期", required = true, example = "2021-04-12")
    private String day;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
