package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.io.bean.MultiUploadCache;

/**
 * Keeps the state of unfinished multipart uploads, keyed by content hash, so they can resume.
 */
public interface ContinueRecorder {
    MultiUploadCache find(String id);

    void save(String id, MultiUploadCache cache);

    void delete(String id);
}
