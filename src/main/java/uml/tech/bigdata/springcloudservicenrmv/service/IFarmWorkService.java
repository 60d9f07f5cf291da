/*
 * Declares the farm work operations: job-area check status changes, split cancellation, push and
 * auto-split flags, and address and administrative-division updates. Each method takes one
 * parameter object. All but one report their outcome through a Result.
 */
package uml.tech.bigdata.springcloudservicenrmv.service;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelCheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CancelFarmWorkSplitParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckFailureJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.CheckJobAreaParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.AdministrativeDivisionsParams;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.FixFlagParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.ModifyFarmWorkAddressParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.params.nrmv.PushFlagParam;

public interface IFarmWorkService {
    Result checkJobAreaStatus(CheckJobAreaParams checkJobAreaParam);

    Result cancelCheckJobAreaStatus(CancelCheckJobAreaParams param);

    /**
     * This is the only method here that declares a checked Exception, so callers must catch it or
     * rethrow it.
     */
    Result cancelFarmWorkSplit(CancelFarmWorkSplitParam param) throws Exception;

    Result checkFailureJobAreaStatus(CheckFailureJobAreaParams checkFailedJobAreaParams);

    Result setPushFlag(PushFlagParam pushFlagParam);

    /**
     * The parameter carries validation and request-body annotations from the web layer.
     */
    Result modifyFarmWorkAddress(@Valid @RequestBody ModifyFarmWorkAddressParam param);

    /**
     * Unlike the other methods, it returns a plain boolean instead of a Result.
     */
    boolean updateWorkAdministrativeDivisions(AdministrativeDivisionsParams administrativeDivisionsParams);

    Result autoSplitFlag(FixFlagParam param);
}
