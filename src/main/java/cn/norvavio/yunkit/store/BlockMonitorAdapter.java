/*
 * Hands out request listeners that feed one shared BlockMonitor. Each callback records a clone of
 * the request as the last request, then reports it. The merge listener reports both failure and
 * success, while the pair listener overrides only onException.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunException;

import java.io.File;

import unnamed.YunRequest;
import unnamed.SimpleUploadCallback;
import unnamed.YunRequestListener;

public class BlockMonitorAdapter {
    private final BlockMonitor mMonitor = new BlockMonitor();
    private YunRequestListener mMergeMonitor;
    private YunRequestListener mPairMonitor;

    public void beginUpload(File file, String storeType) {
        mMonitor.beginUpload(file, storeType);
    }

    /**
     * Created on the first call and returned again afterwards, so every caller shares this
     * listener and the BlockMonitor's last-request state.
     */
    public YunRequestListener createMergeMonitor() {
        if (mMergeMonitor == null) {
            mMergeMonitor = new SimpleUploadCallback() {
                @Override
                public void onException(YunRequest request, YunException throwable) {
                    mMonitor.recordLastRequest(request.clone());
                    mMonitor.uploadFail(throwable);
                }

                @Override
                public void onSuccess(YunRequest request) {
                    mMonitor.recordLastRequest(request.clone());
                    mMonitor.uploadSuccess();
                }
            };
        }
        return mMergeMonitor;
    }

    public YunRequestListener createPairMonitor() {
        if (mPairMonitor == null) {
            mPairMonitor = new SimpleUploadCallback() {
                @Override
                public void onException(YunRequest request, YunException throwable) {
                    mMonitor.recordLastRequest(request.clone());
                    mMonitor.uploadFail(throwable);
                }
            };
        }
        return mPairMonitor;
    }
}
