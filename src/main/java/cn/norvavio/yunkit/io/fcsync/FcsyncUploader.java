/*
 * Uploads a new version of an existing file by sending only a patch against the copy the server
 * holds. The steps run in a fixed order: request the update, download the server's block metadata
 * and check its SHA-1, diff the local file against it, upload the patch, then fetch the resulting
 * file info. The temporary metadata and patch files sit next to the local file and are removed
 * when verification, diffing or the patch upload fails, and after success. The public entry point
 * lets cancellation pass through and wraps every other failure in a YunFcsyncException.
 */
package cn.norvavio.yunkit.io.fcsync;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.event.YunFcsyncEvent;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunFcsyncException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.fcsync.Checksums;
import cn.norvavio.yunkit.model.v5.fcsync.FcsyncResult;
import cn.norvavio.yunkit.runtime.ContentType;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.KeyPairProvider;

public final class FcsyncUploader {
    private final YunQing mQing;

    public FcsyncUploader(YunQing qing) {
        mQing = qing;
    }

    private FileInfoV3 doUpload(
            FcsyncInfo info, PatchProcessor patchProcessor
    ) throws YunResultException, Exception {

        // The local checksums carry SHA-1 and SHA-256 but no MD5, and both are computed over the
        // whole file before any network call.
        Checksums localChecksums = new Checksums(
                null,
                FileUtil.getFileSHA1(info.getFile()),
                FileUtil.getFileSHA256(info.getFile())
        );
        // 1. request update
        FcsyncResult result = null;
        try {
            // The request sends the local digests, the size and the algorithms md5, sha1 and
            // sha256; its result supplies the upload id and the URLs, limits and digests that
            // every later step uses.
            result = mQing.getFileV5Api().fcsyncUpdate(
                    localChecksums, info.getFileLength(),
                    info.getFileId(),
                    TextUtil.join(',', 65536),
                    info.getMac(),
                    info.getSecureGuid(),
                    info.isUnlimitedSize(),
                    info.isInternal(), Boolean.TRUE,
                    TextUtil.join(',', "md5", "sha1", "sha256"),
                    null,
                    info.getRequestChannel()
            );
            YunFcsyncEvent.requestSuccess(info.getFileId());
        } catch (YunException e) {
            YunFcsyncEvent.requestError(info.getFileId(), e);
            throw e;
        }

        // 2. download metadata
        File metadataFile = new File(
                info.getFile().getParentFile(),
                result.getUploadId() + ".metadata"
        );
        // A stale metadata file with the same upload id is removed before downloading into the
        // same path.
        if (metadataFile.exists()) {
            metadataFile.delete();
        }
        long dlMetadataStartTime = System.currentTimeMillis();
        try {
            downloadMetaData(result.getFcsyncUpload(), metadataFile);
            YunFcsyncEvent.dlMetadataSuccess(info.getFileId(), metadataFile.length(), dlMetadataStartTime);
        } catch (YunException e) {
            YunFcsyncEvent.dlMetadataError(info.getFileId(), e, dlMetadataStartTime);
            throw e;
        }

        // 3. verify metadata
        if (!verifyMetaDataFile(metadataFile, result.getFcsyncUpload().getBaseMetadataChecksums())) {
            YunFcsyncException e = new YunFcsyncException("verify_fail", "metadata verify fail");
            YunFcsyncEvent.verifyError(info.getFileId(), e);
            metadataFile.delete();
            throw e;
        }


        // Without a processor from the caller, the built-in checksum-based diff is used.
        if (patchProcessor == null) {
            patchProcessor = new FcsyncPatchProcessor();
        }

        // 4. make patch
        PatchProcessor.Result diffResult;
        long diffStartTime = System.currentTimeMillis();
        try {
            diffResult = patchProcessor.diffPatch(result.getFcsyncUpload().getBaseDigest(), result.getFcsyncUpload().getFullDigest(), metadataFile, info.getFile());
            // A patch larger than the server's limit is deleted and reported as over_size; the
            // catch below also records it as a diff error and removes the metadata file.
            if (diffResult.getFile().length() > result.getFcsyncUpload().getPatchMaxSize()) {
                YunFcsyncException overSize = new YunFcsyncException(
                        "over_size", "over than max patch size max size:" + result.getFcsyncUpload().getPatchMaxSize() + ", patch size:" + diffResult.getFile().length()
                );
                diffResult.getFile().delete();
                throw overSize;
            }
            YunFcsyncEvent.diffSuccess(info.getFileId(), diffResult.getFile().length(), diffStartTime);
        } catch (Exception e) {
            YunFcsyncEvent.diffError(info.getFileId(), e);
            metadataFile.delete();
            throw e;
        }

        // 5. upload patch
        long uploadStartTime = System.currentTimeMillis();
        try {
            // The diff's count of unmatched runs goes to the server in a request header.
            uploadPatch(result.getFcsyncUpload(), diffResult.getFile(), diffResult.getChangesPart(), info.getListener());
            YunFcsyncEvent.uploadPatchSuccess(info.getFileId(), diffResult.getFile().length(), uploadStartTime);
        } catch (YunException e) {
            YunFcsyncEvent.uploadPatchError(info.getFileId(), e, diffResult.getFile().length(), uploadStartTime);
            metadataFile.delete();
            diffResult.getFile().delete();
            throw e;
        }

        // 6. finish and fetch fileInfo
        FileInfoV3 fileInfo = mQing.getFileV5Api().getUploadMetadata(result.getUploadId());

        // 7. delete all temp files
        metadataFile.delete();
        diffResult.getFile().delete();
        return fileInfo;
    }

    /**
     * Fetches the metadata URL with a request signed by the V5 key pair and the session id, and
     * writes the response body into the given file; I/O errors are handed to parseIOException.
     */
    private void downloadMetaData(FcsyncResult.Upload fcsyncUpload, File file) throws YunException {
        Session session = YunConfig.instance().getContext().getSession();
        KeyPairProvider keyPairProvider = YunConfig.instance().getContext().getKeyPairProvider();

        try {
            URL metadataUrl = new URL(fcsyncUpload.getBaseMetadataUrl());
            String host = Util.getProtocolAndHost(fcsyncUpload.getBaseMetadataUrl());

            SignReqBuilder builder =
                    new SignReqBuilder(host, new SignKeyPair(keyPairProvider.getAccessKeyV5(), keyPairProvider.getSecretKeyV5(), session.getWpsSid()), 0);
            builder.addPath(metadataUrl.getPath());
            builder.addApiAlias("downloadMetadata");
            ApiRequestResult.parseResponse(builder.buildRequest().execute2(), file, null);
        } catch (IOException e) {
            ApiRequestResult.parseIOException(e);
        }
    }

    /**
     * Sends the patch file as a stream body to the patch upload URL, signed like the metadata
     * download, and reports progress to the listener.
     */
    private void uploadPatch(
            FcsyncResult.Upload fcsyncUpload, File patchFile, int diffChangeCount, InternalProgressListener internalProgressListener
    ) throws YunException {
        Session session = YunConfig.instance().getContext().getSession();
        KeyPairProvider keyPairProvider = YunConfig.instance().getContext().getKeyPairProvider();

        try {
            URL patchUrl = new URL(fcsyncUpload.getPatchUploadUrl());
            String patchUrlProtoAndHost = Util.getProtocolAndHost(fcsyncUpload.getPatchUploadUrl());
            SignReqBuilder builder = new SignReqBuilder(
                    patchUrlProtoAndHost,
                    new SignKeyPair(keyPairProvider.getAccessKeyV5(), keyPairProvider.getSecretKeyV5(), session.getWpsSid()),
                    1
            );
            // The lower-case hex MD5 of the patch is sent in X-Content-Md5 together with the count
            // of unmatched runs.
            String md5 = FileUtil.getFileMD5(patchFile).toLowerCase();
            builder.addPath(patchUrl.getPath());
            builder.addApiAlias("uploadPatchFile");
            builder.addHeader("X-Content-Md5", md5).addHeader("X-Asimov-Patch-Base-Parts", diffChangeCount + "");
            YunRequest request = builder.buildRequest();
            YunRequestBody body = new YunRequestBody(ContentType.STREAM.getType(), patchFile, internalProgressListener);
            request.put(body);
            // Content-MD5 is removed after the body is attached, so any value set during
            // attachment is not sent; the digest travels in X-Content-Md5 instead.
            request.headers.remove("Content-MD5");
            ApiRequestResult.parseResponse(request.execute2());
        } catch (IOException e) {
            ApiRequestResult.parseIOException(e);
        }
    }

    /**
     * The hex strings are compared with equals, so case must match, and a null announced SHA-1
     * gives false.
     */
    private boolean verifyMetaDataFile(File metadataFile, Checksums baseMetadataChecksums) {
        String calMetadataSha1 = FileUtil.getFileSHA1(metadataFile);
        return calMetadataSha1.equals(baseMetadataChecksums.getSha1());
    }

    /**
     * YunCancelException passes through unchanged; every other exception is wrapped in a new
     * YunFcsyncException.
     */
    public FileInfoV3 upload(FcsyncInfo info, PatchProcessor patchProcessor) throws YunFcsyncException, YunCancelException {
        try {
            return doUpload(info, patchProcessor);
        } catch (YunCancelException e) {
            throw e;
        } catch (Exception e) {
            throw new YunFcsyncException(e);
        }
    }
}
