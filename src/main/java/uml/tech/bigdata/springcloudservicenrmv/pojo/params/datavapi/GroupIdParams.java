/*
 * Carries one required organization id and is the parent of SubGroupJobAreaTimeTotalParams and
 * TopnParams, which inherit its @NotNull check. The field is package-private, so classes in this
 * package can read it directly.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.BaseParams;

@ApiModel("机构ID-请求参数")
public class GroupIdParams extends BaseParams {
    @ApiModelProperty(value = "机构ID", required = true, example = "d10a476f87f842c5abb4e9e0f876e859")
    @NotNull
    String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
