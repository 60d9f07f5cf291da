package uml.tech.bigdata.springcloudservicenrmv.pojo.page;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.io.Serializable;

public class TransferPageInfo<T> implements Serializable {

    /**
     * Copies records, page size, current page, record count and total from the page. A null page
     * throws.
     */
    public static <T> PageInfo<T> convert(Page<T> l) {
        PageInfo<T> p = new PageInfo<T>(l.getRecords(),8,l.getSize(),l.getCurrent(),l.getRecords().size(),l.getTotal());
        return p;
    }
}
