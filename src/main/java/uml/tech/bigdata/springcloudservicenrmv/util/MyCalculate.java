/*
 * Static helpers with no shared state. transformMap2Bean parses a string map into an NjWorkInfo.
 * listPage cuts one page out of a list by clamping the computed indices. workState derives an
 * online or work status from three map entries and writes it back into the same map. The three
 * methods do not call one another.
 */
package uml.tech.bigdata.springcloudservicenrmv.util;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.StrUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import uml.tech.bigdata.springcloudservicenrmv.pojo.NjWorkInfo;

/**
 * Only static methods; no fields are kept between calls.
 */
public class MyCalculate {

    /**
     * map 转 njWorkInfo实体类
     *
     * @param njWorkInfoMap 作业信息 map
     * @return 作业信息实体
     */
    public static NjWorkInfo transformMap2Bean(Map<String, String> njWorkInfoMap) {
        // A new bean is built on each call. Any key that is absent, null or blank is skipped, so
        // that field keeps whatever value NjWorkInfo gives it at construction.
        NjWorkInfo workInfo = new NjWorkInfo();
        // Each numeric field goes through Double.parseDouble or Integer.parseInt with no catch. A
        // single non-numeric value, such as "abc", throws NumberFormatException and the whole
        // conversion fails.
        String unitPrice = njWorkInfoMap.get("unitPrice");
        if (StrUtil.isNotBlank(unitPrice)) {
            workInfo.setUnitPrice(Double.parseDouble(unitPrice));
        }
        // String fields are copied as they are; no format check is made, for example on the time
        // layout.
        String GPSDateTime = njWorkInfoMap.get("GPSDateTime");
        if (StrUtil.isNotBlank(GPSDateTime)) {
            workInfo.setGPSDateTime(GPSDateTime);
        }
        String serialNumber = njWorkInfoMap.get("serialNumber");
        if (StrUtil.isNotBlank(serialNumber)) {
            workInfo.setSerialNumber(serialNumber);
        }
        String jobArea = njWorkInfoMap.get("jobArea");
        if (StrUtil.isNotBlank(jobArea)) {
            workInfo.setJobArea(Double.parseDouble(jobArea));
        }
        String jobStartLat = njWorkInfoMap.get("jobStartLat");
        if (StrUtil.isNotBlank(jobStartLat)) {
            workInfo.setJobStartLat(Double.parseDouble(jobStartLat));
        }
        // Map keys are case sensitive. "TIME", "DATE_TYPE", "UUID" and "GPSDateTime" must arrive
        // with exactly this casing.
        String TIME = njWorkInfoMap.get("TIME");
        if (StrUtil.isNotBlank(TIME)) {
            workInfo.setTIME(TIME);
        }
        String jobStartTime = njWorkInfoMap.get("jobStartTime");
        if (StrUtil.isNotBlank(jobStartTime)) {
            workInfo.setJobStartTime(jobStartTime);
        }
        String DATE_TYPE = njWorkInfoMap.get("DATE_TYPE");
        if (StrUtil.isNotBlank(DATE_TYPE)) {
            workInfo.setDATE_TYPE(DATE_TYPE);
        }
        String jobWidth = njWorkInfoMap.get("jobWidth");
        if (StrUtil.isNotBlank(jobWidth)) {
            workInfo.setJobWidth(Double.parseDouble(jobWidth));
        }
        String unit = njWorkInfoMap.get("unit");
        if (StrUtil.isNotBlank(unit)) {
            workInfo.setUnit(unit);
        }
        String currentBlockNumber = njWorkInfoMap.get("currentBlockNumber");
        if (StrUtil.isNotBlank(currentBlockNumber)) {
            workInfo.setCurrentBlockNumber(currentBlockNumber);
        }
        String isData = njWorkInfoMap.get("isData");
        if (StrUtil.isNotBlank(isData)) {
            workInfo.setIsData(isData);
        }
        String jobStartLon = njWorkInfoMap.get("jobStartLon");
        if (StrUtil.isNotBlank(jobStartLon)) {
            workInfo.setJobStartLon(Double.parseDouble(jobStartLon));
        }
        String createTime = njWorkInfoMap.get("createTime");
        if (StrUtil.isNotBlank(createTime)) {
            workInfo.setCreateTime(createTime);
        }
        String vehicleTypeCode = njWorkInfoMap.get("vehicleTypeCode");
        if (StrUtil.isNotBlank(vehicleTypeCode)) {
            workInfo.setVehicleTypeCode(vehicleTypeCode);
        }
        String jobType = njWorkInfoMap.get("jobType");
        if (StrUtil.isNotBlank(jobType)) {
            // Integer.parseInt rejects decimals and surrounding spaces. "3.0" or " 3" throws,
            // while parseDouble trims spaces.
            workInfo.setJobType(Integer.parseInt(jobType));
        }
        String brand = njWorkInfoMap.get("brand");
        if (StrUtil.isNotBlank(brand)) {
            workInfo.setBrand(Integer.parseInt(brand));
        }
        String farmDataType = njWorkInfoMap.get("farmDataType");
        if (StrUtil.isNotBlank(farmDataType)) {
            workInfo.setFarmDataType(farmDataType);
        }
        String jobEquipment = njWorkInfoMap.get("jobEquipment");
        if (StrUtil.isNotBlank(jobEquipment)) {
            workInfo.setJobEquipment(Integer.parseInt(jobEquipment));
        }
        String did = njWorkInfoMap.get("did");
        if (StrUtil.isNotBlank(did)) {
            workInfo.setDid(did);
        }
        String jobEndTime = njWorkInfoMap.get("jobEndTime");
        if (StrUtil.isNotBlank(jobEndTime)) {
            workInfo.setJobEndTime(jobEndTime);
        }
        String GPSLat = njWorkInfoMap.get("GPSLat");
        if (StrUtil.isNotBlank(GPSLat)) {
            workInfo.setGPSLat(Double.parseDouble(GPSLat));
        }
        String GPSLon = njWorkInfoMap.get("GPSLon");
        if (StrUtil.isNotBlank(GPSLon)) {
            workInfo.setGPSLon(Double.parseDouble(GPSLon));
        }
        String jobTime = njWorkInfoMap.get("jobTime");
        if (StrUtil.isNotBlank(jobTime)) {
            workInfo.setJobTime(Integer.parseInt(jobTime));
        }
        // The key is "UUID" but the setter is setUuid, so the map key and the bean field name
        // differ in case.
        String UUID = njWorkInfoMap.get("UUID");
        if (StrUtil.isNotBlank(UUID)) {
            workInfo.setUuid(UUID);
        }
        String centerLat = njWorkInfoMap.get("centerLat");
        if (StrUtil.isNotBlank(centerLat)) {
            workInfo.setCenterLat(Double.parseDouble(centerLat));
        }
        String centerLon = njWorkInfoMap.get("centerLon");
        if (StrUtil.isNotBlank(centerLon)) {
            workInfo.setCenterLon(Double.parseDouble(centerLon));
        }
        String lk = njWorkInfoMap.get("lk");
        if (StrUtil.isNotBlank(lk)) {
            // String.getBytes() with no argument encodes in the platform default charset, so the
            // bytes for non-ASCII text depend on the JVM settings.
            workInfo.setLk(lk.getBytes());
        }
        String avgDepth = njWorkInfoMap.get("avgDepth");
        if (StrUtil.isNotBlank(avgDepth)) {
            workInfo.setAvgDepth(Double.parseDouble(avgDepth));
        }
        String avgPercentOfPass = njWorkInfoMap.get("avgPercentOfPass");
        if (StrUtil.isNotBlank(avgPercentOfPass)) {
            workInfo.setAvgPercentOfPass(Double.parseDouble(avgPercentOfPass));
        }
        String standardDepth = njWorkInfoMap.get("standardDepth");
        if (StrUtil.isNotBlank(standardDepth)) {
            workInfo.setStandardDepth(Double.parseDouble(standardDepth));
        }
        String averageSprayDose = njWorkInfoMap.get("averageSprayDose");
        if (StrUtil.isNotBlank(averageSprayDose)) {
            workInfo.setAverageSprayDose(Double.parseDouble(averageSprayDose));
        }
        String totalDose = njWorkInfoMap.get("totalDose");
        if (StrUtil.isNotBlank(totalDose)) {
            workInfo.setTotalDose(Double.parseDouble(totalDose));
        }
        String flowCoefficient = njWorkInfoMap.get("flowCoefficient");
        if (StrUtil.isNotBlank(flowCoefficient)) {
            workInfo.setFlowCoefficient(Double.parseDouble(flowCoefficient));
        }
        String avgFertilizationRate = njWorkInfoMap.get("avgFertilizationRate");
        if (StrUtil.isNotBlank(avgFertilizationRate)) {
            workInfo.setAvgFertilizationRate(Double.parseDouble(avgFertilizationRate));
        }
        String fertilizationTotal = njWorkInfoMap.get("fertilizationTotal");
        if (StrUtil.isNotBlank(fertilizationTotal)) {
            workInfo.setFertilizationTotal(Double.parseDouble(fertilizationTotal));
        }
        String fertilizerDischargeCoefficient = njWorkInfoMap.get("fertilizerDischargeCoefficient");
        if (StrUtil.isNotBlank(fertilizerDischargeCoefficient)) {
            workInfo.setFertilizerDischargeCoefficient(Double.parseDouble(fertilizerDischargeCoefficient));
        }
        String averageYieldPerMu = njWorkInfoMap.get("averageYieldPerMu");
        if (StrUtil.isNotBlank(averageYieldPerMu)) {
            workInfo.setAverageYieldPerMu(Double.parseDouble(averageYieldPerMu));
        }
        String totalPlotYield = njWorkInfoMap.get("totalPlotYield");
        if (StrUtil.isNotBlank(totalPlotYield)) {
            workInfo.setTotalPlotYield(Double.parseDouble(totalPlotYield));
        }
        String province = njWorkInfoMap.get("province");
        if (StrUtil.isNotBlank(province)) {
            workInfo.setProvince(province);
        }
        String city = njWorkInfoMap.get("city");
        if (StrUtil.isNotBlank(city)) {
            workInfo.setCity(city);
        }
        String district = njWorkInfoMap.get("district");
        if (StrUtil.isNotBlank(district)) {
            workInfo.setDistrict(district);
        }
        String sematicDescription = njWorkInfoMap.get("sematicDescription");
        if (StrUtil.isNotBlank(sematicDescription)) {
            workInfo.setSematicDescription(sematicDescription);
        }
        String totalPoints = njWorkInfoMap.get("totalPoints");
        if (StrUtil.isNotBlank(totalPoints)) {
            workInfo.setTotalPoints(Integer.parseInt(totalPoints));
        }
        String wktPoly = njWorkInfoMap.get("wktPoly");
        if (StrUtil.isNotBlank(wktPoly)) {
            workInfo.setWktPoly(wktPoly.getBytes());
        }
        // The numeric keys "4341", "4342", "4343" and "4213" are read as column names and stored
        // in named bean fields. The first two are parsed as double and the last two as int.
        String dryingWeight = njWorkInfoMap.get("4341");
        if (StrUtil.isNotBlank(dryingWeight)) {
            workInfo.setDryingWeight(Double.parseDouble(dryingWeight));
        }
        String bundleWeight = njWorkInfoMap.get("4342");
        if (StrUtil.isNotBlank(bundleWeight)) {
            workInfo.setBundleWeight(Double.parseDouble(bundleWeight));
        }
        String absoluteJobTime = njWorkInfoMap.get("4343");
        if (StrUtil.isNotBlank(absoluteJobTime)) {
            workInfo.setAbsoluteJobTime(Integer.parseInt(absoluteJobTime));
        }
        String bundles = njWorkInfoMap.get("4213");
        if (StrUtil.isNotBlank(bundles)) {
            workInfo.setBundles(Integer.parseInt(bundles));
        }
        return workInfo;
    }


    /**
     * 描述:
     * 使用list的subList()方法进行分页操作
     * <p>
     * subList 方法返回的是原列表的视图, 即该方法是对原列表的操作
     *
     * @param list     数据列表
     * @param pageNo   页号, 从 1 开始
     * @param pageSize 每页大小
     * @return 当前页的数据
     */
    public static List listPage(List list, int pageNo, int pageSize) {
        // 1. 计算索引范围
        int fromIdx = (pageNo - 1) * pageSize;
        // With pageNo 3, pageSize 10 and a list of 25 items, fromIdx is 20 and toIdx 30. The clamp
        // below then gives 20..25, which is five items.
        int toIdx = pageNo * pageSize;

        // 2. 边界限定
        if (fromIdx < 0) {
            // pageNo 0 gives fromIdx -10, which is raised to 0. toIdx is then 0, so the page is
            // empty.
            fromIdx = 0;
        }

        // Calling list.size() requires a non-null list. toIdx is capped so subList never runs past
        // the end.
        if (toIdx > list.size()) {
            toIdx = list.size();
        }

        // A page past the end, such as pageNo 5 on 25 items, gives fromIdx 40 and toIdx 25. Moving
        // fromIdx to 25 returns an empty view instead of throwing. pageSize must be positive; a
        // negative one leaves negative indices that subList rejects.
        if (fromIdx > toIdx) {
            fromIdx = toIdx;
        }

        // 3. 返回分页对象
        return list.subList(fromIdx, toIdx);
    }


    /**
     * Reads jobFlag, jobVehicleStatus and GPSDateTime from result and writes the derived code into
     * result under "workState". The map passed in must be mutable.
     */
    public static void workState(Map<String, String> result) {
        String workModel;
        // "3" remains the result in these cases: GPSDateTime is missing, the report is older than
        // five minutes, jobFlag is blank, or an unloading vehicle has no recognised status.
        String workState = "3"; // 0：表示作业中； 1：表示静止; 2：表示行驶; 3表示离线

        // 作业模式 0:表示卸粮； 1:表示作业
        workModel = result.get("jobFlag");// 作业模式的值

        String jobVehicleStatus = result.get("jobVehicleStatus"); // 作业车辆状态
        String gpsDateTime = result.get("GPSDateTime"); //gps 时间

        // A whitespace-only value passes this check, unlike the blank checks below, and is handed
        // to the parser.
        if (StrUtil.isNotEmpty(gpsDateTime)) {
            // The time is parsed as 14 digits and pushed forward five minutes. A report at
            // 10:00:00 counts as online until now reaches 10:05:00, because after() is strict. If
            // parsing throws, the put below is never reached and the map gets no workState.
            if (DateTime.of(gpsDateTime, "yyyyMMddHHmmss").offset(DateField.MINUTE, 5).after(new Date())) {// 5 分钟内有上报视为在线
                // An online report with a blank jobFlag stays at "3", even though it is recent.
                if (StrUtil.isNotBlank(workModel)) {  // 作业模式 0:表示卸粮； 1:表示作业
                    // Only "1" counts as working. Any other non-blank value, including "0", takes
                    // the unloading branch.
                    if (workModel.equals("1")) {
                        workState = "0";
                    } else { //在线和在卸粮情况
                        // Within this branch, a blank jobVehicleStatus, or any value other than
                        // "1" or "2", keeps "3".
                        if (StrUtil.isNotBlank(jobVehicleStatus)) {
                            if (jobVehicleStatus.equals("1")) {
                                // Vehicle status codes and state codes are crossed. Vehicle status
                                // 1 gives state 2 (driving), and status 2 gives state 1
                                // (stationary).
                                workState = "2";
                            } else if (jobVehicleStatus.equals("2")) {
                                workState = "1";
                            }
                        }
                    }
                }
            }
        }

        // This put replaces any workState already present in the map.
        result.put("workState", workState);

    }

}
