/*
 * Carries one job record as a mutable Serializable bean. Every field is private, starts as null,
 * and is read and written only through its paired getter and setter, with no validation,
 * conversion or derived value between them. Numbers are boxed Double and Integer, so an unset
 * value stays null instead of becoming zero. Times are kept as plain strings, and the polygon and
 * lk data are raw byte arrays. Fields can be filled in any order, and toString renders a subset of
 * them as one text line in declaration order.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is populated
 * through setters one field at a time.
 */
public class NjWorkInfo implements Serializable {
    /**
     * The value is fixed at 1, so Java serialization does not compute an identifier from the class
     * shape. If fields are added or removed, older streams still load, and fields missing from
     * those streams are left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed so that null can mean no value. Any arithmetic that unboxes a null here throws
     * NullPointerException, so a caller must check before computing with these fields.
     */
    private Double unitPrice; // 单价
    /**
     * Kept as text and never parsed here. Its format is whatever the caller supplied, and sorting
     * such values compares strings, not instants.
     */
    private String GPSDateTime;
    private String serialNumber;
    /**
     * No area is computed from jobWidth or from the coordinates here; each value is only what its
     * setter last received.
     */
    private Double jobArea;
    private Double jobStartLat;
    private String TIME; // 上传时间
    private String jobStartTime; // 地块开始时间
    private String DATE_TYPE;
    private Double jobWidth;
    private String unit;
    private String currentBlockNumber;
    private String isData;
    private Double jobStartLon;
    /**
     * Like the other time fields, these are independent strings; nothing here checks that
     * jobStartTime comes before jobEndTime or relates them to createTime or insertTime.
     */
    private String createTime;
    private String vehicleTypeCode;
    /**
     * These Integer codes have no range check. Compare them with equals, because == compares
     * object identity once values fall outside the small cached range.
     */
    private Integer jobType;
    private Integer brand;
    private String farmDataType;
    private Integer jobEquipment;
    private String did;
    private String jobEndTime;
    private String insertTime;
    private Double GPSLat;
    private Double GPSLon;
    private Integer jobTime;
    private Double centerLat;
    private Double centerLon;
    /**
     * This byte content is never read or decoded by this class; only toString prints it, element
     * by element.
     */
    private byte[] lk;
    private String uuid;

    private Double avgDepth; //平均深度
    private Double avgPercentOfPass;//地头压实数据占比
    private Double standardDepth;//标准深度
    private Double averageSprayDose;//平均喷药量
    private Double totalDose;//总施喷量
    private Double flowCoefficient;	//流量系数
    private Double avgFertilizationRate;//平均施肥率
    private Double fertilizationTotal;//施肥量总计
    private Double fertilizerDischargeCoefficient;//排肥系数
    private Double averageYieldPerMu;//平均单产
    private Double totalPlotYield;//地块总产量
    /**
     * The four location text fields are stored as given; nothing here derives them from GPSLat and
     * GPSLon or from centerLat and centerLon.
     */
    private String province;//经纬度所在的省
    private String city;//经纬度所在的市
    private String district;//经纬度所在的县
    private String sematicDescription;//语义化以后的经纬度

    /**
     * This count is set independently; nothing here counts points or checks it against other data.
     */
    private Integer totalPoints;//总点数

    private byte[] wktPoly;//字节流的多边形

    private Double dryingWeight;//烘干总重
    private Integer absoluteJobTime;
    private Double bundleWeight;//捆重
    private Integer bundles;//捆包个数

    private Integer checkFlag;

    /**
     * This is a plain string, and no link to another record is checked here. It does not appear in
     * toString.
     */
    private String parentRowKey;

    public String getParentRowKey() {
        return parentRowKey;
    }

    public void setParentRowKey(String parentRowKey) {
        this.parentRowKey = parentRowKey;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    /**
     * Both static accessors return the same constant 1L and need no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * The getter returns the stored array itself, not a copy, so writing into it changes this
     * object's polygon bytes. setWktPoly likewise keeps the caller's array reference.
     */
    public byte[] getWktPoly() {
        return wktPoly;
    }

    public void setWktPoly(byte[] wktPoly) {
        this.wktPoly = wktPoly;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getGPSDateTime() {
        return GPSDateTime;
    }

    /**
     * The parameter differs from the field only in letter case, which is why the unqualified
     * assignment reaches the field. Renaming the parameter to GPSDateTime would shadow the field
     * and make this a self-assignment that changes nothing.
     */
    public void setGPSDateTime(String gPSDateTime) {
        GPSDateTime = gPSDateTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public Double getJobStartLat() {
        return jobStartLat;
    }

    public void setJobStartLat(Double jobStartLat) {
        this.jobStartLat = jobStartLat;
    }

    public String getTIME() {
        return TIME;
    }

    /**
     * This uses the same case-only naming as setGPSDateTime: tIME is the parameter and TIME is the
     * field, so the assignment needs no this qualifier.
     */
    public void setTIME(String tIME) {
        TIME = tIME;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getDATE_TYPE() {
        return DATE_TYPE;
    }

    public void setDATE_TYPE(String dATE_TYPE) {
        DATE_TYPE = dATE_TYPE;
    }

    public Double getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(Double jobWidth) {
        this.jobWidth = jobWidth;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrentBlockNumber() {
        return currentBlockNumber;
    }

    public void setCurrentBlockNumber(String currentBlockNumber) {
        this.currentBlockNumber = currentBlockNumber;
    }

    public String getIsData() {
        return isData;
    }

    public void setIsData(String isData) {
        this.isData = isData;
    }

    public Double getJobStartLon() {
        return jobStartLon;
    }

    public void setJobStartLon(Double jobStartLon) {
        this.jobStartLon = jobStartLon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public String getFarmDataType() {
        return farmDataType;
    }

    public void setFarmDataType(String farmDataType) {
        this.farmDataType = farmDataType;
    }

    public Integer getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(Integer jobEquipment) {
        this.jobEquipment = jobEquipment;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public Double getGPSLat() {
        return GPSLat;
    }

    /**
     * As with the other upper-case fields, only the lower-case first letter of the parameter keeps
     * it from shadowing GPSLat.
     */
    public void setGPSLat(Double gPSLat) {
        GPSLat = gPSLat;
    }

    public Double getGPSLon() {
        return GPSLon;
    }

    public void setGPSLon(Double gPSLon) {
        GPSLon = gPSLon;
    }

    /**
     * Returns null when unset; assigning the result to an int unboxes it and throws in that case.
     */
    public Integer getJobTime() {
        return jobTime;
    }

    public void setJobTime(Integer jobTime) {
        this.jobTime = jobTime;
    }

    public Double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(Double centerLat) {
        this.centerLat = centerLat;
    }

    public Double getCenterLon() {
        return centerLon;
    }

    public void setCenterLon(Double centerLon) {
        this.centerLon = centerLon;
    }

    public byte[] getLk() {
        return lk;
    }

    /**
     * Keeps the caller's array reference, so a later change the caller makes to that array shows
     * up through getLk and in toString.
     */
    public void setLk(byte[] lk) {
        this.lk = lk;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Double getAvgDepth() {
        return avgDepth;
    }

    public void setAvgDepth(Double avgDepth) {
        this.avgDepth = avgDepth;
    }

    public Double getAvgPercentOfPass() {
        return avgPercentOfPass;
    }

    public void setAvgPercentOfPass(Double avgPercentOfPass) {
        this.avgPercentOfPass = avgPercentOfPass;
    }

    public Double getStandardDepth() {
        return standardDepth;
    }

    public void setStandardDepth(Double standardDepth) {
        this.standardDepth = standardDepth;
    }

    public Double getAverageSprayDose() {
        return averageSprayDose;
    }

    public void setAverageSprayDose(Double averageSprayDose) {
        this.averageSprayDose = averageSprayDose;
    }

    public Double getTotalDose() {
        return totalDose;
    }

    public void setTotalDose(Double totalDose) {
        this.totalDose = totalDose;
    }

    public Double getFlowCoefficient() {
        return flowCoefficient;
    }

    public void setFlowCoefficient(Double flowCoefficient) {
        this.flowCoefficient = flowCoefficient;
    }

    public Double getAvgFertilizationRate() {
        return avgFertilizationRate;
    }

    public void setAvgFertilizationRate(Double avgFertilizationRate) {
        this.avgFertilizationRate = avgFertilizationRate;
    }

    public Double getFertilizationTotal() {
        return fertilizationTotal;
    }

    public void setFertilizationTotal(Double fertilizationTotal) {
        this.fertilizationTotal = fertilizationTotal;
    }

    public Double getFertilizerDischargeCoefficient() {
        return fertilizerDischargeCoefficient;
    }

    public void setFertilizerDischargeCoefficient(Double fertilizerDischargeCoefficient) {
        this.fertilizerDischargeCoefficient = fertilizerDischargeCoefficient;
    }

    public Double getAverageYieldPerMu() {
        return averageYieldPerMu;
    }

    public void setAverageYieldPerMu(Double averageYieldPerMu) {
        this.averageYieldPerMu = averageYieldPerMu;
    }

    public Double getTotalPlotYield() {
        return totalPlotYield;
    }

    public void setTotalPlotYield(Double totalPlotYield) {
        this.totalPlotYield = totalPlotYield;
    }

    public Double getDryingWeight() {
        return dryingWeight;
    }

    public void setDryingWeight(Double dryingWeight) {
        this.dryingWeight = dryingWeight;
    }

    public Integer getAbsoluteJobTime() {
        return absoluteJobTime;
    }

    public void setAbsoluteJobTime(Integer absoluteJobTime) {
        this.absoluteJobTime = absoluteJobTime;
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

    /**
     * Builds the text by string concatenation, covering the fields from unitPrice through
     * totalPlotYield in declaration order; a null field prints as null. lk goes through
     * Arrays.toString, so its bytes appear as signed numbers: {1, -2} gives lk=[1, -2], and a null
     * array gives lk=null. Fields declared after totalPlotYield, such as province, wktPoly and
     * parentRowKey, are not part of this text.
     */
    @Override
    public String toString() {
        return "NjWorkInfo [unitPrice=" + unitPrice + ", GPSDateTime=" + GPSDateTime + ", serialNumber=" + serialNumber
                + ", jobArea=" + jobArea + ", jobStartLat=" + jobStartLat + ", TIME=" + TIME + ", jobStartTime=" + jobStartTime
                + ", DATE_TYPE=" + DATE_TYPE + ", jobWidth=" + jobWidth + ", unit=" + unit + ", currentBlockNumber=" + currentBlockNumber
                + ", isData=" + isData + ", jobStartLon=" + jobStartLon + ", createTime=" + createTime + ", vehicleTypeCode=" + vehicleTypeCode
                + ", jobType=" + jobType + ", brand=" + brand + ", farmDataType=" + farmDataType + ", jobEquipment=" + jobEquipment + ", did="
                + did + ", jobEndTime=" + jobEndTime + ", insertTime=" + insertTime + ", GPSLat=" + GPSLat + ", GPSLon=" + GPSLon + ", jobTime="
                + jobTime + ", centerLat=" + centerLat + ", centerLon=" + centerLon + ", lk=" + Arrays.toString(lk) + ", uuid=" + uuid + ", avgDepth="
                + avgDepth + ", avgPercentOfPass=" + avgPercentOfPass + ", standardDepth=" + standardDepth + ", averageSprayDose="
                + averageSprayDose + ", totalDose=" + totalDose + ", flowCoefficient=" + flowCoefficient + ", avgFertilizationRate="
                + avgFertilizationRate + ", fertilizationTotal=" + fertilizationTotal + ", fertilizerDischargeCoefficient="
                + fertilizerDischargeCoefficient + ", averageYieldPerMu=" + averageYieldPerMu + ", totalPlotYield=" + totalPlotYield + "]";
    }

}
