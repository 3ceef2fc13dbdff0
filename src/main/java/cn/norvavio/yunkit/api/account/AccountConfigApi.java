/*
 * Declares three account endpoints through annotations instead of code. Each method carries an
 * alias, an HTTP verb, a path relative to the root of the {account} host, and the query or path
 * fields its arguments fill. All of them use sign version 0, and the return type names the model
 * the reply maps to.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.DeviceActivityRecord;
import cn.norvavio.yunkit.model.account.IgnoreDeviceResult;
import cn.norvavio.yunkit.model.entry.HostEntryConfig;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(host = "{account}", path = "/")
@SignVersion(version = 0)
public interface AccountConfigApi {

    /**
     * The {comp_id} segment of the path is filled from compId.
     */
    @Alias("getCustomDomain")
    @Get
    @Path("plusapi/cmgr/v1/u/companies/{comp_id}/services-config")
    HostEntryConfig getCustomDomain(@PathField(value = "comp_id") String compId) throws YunException;

    /**
     * Paging is passed as the page_number and page_size query parameters.
     */
    @Alias("DeviceActivityRecord")
    @Get
    @Path("api/device/activity_record")
    DeviceActivityRecord getDeviceActivityRecord(@Query("page_number") int pageNumber,
                                                 @Query("page_size") int pageSize) throws YunException;

    /**
     * Although this is a POST, the device id travels as a query parameter, not in a body.
     */
    @Alias("DeviceRiskIgnored")
    @Post
    @Path("api/device/risk_ignored")
    IgnoreDeviceResult ignoredDevice(@Query("device_id") String deviceId) throws YunException;
}
