/*
 * Holds one enterprise's allowance figures: the enterprise name, the counts of the ordinary and
 * satellite-based types, the total count, and the creator ID of the row.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

public class ManagerAllowanceStandardApsResult {
    @ApiModelProperty("企业名称")
    private String enterpriseName;

    @ApiModelProperty("普通型")
    private Integer common;

    @ApiModelProperty("星基型")
    private Integer stars;

    /**
     * The total is set on its own. Nothing here computes it from common and stars or checks that
     * they add up to it.
     */
    @ApiModelProperty("受补助总数")
    private Integer total;

    @ApiModelProperty("创建人ID")
    private String createUid;

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Integer getCommon() {
        return common;
    }

    public void setCommon(Integer common) {
        this.common = common;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
