/*
 * Adds a required ranking size to the organization id request; topn is kept as a string, so
 * nothing here checks that it is numeric or positive.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params.datavapi;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class TopnParams extends GroupIdParams {

    @ApiModelProperty(value = "排名n", required = false, example = "10")
    @NotNull
    String topn;

    public String getTopn() {
        return topn;
    }

    public void setTopn(String topn) {
        this.topn = topn;
    }
}
