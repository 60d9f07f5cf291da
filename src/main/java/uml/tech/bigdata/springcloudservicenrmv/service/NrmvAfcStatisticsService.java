/*
 * Builds a StatisticsResult for either one day or one month. Each period has its own parameter
 * type, and both return the same result type.
 */
package uml.tech.bigdata.springcloudservicenrmv.service;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsDayParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.afcstat.AfcStatisticsMonthParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.nrmv.afcstat.StatisticsResult;

public interface NrmvAfcStatisticsService {

    StatisticsResult afcStatisticsDay(AfcStatisticsDayParam param);

    StatisticsResult afcStatisticsMonth(AfcStatisticsMonthParam param);
}
