/*
 * Pairs a Rom value with an Aps summary of common, stars and total counts. Both stay null until
 * set.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

import java.io.Serializable;

public class AllowanceStandardResult implements Serializable {

    private Rom rom;

    private Aps aps;

    public Rom getRom() {
        return rom;
    }

    public void setRom(Rom rom) {
        this.rom = rom;
    }

    public Aps getAps() {
        return aps;
    }

    public void setAps(Aps aps) {
        this.aps = aps;
    }
}
