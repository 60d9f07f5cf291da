/*
 * Holds the running figures for one time node: the lowest and highest cumulative fuel reading, the
 * lowest and highest engine work time, a sum and a count of engine speed readings, and a summed
 * effective working time. Each field starts from a shared Constant value instead of null, so a new
 * instance can be read or added to before any setter runs. The class does no arithmetic itself, so
 * keeping each min at or below its max and the count in step with the sum is up to the caller.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.nrmv.afcstat;

import java.io.Serializable;

import uml.tech.bigdata.springcloudservicenrmv.util.Constant;

public class TimeNodeInfo implements Serializable {
    /**
     * 当前时间节点 最小的累计油耗(初始值)
     */
    private Double minTotalFuelConsumption = Constant.DOUBLE_0;
    /**
     * 当前时间节点 最大的累计油耗
     */
    private Double maxTotalFuelConsumption = Constant.DOUBLE_0;
    /**
     * 当前时间节点 发动机作业时长(初始值)
     */
    private Long minEngineWorkTime = Constant.LONG_0;
    /**
     * 当前时间节点 发动机作业时长
     */
    private Long maxEngineWorkTime = Constant.LONG_0;
    /**
     * 当前时间节点 发动机转速 总和
     */
    private Double countEngineSpeed = Constant.DOUBLE_000;
    /**
     * 当前时间节点 发动机转速 个数
     */
    private Integer engineSpeedNum = 0;
    /**
     * 当前时间节点 有效作业时长
     */
    private Long countEffectiveWorkingTime= Constant.LONG_0;

    public Double getMinTotalFuelConsumption() {
        return minTotalFuelConsumption;
    }

    public void setMinTotalFuelConsumption(Double minTotalFuelConsumption) {
        this.minTotalFuelConsumption = minTotalFuelConsumption;
    }

    public Double getMaxTotalFuelConsumption() {
        return maxTotalFuelConsumption;
    }

    public void setMaxTotalFuelConsumption(Double maxTotalFuelConsumption) {
        this.maxTotalFuelConsumption = maxTotalFuelConsumption;
    }

    public Long getMinEngineWorkTime() {
        return minEngineWorkTime;
    }

    public void setMinEngineWorkTime(Long minEngineWorkTime) {
        this.minEngineWorkTime = minEngineWorkTime;
    }

    public Long getMaxEngineWorkTime() {
        return maxEngineWorkTime;
    }

    public void setMaxEngineWorkTime(Long maxEngineWorkTime) {
        this.maxEngineWorkTime = maxEngineWorkTime;
    }

    /**
     * The speed sum is kept apart from its count so that a mean can be taken later; for example, a
     * sum of 4500.0 over 3 readings gives 1500.0, and a count of 0 must be checked before
     * dividing.
     */
    public Double getCountEngineSpeed() {
        return countEngineSpeed;
    }

    public void setCountEngineSpeed(Double countEngineSpeed) {
        this.countEngineSpeed = countEngineSpeed;
    }

    public Integer getEngineSpeedNum() {
        return engineSpeedNum;
    }

    public void setEngineSpeedNum(Integer engineSpeedNum) {
        this.engineSpeedNum = engineSpeedNum;
    }

    public Long getCountEffectiveWorkingTime() {
        return countEffectiveWorkingTime;
    }

    public void setCountEffectiveWorkingTime(Long countEffectiveWorkingTime) {
        this.countEffectiveWorkingTime = countEffectiveWorkingTime;
    }
}
