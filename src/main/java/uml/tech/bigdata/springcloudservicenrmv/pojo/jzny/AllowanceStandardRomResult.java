/*
 * Holds one device row in an allowance list: the device number, the mainframe product name, the
 * terminal supplier, and the mainframe product code and model. All of them are plain strings that
 * stay null unless set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID. The JVM therefore derives one from
 * the class shape, and adding or removing a field breaks deserialization of instances written
 * earlier.
 */
public class AllowanceStandardRomResult implements Serializable {

    @ApiModelProperty("设备号")
    private String did;

    @ApiModelProperty("主机产品名称")
    private String mainframeProductName;

    @ApiModelProperty("终端生产企业")
    private String terminalSupplier;

    @ApiModelProperty("主机产品编号")
    private String mainframeCode;

    @ApiModelProperty("主机产品型号")
    private String mainframeProductModel;

    public String getMainframeProductName() {
        return mainframeProductName;
    }

    public void setMainframeProductName(String mainframeProductName) {
        this.mainframeProductName = mainframeProductName;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTerminalSupplier() {
        return terminalSupplier;
    }

    public void setTerminalSupplier(String terminalSupplier) {
        this.terminalSupplier = terminalSupplier;
    }

    public String getMainframeCode() {
        return mainframeCode;
    }

    public void setMainframeCode(String mainframeCode) {
        this.mainframeCode = mainframeCode;
    }

    public String getMainframeProductModel() {
        return mainframeProductModel;
    }

    public void setMainframeProductModel(String mainframeProductModel) {
        this.mainframeProductModel = mainframeProductModel;
    }
}
