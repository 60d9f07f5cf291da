/*
 * Response that wraps a list of configuration entities in the common envelope; the list starts
 * empty rather than null, so entries can be added without calling setResult first.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

import uml.tech.bigdata.springcloudservicenrmv.pojo.ConfigEntity;

/**
 * 配置文件实体
 */
@ApiModel("配置文件信息")
public class ConfigResult extends BaseResult {

    List<ConfigEntity> result = new ArrayList<>();

    public List<ConfigEntity> getResult() {
        return result;
    }

    public void setResult(List<ConfigEntity> result) {
        this.result = result;
    }
}
