/*
 * Wraps a MyBatis-Plus Page as a PageInfo in one static call, passing its records, a fixed 8, the
 * page size, the current page number, the record count on this page and the total.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.page;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.io.Serializable;

public class TransferPageInfo<T> implements Serializable {

    public static <T> PageInfo<T> convert(Page<T> page) {
        return new PageInfo<T>(page.getRecords(),8,page.getSize(),page.getCurrent(),page.getRecords().size(),page.getTotal());
    }
}
