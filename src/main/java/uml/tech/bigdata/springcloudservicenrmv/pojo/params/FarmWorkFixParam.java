/*
 * Carries one message string, which @NotEmpty requires to be neither null nor empty when
 * validated.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import javax.validation.constraints.NotEmpty;

public class FarmWorkFixParam {
    @NotEmpty
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
