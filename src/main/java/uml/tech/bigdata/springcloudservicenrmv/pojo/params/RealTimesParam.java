/*
 * Carries the query for a paged list of monitored machinery vehicles in an organization,
 * optionally including child organizations, with a fuzzy search over did, vin or lpn and an
 * optional vehicle type filter. Fields left out of a request keep their initializers: no cascade,
 * page 1 with 10 per page, and an offset of -5. The class has no validation annotations, so no
 * field is checked here.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "工程机械车辆监控列表接口")
public class RealTimesParam implements Serializable {
    @ApiModelProperty(value = "机构ID",required = true)
    private String groupId;

    /**
     * Primitive boolean, so an absent value reads as false and can never be null.
     */
    @ApiModelProperty(value = "是否级联查询子机构",required = true)
    private boolean cascade = false;

    @ApiModelProperty(value ="模糊搜索(did,vin,lpn)",required = false)
    private String did;

    /**
     * No lower bound is enforced on page size or page number; zero or negative values pass through
     * as given.
     */
    @ApiModelProperty(value ="分页大小",required = true)
    private Integer pageSize = 10;

    @ApiModelProperty(value ="页码",required = true)
    private Integer pageNo = 1;

    @ApiModelProperty(value ="在线时间",required = true)
    private Integer offset = -5;

    @ApiModelProperty(value ="车辆类型Id(多个用逗号分隔)",required = false)
    private String vehicleTypeId;

    /**
     * Hidden from the API docs and set only through its setter; this class does not split
     * vehicleTypeId into it.
     */
    @ApiModelProperty(value ="不做为参数使用",hidden = true)
    private List<String> vehicleTypeIdList;

    public List<String> getVehicleTypeIdList() {
        return vehicleTypeIdList;
    }

    public void setVehicleTypeIdList(List<String> vehicleTypeIdList) {
        this.vehicleTypeIdList = vehicleTypeIdList;
    }


    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isCascade() {
        return cascade;
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
