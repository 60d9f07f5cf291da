/*
 * Holds one page of a device's rows for row-key paging. It keeps the first and last row keys of
 * the previous and next pages, so a client can move back or forward by key instead of by offset.
 * It also carries a more-rows flag, the total count of matches and an address chain. Every
 * instance field is null until set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HbasePage implements Serializable{

	private static final long serialVersionUID = 1L;
	
	// 车辆devID
	private String did;
	// 当前页具体数据
	private List<Map> rows;
	// 下一页最后一天数据为null返回0,不为null返回1 //
	private Integer nextPageHasMore;
	// 上页首行rowKey //
	private String prePageFirstRowKey;
	// 上页末行rowKey //
	private String prePageLastRowKey;
	// 下页首行rowKey //
	private String nextPageFirstRowKey;
	// 下页末行rowKey //
	private String nextPageLastRowKey;
	// 地区编码链(6位数字一级) //
	private String addressChain;
	// 满足条件的总条数 //
	private Integer total;

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public List<Map> getRows() {
		return rows;
	}

	public void setRows(List<Map> rows) {
		this.rows = rows;
	}

	public Integer getNextPageHasMore() {
		return nextPageHasMore;
	}

	public void setNextPageHasMore(Integer nextPageHasMore) {
		this.nextPageHasMore = nextPageHasMore;
	}

	public String getPrePageFirstRowKey() {
		return prePageFirstRowKey;
	}

	public void setPrePageFirstRowKey(String prePageFirstRowKey) {
		this.prePageFirstRowKey = prePageFirstRowKey;
	}

	public String getPrePageLastRowKey() {
		return prePageLastRowKey;
	}

	public void setPrePageLastRowKey(String prePageLastRowKey) {
		this.prePageLastRowKey = prePageLastRowKey;
	}

	public String getNextPageFirstRowKey() {
		return nextPageFirstRowKey;
	}

	public void setNextPageFirstRowKey(String nextPageFirstRowKey) {
		this.nextPageFirstRowKey = nextPageFirstRowKey;
	}

	public String getNextPageLastRowKey() {
		return nextPageLastRowKey;
	}

	public void setNextPageLastRowKey(String nextPageLastRowKey) {
		this.nextPageLastRowKey = nextPageLastRowKey;
	}

	public String getAddressChain() {
		return addressChain;
	}

	public void setAddressChain(String addressChain) {
		this.addressChain = addressChain;
	}

}
