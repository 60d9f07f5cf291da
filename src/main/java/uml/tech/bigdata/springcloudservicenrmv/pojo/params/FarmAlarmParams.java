/*
 * Optional query filters for alarm lookups: device number, month, rowkey and day, plus a page
 * size. No field has a validation annotation, so any of the strings may be null.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class FarmAlarmParams implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the set of fields
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备号", required = false, example = "NJHYPDUAS9999999")
    private String did;

    @ApiModelProperty(value = "月", required = false, example = "201904")
    private String month;

    @ApiModelProperty(value = "rowkey", required = false, example = "NJHYPDUAS9999999_20190427184027_EF03000003017001201")
    private String rowkey;

    @ApiModelProperty(value = "日", required = false, example = "20190427")
    private String day;


    /**
     * pageSize is a primitive int that starts at 10, so it is never null and stays 10 unless a
     * value is set; 0 and negative values are not rejected.
     */
    @ApiModelProperty(value = "分页大小", required = false, example = "10")
    private int pageSize = 10;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRowkey() {
        return rowkey;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
