/*
 * Parameters for recalculating the platform's counted area of one device over a time span, adding
 * did and the start and end times to the fields of BaseParams.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台计亩重计算参数")
public class ReCalculateParam extends BaseParams {

    @ApiModelProperty(value = "设备号", required = true, example = "NJHYEFDAT0000076")
    private String did;

    /**
     * Both times are compact yyyyMMddHHmmss strings, as the examples show, unlike the dashed dates
     * used by the other parameter classes.
     */
    @ApiModelProperty(value = "开始时间", required = true, example = "20210414000000")
    private String startTime;

    @ApiModelProperty(value = "结束时间", required = true, example = "20210414235959")
    private String endTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
