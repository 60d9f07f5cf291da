/*
 * Checks on the bigdata data source whether a table with a given name exists in the schema the
 * connection is currently using.
 */
package uml.tech.bigdata.springcloudservicenrmv.mapper.bigdata;

import com.baomidou.dynamic.datasource.annotation.DS;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@DS("bigdata")
public interface FarmAlarmMapper {

    /**
     * Schema plus table name identifies one row in information_schema.tables, so the result is 0
     * when the table is absent and 1 when present; the name is bound as a parameter, not spliced
     * into the SQL.
     */
    @Select("select count(*) from information_schema.tables where table_schema = database() and table_name = #{tableName}")
    Long selectCountTable(@Param("tableName") String tableName);
}
