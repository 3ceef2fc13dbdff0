/*
 * Default IYunFileDownloader backed by a YunQing client. downloadFile builds a GET YunRequest,
 * adds a Range header when resuming, tags the request by module and store and attaches a
 * DownloadMonitor, then hands it to download, which writes the response into the destination file
 * and converts failures. Download info comes from the group V5 API, task ids are random UUIDs, and
 * copyFile moves a finished file by rename, with copy and delete as the fallback.
 */
package cn.norvavio.yunkit.io.download;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV5;
import cn.norvavio.yunkit.store.DownloadMonitor;
import cn.norvavio.yunkit.util.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.StringConcatKt;

public class YunFileDownloaderImpl implements IYunFileDownloader {
    protected YunQing yunQing;

    public YunFileDownloaderImpl(YunQing yunQing) {
        this.yunQing = yunQing;
    }

    private YunRequest buildDownloadRequest(String downloadURL, long fromSize) {
        final YunRequest request = new YunRequest();
        request.setUrl(downloadURL);
        // Offset 0 asks for the whole body; an offset of 1024 sends "bytes=1024-", asking for
        // everything from that byte on.
        if (fromSize > 0) {
            request.addHeader("Range", "bytes=" + fromSize + "-");
        }
        return request;
    }

    private void download(String store, ProgressListener progressListener, File dest, YunRequest request) throws YunException {
        ApiResponse apiResult = null;
        try {
            // The inner finally closes the response on every path, and IOExceptions are handed to
            // parseIOException; any YunException escaping the inner block is reported to the
            // request's listeners by the outer catch.
            try {
                apiResult = request.execute2();
                ApiRequestResult.parseResponse(apiResult, dest, progressListener);
                request.notifySuccess();
            } catch (YunCancelException e) {
                // A cancel also cancels the request before propagating, and the outer catch
                // rethrows it unwrapped so callers can tell a cancel from a store failure.
                request.cancel();
                throw e;
            } catch (IOException e) {
                ApiRequestResult.parseIOException(e);
            } finally {
                if (apiResult != null) {
                    apiResult.close();
                }
            }
        } catch (YunException exception) {
            request.notifyError(exception);
            if (exception instanceof YunCancelException) {
                throw exception;
            }

            // Every other failure is wrapped with the store name and URL; YunFileReaderV5 filters
            // its retries on YunStoreException and unwraps it at the end.
            throw new YunStoreException(store, request.url, exception);
        }

    }

    @Override
    public void copyFile(File src, File dest) throws YunException {
        // A rename is tried first; only if it fails is the content copied, and the source is then
        // deleted whether or not the copy succeeded.
        boolean rename = src.renameTo(dest);
        if (!rename) {
            try {
                FileHelper.copyFile(src, dest);
            } catch (IOException e) {
                throw new YunException(e);
            } finally {
                if (src.exists()) {
                    src.delete();
                }
            }
        }
    }

    @Override
    public void downloadFile(String store, String url, long offset, File destination, ProgressListener progressListener) throws YunException {
        String moduleName = this.yunQing.getModuleName();
        String downloadRequestTag;
        // With module name "m" and store "s1" the tag is "m-s1DownloadV5"; with a null or empty
        // module name it is the store followed by DownloadV5.
        if (moduleName != null && moduleName.length() > 0) {
            downloadRequestTag = moduleName + "-" + store + "DownloadV5";
        } else {
            downloadRequestTag = StringConcatKt.append(store, "DownloadV5");
        }

        YunRequest request = this.buildDownloadRequest(url, offset);
        request.timeoutConfig.tag = downloadRequestTag;
        DownloadMonitor downloadMonitor = new DownloadMonitor(url, store);
        request.listeners.add(downloadMonitor);
        request.method = "Get";
        this.download(store, progressListener, destination, request);
    }

    @Override
    public String getTaskId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public YunQing getYunQing() {
        return this.yunQing;
    }

    @Override
    public UnivDownloadInfoV5 requestUnivDownloadFile(FileInfo fileInfo, boolean rePullFile) throws YunException {
        // Sends whether the configured kit type is 1 and the fixed list of checksum algorithms to
        // request; rePullFile is forwarded unchanged.
        boolean isKitTypeOne = YunConfig.instance().kitType() == 1;
        return this.yunQing.getGroupV5Api()
                .requestUnivDownloadFile(
                        fileInfo.groupid, fileInfo.fileid, isKitTypeOne,
                        "md5,sha1,sha256", rePullFile
                );
    }
}
