/*
 * Declares one POST call under /api/office on the {kdocs_api} host, signed with version 2, that
 * fetches the online users and avatars of several documents in one request.
 */
package cn.norvavio.yunkit.api.kdocs;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.kdocs.UserMapRespBean;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * The four arguments become the body keys file_ids, limit, include_pc and include_reader, so every
 * id in the array goes in the same request.
 */
@Api(host = "{kdocs_api}", path = "/api/office")
@SignVersion(version = 2)
public interface KDocOfficeApi {

    // 获取文档在线用户及头像
    @Alias("getFileOnlineUsersAndAvatars")
    @Post
    @Path("/user/onlineusers")
    UserMapRespBean getFileOnlineUsersAndAvatars(@Body("file_ids") String[] fileIds,
                                                 @Body("limit") int limit,
                                                 @Body("include_pc") boolean includePc,
                                                 @Body("include_reader") boolean includeReader) throws YunException;

}
