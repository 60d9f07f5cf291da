/*
 * Holds three Integer fields, a, b and total, with no annotations and no validation.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

public class Rom {
    private Integer a;

    private Integer b;

    /**
     * Set directly through its own setter; it is not computed from a and b.
     */
    private Integer total;

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
