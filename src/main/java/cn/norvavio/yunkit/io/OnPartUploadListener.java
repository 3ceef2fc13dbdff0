package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.model.v5.MergeRequest;

/**
 * Told each time one part of a multipart upload is stored.
 */
public interface OnPartUploadListener {
    void onPartUploaded(MergeRequest.PartInfo info);
}
