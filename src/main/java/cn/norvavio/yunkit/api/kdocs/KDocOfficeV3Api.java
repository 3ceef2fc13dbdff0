/*
 * Reads and writes one custom attribute of a file under /api/v3/office on the {kdocs_api} host,
 * signed with version 6 rather than the versions 1 and 2 used by the other kdocs interfaces.
 */
package cn.norvavio.yunkit.api.kdocs;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v5.BookShareProtectedRequesParams;
import cn.norvavio.yunkit.model.v5.BookShareProtectedStatusResult;
import cn.norvavio.yunkit.model.v5.SimpleResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Put;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(host = "{kdocs_api}", path = "/api/v3/office")
@SignVersion(version = 6)
public interface KDocOfficeV3Api {

    /**
     * The query string is fixed inside the path, so only the file id changes from call to call and
     * the keys and namespace values cannot be set by the caller.
     */
    @Alias("getBookShareProtectedStatus")
    @Path("/file/{fid}/custom/attribute?keys=etStorageInitData&namespace=file")
    @Get
    BookShareProtectedStatusResult getBookShareProtectedStatus(@PathField("fid") String fid) throws YunException;

    /**
     * The whole request object goes as a body bean with an empty key instead of field by field,
     * and this path carries no query.
     */
    @Alias("setBookShareProtectedStatus")
    @Path("/file/{fid}/custom/attribute")
    @Put
    SimpleResult setBookShareProtectedStatus(@PathField("fid") String fid, @Body(value = "", bean = true) BookShareProtectedRequesParams body) throws YunException;
}
