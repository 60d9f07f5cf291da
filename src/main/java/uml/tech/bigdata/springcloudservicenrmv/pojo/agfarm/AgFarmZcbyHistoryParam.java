/*
 * Carries the request for a paged history query of one device's records. It holds the device ID, a
 * start and end time window, a block number, a page size with the row key to start from, an order
 * flag, and two optional column lists. Every field is an object reference with no default, so a
 * caller must set each one its annotation marks required. The Swagger annotations describe the
 * fields in the API docs, and Serializable lets an instance go wherever Java serialization is
 * used.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.agfarm;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class AgFarmZcbyHistoryParam implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备编号", example = "11001508", required = true)
    private String did;

    @ApiModelProperty(value = "开始时间", example = "2021-08-01 00:00:00", required = true)
    private Date startTime;

    @ApiModelProperty(value = "结束时间", example = "2021-09-11 23:59:59", required = true)
    private Date endTime;

    /**
     * Its description says the block number is required for one device family.
     */
    @ApiModelProperty(value = "地块编号(中创设备必传)", example = "WkNGMg==_WkMxMQ==", required = true)
    private String blockNumber;

    @ApiModelProperty(value = "查询多少条", example = "10", required = true)
    private Integer pageSize;

    /**
     * Row key the query starts reading from; together with pageSize it sets how many records one
     * call returns.
     */
    @ApiModelProperty(value = "查询开始rowkey", example = " ", required = true)
    private String startRowkey;

    /**
     * Read through isReversed. Because it is a Boolean wrapper it can be null, and unboxing a null
     * throws NullPointerException.
     */
    @ApiModelProperty(value = "是否正序", example = "true", required = true)
    private Boolean reversed;

    @ApiModelProperty(value = "显示列(可以不包含列)", example = " ", required = false)
    private String showColumns;

    /**
     * A record missing any one of these columns is left out of the result entirely. showColumns
     * only picks which columns are shown.
     */
    @ApiModelProperty(value = "必须包含列(如果有一列不存在，整条记录不返回)", example = " ", required = false)
    private String reqColumns;

    public String getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getReqColumns() {
        return reqColumns;
    }

    public void setReqColumns(String reqColumns) {
        this.reqColumns = reqColumns;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }


    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartRowkey() {
        return startRowkey;
    }

    public void setStartRowkey(String startRowkey) {
        this.startRowkey = startRowkey;
    }

    public Boolean isReversed() {
        return reversed;
    }

    public void setReversed(Boolean reversed) {
        this.reversed = reversed;
    }

    public String getShowColumns() {
        return showColumns;
    }

    public void setShowColumns(String showColumns) {
        this.showColumns = showColumns;
    }

}
