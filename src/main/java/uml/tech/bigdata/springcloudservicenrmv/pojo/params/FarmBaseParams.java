/*
 * Plain serializable holder for a rowkey, a uuid and an updatelk string. It has no defaults or
 * validation, so each field stays null until it is set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import java.io.Serializable;

public class FarmBaseParams implements Serializable {

    /**
     * An explicit version id keeps serialized forms readable across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private String rowkey;

    private String uuid;

    private String updatelk;

    public String getRowkey() {
        return rowkey;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUpdatelk() {
        return updatelk;
    }

    public void setUpdatelk(String updatelk) {
        this.updatelk = updatelk;
    }
}
