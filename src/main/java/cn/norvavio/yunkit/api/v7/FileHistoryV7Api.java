/*
 * Declares the v7 file-history endpoints as annotated interface methods that RequestFactory turns
 * into signed requests. The "{api}" host is resolved to a configured endpoint, and "/v7" is joined
 * with each method's @Path. @PathField values are substituted into the braces of that path. @Body
 * values are added to the request body under their given keys.
 */
package cn.norvavio.yunkit.api.v7;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v7.history.HistoryUsedSpaceInfoV7;
import cn.norvavio.yunkit.model.v7.history.HistoryVersionClearInfoV7;
import cn.norvavio.yunkit.model.v7.history.RetentionPolicyInfoV7;
import cn.norvavio.yunkit.model.v7.history.SetRetentionPolicyResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * A host written in braces is looked up by name as a configured endpoint instead of being used as
 * a literal domain. Version 1 signing uses the v5 access and secret keys plus the session id.
 */
@Api(host = "{api}", path = "/v7")
@SignVersion(version = 1)
public interface FileHistoryV7Api {

    /**
     * drive_id and file_id fill the path placeholders. The boolean travels in the body under the
     * key include_user_scene, whatever the Java parameter is called.
     */
    @Alias("clearHistoryVersions")
    @Post
    @Path("/drives/{drive_id}/files/{file_id}/versions/clear")
    HistoryVersionClearInfoV7 clearHistoryVersions(
            @PathField("drive_id") String driveId,
            @PathField("file_id") String fileId,
            @Body("include_user_scene") boolean includeUserSelection)
            throws YunException;

    /**
     * The String[] argument is wrapped in a JSONArray by RequestFactory, so subject_ids is sent as
     * a JSON array rather than as a single string.
     */
    @Alias("getFileHistoryUsedSpace")
    @Post
    @Path("/drive_space/statistics")
    HistoryUsedSpaceInfoV7 getFileHistoryUsedSpace(
            @Body("subject_type") String subject_type,
            @Body("subject_ids") String[] subject_ids
    ) throws YunException;

    /**
     * The GET here and the POST below share one path and differ only in HTTP method: this one
     * reads the policy and the POST writes it.
     */
    @Alias("getHistoryRetentionPolicy")
    @Get
    @Path("/files/versions/retention_policy")
    RetentionPolicyInfoV7 getHistoryRetentionPolicy() throws YunException;

    @Alias("setHistoryRetentionPolicy")
    @Post
    @Path("/files/versions/retention_policy")
    SetRetentionPolicyResult setHistoryRetentionPolicy(
            @Body("retention_policy") String retentionPolicy
    ) throws YunException;
}
