/*
 * Uploads one part of a multipart upload from a buffer in memory. It first asks the v5 API for the
 * signed request for the part. It then sends the bytes through CommonUploadStep with an anonymous
 * MultiPartAdapter that takes them from data rather than from the file. The returned PartInfo
 * holds the part's ETag and its 1-based number, which the later merge needs.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.api.v5.FileV5Api;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.StoreResult;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.model.v5.BlockPartRequest;
import cn.norvavio.yunkit.model.v5.MergeRequest;

import java.io.ByteArrayInputStream;
import java.io.File;

import unnamed.YunRequest;
import unnamed.YunRequestListener;

public class PartUploader {

    private final File mFile;
    private final FileV5Api mApi;
    private final YunRequestListener mListener;

    public PartUploader(File file, FileV5Api api, YunRequestListener listener) {
        mApi = api;
        mFile = file;
        mListener = listener;
    }

    public MergeRequest.PartInfo uploadPart(Session session, byte[] data, String key, String uploadId, String md5, int count,
                               int blockSize, long readCount, boolean internal, String store, InternalProgressListener progressListener) throws YunException {
        BlockPartRequest request = new BlockPartRequest();
        request.setInternal(internal);
        request.setKey(key);
        // count is zero-based and part numbers are 1-based, so count 0 becomes part 1.
        request.setPartNumber(count + 1);
        request.setPartSize(readCount);
        request.setStore(store);
        request.setMd5(md5);
        request.setUploadId(uploadId);
        BaseUploadResp partResp = mApi.uploadBlockPart(request);
        // The adapter gets a null file because getFileStream is overridden to serve data.
        MultiPartAdapter adapter = new MultiPartAdapter(null, blockSize, readCount) {
            @Override
            public void adaptRequest(String key, YunRequest builder, BaseUploadResp.Request requestData) {
                // After the base adaptation, this uploader's request listener, if there is one, is
                // added to the request.
                super.adaptRequest(key, builder, requestData);
                if (PartUploader.this.mListener != null) {
                    builder.listeners.add(PartUploader.this.mListener);
                }
            }

            @Override
            public ByteArrayInputStream getFileStream() {
                // Only the first readCount bytes of data are sent, so data must hold at least that
                // many bytes. For example, a 1000-byte last part can sit in a 5 MiB buffer.
                return new ByteArrayInputStream(data, 0, (int) readCount);
            }

            @Override
            public YunRequestListener createStatusListener(File file, String key) {
                // No status listener is created for parts.
                return null;
            }
        };
        adapter.setBlockNumber(count);
        CommonUploadStep step = new CommonUploadStep(
                partResp.getUrl(),
                partResp.getMethod(),
                store + "PartUpload",
                store,
                partResp.getRequest(),
                partResp.getResponse(),
                adapter);
        StoreResult result = step.processUpload(session, mFile, progressListener);
        MergeRequest.PartInfo info = new MergeRequest.PartInfo();
        // The ETag and part number returned here are what a merge request lists for this part.
        info.setEtag(result.getEtag());
        info.setPartNumber(count + 1);
        return info;
    }
}
