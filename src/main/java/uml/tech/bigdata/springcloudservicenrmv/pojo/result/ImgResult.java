/*
 * Response that adds a list of string-to-string maps, held in the can field, to the common
 * envelope; the list starts empty, so a response with no entries holds an empty list rather than
 * null.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片信息结果集
 */
@ApiModel("图片信息")
public class ImgResult extends BaseResult {

    @ApiModelProperty(value = "响应结果")
    List<Map<String, String>> can = new ArrayList<>();

    public List<Map<String, String>> getCan() {
        return can;
    }

    public void setCan(List<Map<String, String>> can) {
        this.can = can;
    }
}
