/*
 * Gathers one upload's outcome for a StoreMonitor. beginUpload starts it with the total byte
 * length, and recordLastRequest remembers the request whose URL and response get reported.
 * uploadFail or uploadSuccess then reports against that request.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunException;

import java.io.File;

import unnamed.YunRequest;

public class BlockMonitor {
    private final StoreMonitor mMonitor = new StoreMonitor();
    private YunRequest mLast;

    /**
     * 开始上传
     */
    public void beginUpload(File file, String storeType) {
        // A null or missing file is reported with a length of 0.
        long totalLength = 0;
        if (file != null && file.exists()) {
            totalLength = file.length();
        }
        mMonitor.beginUpload(totalLength, "", storeType);
    }

    /**
     * 记录最后一次请求
     */
    public void recordLastRequest(YunRequest last) {
        mLast = last;
        if (mLast != null) {
            mMonitor.setUrl(last.url);
        }
    }

    /**
     * 上传失败
     */
    public void uploadFail(Exception throwable) {
        // Nothing is reported until a request has been recorded, and failures that are not a
        // YunException are dropped.
        if (mLast != null && throwable instanceof YunException) {
            mMonitor.uploadFinished(mLast, mLast.response, (YunException) throwable);
        }
    }

    /**
     * 上传成功
     */
    public void uploadSuccess() {
        if (mLast != null) {
            mMonitor.uploadSuccess(mLast, mLast.response);
        }
    }

    public void beginUpload(long totalLength, String storeType) {
        mMonitor.beginUpload(totalLength, "", storeType);
    }
}
