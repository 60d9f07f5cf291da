/*
 * Wraps a raw SQL string for a history query plus an optional columnCanMiss value. Once the object
 * is validated, @NotEmpty rejects a null or empty SQL string.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

public class HistoryInfoSqlParam implements Serializable{

	@NotEmpty
	private String sql;
	
	private String columnCanMiss;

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
