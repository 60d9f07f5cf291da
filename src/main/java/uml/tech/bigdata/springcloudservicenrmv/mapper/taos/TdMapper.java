/*
 * Declares two read queries on the taos data source, each keyed by a device id and a start and end
 * time. Every result row comes back as a map from column name to string value.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.taos;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

/**
 * taos 库：图片与历史轨迹查询
 */
@Component
@DS("taos")
public interface TdMapper {

    @Select(Constant.taosSelectImagesSql)
    List<Map<String, String>> selectImages(@Param("did") String did, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * Adds a sort-direction flag and a row cap to the same device and time window; the Constant
     * SQL reads them by the names reversed and pageSize.
     */
    @Select(Constant.taosSelectHistorySql)
    List<Map<String, String>> selectHistory(@Param("did") String did, @Param("startTime") String startTime, @Param("endTime") String endTime,
                                            @Param("reversed") boolean reversed, @Param("pageSize") int pageSize);
}
