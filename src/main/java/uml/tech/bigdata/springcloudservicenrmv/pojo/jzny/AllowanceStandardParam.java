/*
 * Carries only the creator ID for an allowance query. @NotNull makes Bean Validation reject a
 * request without it, when validation runs.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class AllowanceStandardParam {
    @ApiModelProperty("创建人ID")
    @NotNull
    private String createUid;

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }
}
