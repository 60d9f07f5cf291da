/*
 * Carries one row of per-device statistics: identifiers, cumulative totals, per-record values,
 * first and last readings, version strings and timestamps. It is a serializable bean with only
 * getters and setters, so every value is whatever the filling code put there. All numeric fields
 * are boxed types, so a field that was never set reads as null, not zero. Callers that add,
 * compare or unbox these values must check for null first, or they get a NullPointerException.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("统计信息")
public class FarmStatisticsInfo implements Serializable {

    /**
     * Fixed serial version keeps earlier serialized instances readable while the fields stay
     * compatible; adding or retyping fields calls for a review of this number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The device number and day together describe which device and which date a row covers;
     * nothing here checks the day format.
     */
    @ApiModelProperty("设备号")
    private String did;

    @ApiModelProperty("日期")
    private String day;

    /**
     * Group and model ids are kept as strings, like the other identifiers, even when they look
     * numeric.
     */
    @ApiModelProperty("组织id")
    private String groupId;

    @ApiModelProperty("车型id")
    private String modelId;

    /**
     * A Double, not a primitive, so a missing area stays null; unboxing it into a double
     * arithmetic expression throws a NullPointerException.
     */
    @ApiModelProperty("作业面积")
    private Double jobArea;

    /**
     * Durations and point counts use Long, and areas, distances and weights use Double; the units
     * are not recorded in this class.
     */
    @ApiModelProperty("作业时长")
    private Long jobTime;

    @ApiModelProperty("里程")
    private Double mileage;

    /**
     * Swagger labels this field as an average, although its name starts with total; whether it
     * holds a sum or a mean depends entirely on the code that fills it.
     */
    @ApiModelProperty("平均深度")
    private Double totalDepth;

    /**
     * Same situation as totalDepth: the Swagger label says average, and the class stores the value
     * without computing anything.
     */
    @ApiModelProperty("平均合格率")
    private Double totalPercentOfPass;

    /**
     * A Long, so large point counts do not overflow the way an int would above 2147483647.
     */
    @ApiModelProperty("总点数")
    private Long totalPositionsSum;

    /**
     * The total-prefixed fields sit beside per-record fields such as dryingWeight and
     * bundleWeight; the class keeps both kinds of field and never relates one to the other.
     */
    @ApiModelProperty("烘干累计重量")
    private Double totalDryingWeight;

    @ApiModelProperty("总捆重")
    private Double totalBundleWeight;

    /**
     * Bundle counts are Integer while bundle weights are Double, so an average weight per bundle
     * needs a conversion and a zero or null check on the count.
     */
    @ApiModelProperty("总捆数")
    private Integer totalBundles;

    @ApiModelProperty("总用液量")
    private Double totalDose;

    @ApiModelProperty("总施肥量")
    private Double totalFertilization;

    @ApiModelProperty("总小区产量")
    private Double totalPlotYield;

    @ApiModelProperty("总油耗")
    private Double totalFuelConsumption;

    @ApiModelProperty("总耗电量")
    private Double totalPowerConsumption;

    /**
     * Run time sits beside jobTime as a separate Long; the two are not compared or combined here.
     */
    @ApiModelProperty("运行时长")
    private Long runTime;

    @ApiModelProperty("烘干重量")
    private Double dryingWeight;

    @ApiModelProperty("捆重")
    private Double bundleWeight;

    @ApiModelProperty("捆数")
    private Integer bundles;

    /**
     * This field exists alongside totalFertilization, and the two are independent fields that a
     * caller must not confuse.
     */
    @ApiModelProperty("施肥量")
    private Double fertilizationTotal;

    /**
     * Version strings are stored verbatim, with no parsing or comparison.
     */
    @ApiModelProperty("软件版本")
    private String softwareVersion;

    @ApiModelProperty("硬件版本")
    private String hardwareVersion;

    /**
     * A boxed count, so null means it was never set and is different from zero.
     */
    @ApiModelProperty("数量")
    private Integer count;

    /**
     * The first and last mileage readings are stored as a pair; no difference between them is
     * computed in this class.
     */
    @ApiModelProperty("首条里程")
    private Double firstMileage;

    @ApiModelProperty("末条里程")
    private Double lastMileage;

    /**
     * Paired with lastJobArea in the same way; any increment between the two values is left to the
     * caller.
     */
    @ApiModelProperty("首条作业面积")
    private Double firstJobArea;

    @ApiModelProperty("末条作业面积")
    private Double lastJobArea;

    /**
     * Paired with lastJobTime as Long values; like the other pairs, the class stores both and
     * derives nothing.
     */
    @ApiModelProperty("首条作业时长")
    private Long firstJobTime;

    @ApiModelProperty("末条作业时长")
    private Long lastJobTime;

    /**
     * Job start and end times are strings, unlike the Date fields in FarmWork, so moving data
     * between the two classes needs parsing.
     */
    @ApiModelProperty("作业开始时间")
    private String jobStartTime;

    @ApiModelProperty("作业结束时间")
    private String jobEndTime;

    /**
     * The upload time is kept as text, with no format enforced.
     */
    @ApiModelProperty("上传时间")
    private String time;

    /**
     * Track data is carried as a single opaque string, which this class never parses.
     */
    @ApiModelProperty("轨迹")
    private String lk;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public Long getJobTime() {
        return jobTime;
    }

    public void setJobTime(Long jobTime) {
        this.jobTime = jobTime;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalDepth() {
        return totalDepth;
    }

    public void setTotalDepth(Double totalDepth) {
        this.totalDepth = totalDepth;
    }

    public Double getTotalPercentOfPass() {
        return totalPercentOfPass;
    }

    public void setTotalPercentOfPass(Double totalPercentOfPass) {
        this.totalPercentOfPass = totalPercentOfPass;
    }

    public Long getTotalPositionsSum() {
        return totalPositionsSum;
    }

    public void setTotalPositionsSum(Long totalPositionsSum) {
        this.totalPositionsSum = totalPositionsSum;
    }

    public Double getTotalDryingWeight() {
        return totalDryingWeight;
    }

    public void setTotalDryingWeight(Double totalDryingWeight) {
        this.totalDryingWeight = totalDryingWeight;
    }

    public Double getTotalBundleWeight() {
        return totalBundleWeight;
    }

    public void setTotalBundleWeight(Double totalBundleWeight) {
        this.totalBundleWeight = totalBundleWeight;
    }

    public Integer getTotalBundles() {
        return totalBundles;
    }

    public void setTotalBundles(Integer totalBundles) {
        this.totalBundles = totalBundles;
    }

    public Double getTotalDose() {
        return totalDose;
    }

    public void setTotalDose(Double totalDose) {
        this.totalDose = totalDose;
    }

    public Double getTotalFertilization() {
        return totalFertilization;
    }

    public void setTotalFertilization(Double totalFertilization) {
        this.totalFertilization = totalFertilization;
    }

    public Double getTotalPlotYield() {
        return totalPlotYield;
    }

    public void setTotalPlotYield(Double totalPlotYield) {
        this.totalPlotYield = totalPlotYield;
    }

    public Double getTotalFuelConsumption() {
        return totalFuelConsumption;
    }

    public void setTotalFuelConsumption(Double totalFuelConsumption) {
        this.totalFuelConsumption = totalFuelConsumption;
    }

    public Double getTotalPowerConsumption() {
        return totalPowerConsumption;
    }

    public void setTotalPowerConsumption(Double totalPowerConsumption) {
        this.totalPowerConsumption = totalPowerConsumption;
    }

    public Long getRunTime() {
        return runTime;
    }

    public void setRunTime(Long runTime) {
        this.runTime = runTime;
    }

    public Double getDryingWeight() {
        return dryingWeight;
    }

    public void setDryingWeight(Double dryingWeight) {
        this.dryingWeight = dryingWeight;
    }

    public Double getBundleWeight() {
        return bundleWeight;
    }

    public void setBundleWeight(Double bundleWeight) {
        this.bundleWeight = bundleWeight;
    }

    public Integer getBundles() {
        return bundles;
    }

    public void setBundles(Integer bundles) {
        this.bundles = bundles;
    }

    public Double getFertilizationTotal() {
        return fertilizationTotal;
    }

    public void setFertilizationTotal(Double fertilizationTotal) {
        this.fertilizationTotal = fertilizationTotal;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getFirstMileage() {
        return firstMileage;
    }

    public void setFirstMileage(Double firstMileage) {
        this.firstMileage = firstMileage;
    }

    public Double getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(Double lastMileage) {
        this.lastMileage = lastMileage;
    }

    public Double getFirstJobArea() {
        return firstJobArea;
    }

    public void setFirstJobArea(Double firstJobArea) {
        this.firstJobArea = firstJobArea;
    }

    public Double getLastJobArea() {
        return lastJobArea;
    }

    public void setLastJobArea(Double lastJobArea) {
        this.lastJobArea = lastJobArea;
    }

    public Long getFirstJobTime() {
        return firstJobTime;
    }

    public void setFirstJobTime(Long firstJobTime) {
        this.firstJobTime = firstJobTime;
    }

    public Long getLastJobTime() {
        return lastJobTime;
    }

    public void setLastJobTime(Long lastJobTime) {
        this.lastJobTime = lastJobTime;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }
}
