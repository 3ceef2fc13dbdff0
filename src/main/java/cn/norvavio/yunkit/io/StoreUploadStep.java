package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.model.session.Session;

import java.io.File;

/**
 * Sends a file's content to an object store.
 */
public interface StoreUploadStep<T> {
    T processUpload(Session session, File file, InternalProgressListener progressListener)
            throws YunStoreException, YunCancelException;
}
