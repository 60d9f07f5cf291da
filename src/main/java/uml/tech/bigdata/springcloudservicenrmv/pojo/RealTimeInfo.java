/*
 * Maps the JSON keys "4726" and "4759" onto two String fields through Jackson's JsonProperty,
 * since those numeric keys cannot be Java field names.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RealTimeInfo implements Serializable {
    @JsonProperty("4726")//投种是否合格
    private String F4726;

    @JsonProperty("4759")//施化肥是否合格
    private String F4759;

    public String getF4726() {
        return F4726;
    }

    public void setF4726(String f4726) {
        F4726 = f4726;
    }

    public String getF4759() {
        return F4759;
    }

    public void setF4759(String f4759) {
        F4759 = f4759;
    }
}
