/*
 * Serves GET /api/config/infos, which turns the protocol SDK's idProtocolMap into a list of
 * ConfigEntity. Each map key becomes an entity's number, and its cn, en and unit values are copied
 * in, with the whole list wrapped in a ConfigResult. The SDK comes in through the constructor, and
 * the map is read fresh on every request.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.sdkconfig.ProtocolSdk;
import uml.tech.bigdata.springcloudservicenrmv.pojo.ConfigEntity;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.ConfigResult;

@Api(tags = "配置文件接口")
@RestController
@RequestMapping("/api/config")
@CrossOrigin
public class ConfigController {

    public ProtocolSdk protocolSdk;

    /**
     * Spring injects the SDK through this constructor.
     */
    ConfigController(ProtocolSdk protocolSdk){
        this.protocolSdk=protocolSdk;
    }

    @ApiOperation("获取所有配置信息")
    @GetMapping("/infos")

    public ConfigResult getConfigInfo(){
        ConfigResult result=new ConfigResult();
        List<ConfigEntity>list=new ArrayList<>();
        // Adds one entity per map entry, in the map's iteration order.
        protocolSdk.idProtocolMap.forEach((k,v)->{
           ConfigEntity entity=new ConfigEntity();
           entity.setNumber(k);
           entity.setCn(v.get("cn"));
           entity.setEn(v.get("en"));
           entity.setUnit(v.get("unit"));
           list.add(entity);
        });
        result.setResult(list);
        return  result;
    }
}
