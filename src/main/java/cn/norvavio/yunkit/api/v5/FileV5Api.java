package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.BlockInfoV5;
import cn.norvavio.yunkit.model.v5.BlockPartRequest;
import cn.norvavio.yunkit.model.v5.BlockPartResp;
import cn.norvavio.yunkit.model.v5.BlockRequest;
import cn.norvavio.yunkit.model.v5.MergeRequest;
import cn.norvavio.yunkit.model.v5.RapidPayload;
import cn.norvavio.yunkit.model.v5.RapidResult;
import cn.norvavio.yunkit.model.v5.UploadRequest;
import cn.norvavio.yunkit.model.v5.UploadResp;
import cn.norvavio.yunkit.model.v5.fcsync.Checksums;
import cn.norvavio.yunkit.model.v5.fcsync.FcsyncResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Delete;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Header;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * v5 upload calls of the drive: single uploads, multipart blocks, rapid (hash-only) uploads and
 * delta (fcsync) updates. The request channel travels Base64 encoded in a header.
 */
@Api(host = "{drive}", path = "/api/v5")
@SignVersion(version = 1)
public interface FileV5Api {

    @Alias("uploadCreateUpdate")
    @Post
    @Path("/files/upload/request")
    UploadResp uploadCreateUpdate(@Body(bean = true) UploadRequest request,
                                  @Header(value = "x-kso-request-channel", base64 = true) String requestChannel) throws YunException;

    @Alias("rapidUpload")
    @Post
    @Path("/files/upload/rapid")
    RapidResult rapidUpload(@Body(bean = true) RapidPayload payload) throws YunException;

    @Alias("uploadBlock")
    @Post
    @Path("/files/upload/block")
    BlockInfoV5 uploadBlock(@Body(bean = true) BlockRequest request,
                            @Header(value = "x-kso-request-channel", base64 = true) String requestChannel) throws YunException;

    @Alias("uploadBlockPart")
    @Post
    @Path("/files/upload/block/part")
    BlockPartResp uploadBlockPart(@Body(bean = true) BlockPartRequest request) throws YunException;

    @Alias("mergeBlock")
    @Post
    @Path("/files/upload/block/merge")
    UploadResp mergeBlock(@Body(bean = true) MergeRequest request) throws YunException;

    @Alias("deleteBlock")
    @Delete
    @Path("/files/upload/block")
    void deleteBlock(@Query("key") String key, @Query("store") String store, @Query("upload_id") String uploadId) throws YunException;

    @Alias("fcsyncUpdate")
    @Post
    @Path("/files/fcsync/update")
    FcsyncResult fcsyncUpdate(@Body("checksums") Checksums checksums,
                              @Body("size") long size,
                              @Body("fileid") Long fileId,
                              @Body("block_size") String blockSize,
                              @Body("mac") String mac,
                              @Body("secure_guid") String secureGuid,
                              @Body("unlimited_size") Boolean unlimitedSize,
                              @Body("req_by_internal") boolean internal,
                              @Body("with_metadata") Boolean withMetadata,
                              @Body("digest_types") String digestTypes,
                              @Body("parent_path") String parentPath,
                              @Header(value = "x-kso-request-channel", base64 = true) String requestChannel) throws YunException;

    @Alias("getUploadMetadata")
    @Get
    @Path("/files/upload/{upload_id}/metadata")
    FileInfoV3 getUploadMetadata(@PathField("upload_id") String uploadId) throws YunException;
}
