/*
 * Holds three nullable counts: common, stars and total. Nothing here ties total to the sum of the
 * other two, so the code that fills it has to keep them consistent.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.jzny;

public class Aps {
    private Integer common;

    private Integer stars;

    private Integer total;

    public Integer getCommon() {
        return common;
    }

    public void setCommon(Integer common) {
        this.common = common;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
