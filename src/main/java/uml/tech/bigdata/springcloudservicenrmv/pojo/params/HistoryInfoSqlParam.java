/*
 * Carries a query string plus an optional list of columns that may be absent from results;
 * @NotEmpty rejects a null or empty sql when the object goes through Bean Validation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

public class HistoryInfoSqlParam implements Serializable {

    @NotEmpty
    private String sql;
    private String columnCanMiss;   //列名数组，可缺失
    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getColumnCanMiss() {
        return columnCanMiss;
    }

    public void setColumnCanMiss(String columnCanMiss) {
        this.columnCanMiss = columnCanMiss;
    }
}
