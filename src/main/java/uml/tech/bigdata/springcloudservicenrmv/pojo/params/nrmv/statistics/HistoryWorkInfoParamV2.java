/*
 * Holds one or more device numbers and a start and end timestamp pair for a history
 * work-information query.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.statistics;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

public class HistoryWorkInfoParamV2 implements Serializable {
    /**
     * An explicit serialVersionUID stops Java serialization from computing one from the class's
     * shape.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "设备编号(多个设备号用逗号分隔)",  required = true, example = "NJHYEFDAT0000076")
    @NotBlank
    private String did;

    /**
     * Fourteen-digit timestamp text, as in the example 20200512000000. It is checked only for
     * non-blankness.
     */
    @ApiModelProperty(value = "开始日期", required = true,  example = "20200512000000" , notes = "yyyyMMddhhMMss")
    @NotBlank
    private String  startTime;

    @ApiModelProperty(value = "结束日期", required = true, example = "20200513000000" , notes = "yyyyMMddhhMMss")
    @NotBlank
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
