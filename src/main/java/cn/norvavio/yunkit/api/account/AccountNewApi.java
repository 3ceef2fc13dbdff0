/*
 * Declares two account endpoints under /api/v3 on the {account} host using sign version 4. The
 * annotations give each method's alias, verb, path and the query or cookie values its arguments
 * fill, and the return type names the reply model.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.DeviceTraceInfo;
import cn.norvavio.yunkit.model.account.ExamAvatarInfo;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Cookie;
import cn.norvavio.yunkit.runtime.CookieField;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(host = "{account}", path = "/api/v3")
@SignVersion(version = 4)
public interface AccountNewApi {

    /**
     * device_id, page and page_size are all sent as query parameters.
     */
    @Alias("deviceTrace")
    @Get
    @Path("/device/traces")
    DeviceTraceInfo deviceTrace(@Query("device_id") String deviceId,
                       @Query("page") int page,
                       @Query("page_size") int pageSize) throws YunException;

    @Alias("examAvatar")
    @Get
    @Path("/user/exam_avatar")
    @Cookie({"kso_sid", "{kso_sid}"})
    ExamAvatarInfo examAvatar(@CookieField("kso_sid") String ksoSid) throws YunException;

}
