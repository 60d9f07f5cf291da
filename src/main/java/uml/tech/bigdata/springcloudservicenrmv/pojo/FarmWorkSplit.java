/*
 * Wraps a single message string that carries job-split change data.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class FarmWorkSplit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The required flag only affects the API documentation; a null msg is not rejected by this
     * class.
     */
    @ApiModelProperty(value = "拆分作业变更数据", required = true)
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
