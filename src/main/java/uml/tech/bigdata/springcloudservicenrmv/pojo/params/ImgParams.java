/*
 * Describes a paged image query for one or more devices over a time window. Its validation
 * constraints apply when the object passes through Bean Validation, and any remaining request
 * fields come from BaseParams.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotBlank;

@ApiModel
public class ImgParams extends BaseParams{

    @NotBlank
    @ApiModelProperty(value = "设备编号(多个设备号用逗号分隔)",required = true,example = "NJHYEFDAT0000076")
    private String did;

    /**
     * Times are kept as strings such as 20200512000000, fourteen digits from year down to seconds,
     * and are not parsed here.
     */
    @NotBlank
    @ApiModelProperty(value = "开始日期",required = true,example = "20200512000000",notes = "yyyyMMddhhMMss")
    private String startTime;

    @NotBlank
    @ApiModelProperty(value = "结束日期",required = true,example = "20200513000000",notes = "yyyyMMddhhMMss")
    private String endTime;

    /**
     * Requests above 20 fail validation; when the field is omitted it stays at 10.
     */
    @Max(value = 20,message = "一次最大查询20条，超过限制请用分页")
    @ApiModelProperty(value = "查询记录数",required = true,example = "10")
    private int pageSize = 10;

    /**
     * Optional; the example shows a key built from the device number, an underscore and a start
     * time.
     */
    @ApiModelProperty(value = "下一页开始rowKey",required = false,example = "NJHYEFDAT0000076_20200512000000")
    private String startRowKey;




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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartRowKey() {
        return startRowKey;
    }

    public void setStartRowKey(String startRowKey) {
        this.startRowKey = startRowKey;
    }
}
