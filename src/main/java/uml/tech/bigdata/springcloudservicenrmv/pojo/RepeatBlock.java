/*
 * Holds one block record as six nullable values with plain getters and setters and no logic
 * between them.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import java.io.Serializable;

public class RepeatBlock implements Serializable {
    /**
     * Fixed at 1, so Java serialization uses this value instead of one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields are public as well as exposed through accessors, so code may read or write them
     * directly and bypass the setters; both paths touch the same storage.
     */
    public String blockNumber;

    public String details;

    public Double areaMeter;

    public Double areaMul;

    public String did;

    public Double jobArea;

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Double getAreaMeter() {
        return areaMeter;
    }

    public void setAreaMeter(Double areaMeter) {
        this.areaMeter = areaMeter;
    }

    public Double getAreaMul() {
        return areaMul;
    }

    public void setAreaMul(Double areaMul) {
        this.areaMul = areaMul;
    }
}
