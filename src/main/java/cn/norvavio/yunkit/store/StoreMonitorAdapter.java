package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunException;

import java.io.File;

import unnamed.YunRequest;
import unnamed.YunRequestListener;

/**
 * Forwards YunRequestListener events to one StoreMonitor. Timing starts at execute with the request
 * URL, and success or error then reports once.
 */
public class StoreMonitorAdapter implements YunRequestListener {

    private final StoreMonitor mMonitor;
    private final File mFile;
    private final String mStore;

    public StoreMonitorAdapter(File file, String store) {
        mFile = file;
        mStore = store;
        mMonitor = new StoreMonitor();
    }

    @Override
    public void execute(YunRequest request) {
        mMonitor.beginUpload(mFile, request.url, mStore);
    }

    @Override
    public void onSuccess(YunRequest request) {
        mMonitor.uploadSuccess(request, request.response);
    }

    @Override
    public void onException(YunRequest request, YunException exception) {
        mMonitor.uploadFinished(request, request.response, exception);
    }
}
