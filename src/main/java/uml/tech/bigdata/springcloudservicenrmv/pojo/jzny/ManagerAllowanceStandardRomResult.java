/*
 * One result row per enterprise: two Integer counts labelled Remote(A) and Remote(B), a total that
 * Swagger labels as the subsidized count, and the creator id.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

public class ManagerAllowanceStandardRomResult {
    @ApiModelProperty("企业名称")
    private String enterpriseName;

    /**
     * Boxed Integer, so a count that was never set reads as null.
     */
    @ApiModelProperty("Remote(A)")
    private Integer a;

    @ApiModelProperty("Remote(B)")
    private Integer b;

    /**
     * Stored independently: the class never computes total from a and b, so whoever builds the row
     * sets all three, and for example a=3 and b=2 does not make total 5 unless the builder sets
     * it.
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

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
