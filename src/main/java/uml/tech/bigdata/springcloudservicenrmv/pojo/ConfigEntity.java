/*
 * Holds one configuration entry as four strings: a number, Chinese and English names and a unit,
 * with plain accessors and no validation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Every field is a String and may stay null until set, so a numeric number or unit is kept as
 * text, and the caller converts it.
 */
@ApiModel("配置信息")
public class ConfigEntity {

    @ApiModelProperty(value = "编号")
    private String number;
    @ApiModelProperty(value = "中文名")
    private String cn;
    @ApiModelProperty(value = "英文名")
    private String en;
    @ApiModelProperty(value = "单位")
    private String unit;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
