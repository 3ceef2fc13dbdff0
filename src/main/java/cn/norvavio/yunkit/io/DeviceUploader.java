/*
 * Uploads a local file for a device by wrapping the caller's arguments in an anonymous
 * UploadWorkflow, whose callback forwards them to the inherited upload method together with the
 * RetryStage and RequestConfig it receives. Each public entry point creates a new RetryStage and
 * stores it in mRetryCount. It then passes that stage, the file, the cancel handle and the
 * workflow to startUpload, which decides when the callback runs. The String overload only wraps
 * the name in a FileName and delegates to the FileName overload.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.FileName;
import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.io.File;

import unnamed.RequestConfig;
import unnamed.UploadCancelHandle;

public class DeviceUploader extends AbsUploader {

    /**
     * Every upload call replaces this with a new RetryStage, so it only describes the most recent
     * call on this instance.
     */
    private RetryStage mRetryCount;

    public DeviceUploader(YunQing yun) {
        super(yun);
    }

    @Override
    public String getUploadName() {
        return "uploadDeviceFileV5";
    }

    /**
     * Unlike the V5 entry points, this one forwards channel and sn to the inherited upload as two
     * extra trailing arguments.
     */
    public FileInfoV3 uploadDeviceFileNew(final Session session, final String groupId, final String parentId,
            final FileName fileName, final File file, final long ptberId,
            final Boolean unlimitedSize,
            final String channel, final String sn, final UploadCancelHandle retryType,
            final ProgressListener listener) throws YunException {
        mRetryCount = new RetryStage();
        // The callback captures every argument, and startUpload supplies a fresh RetryStage and
        // RequestConfig whenever it invokes it.
        UploadWorkflow flow = new UploadWorkflow() {
            @Override
            public FileInfoV3 upload(RetryStage retry, RequestConfig request) throws YunException {
                return DeviceUploader.this.upload(session, groupId, parentId, fileName, file, listener, unlimitedSize,
                        retryType, retry, request, ptberId, channel, sn);
            }
        };
        return startUpload(file, mRetryCount, retryType, flow);
    }

    public FileInfoV3 uploadDeviceFileV5(final Session session, final String groupId, final String parentId,
            final FileName fileName, final String deviceId, final File file, final long ptberId,
            final Boolean supportMultiBlock,
            final Boolean unlimitedSize, final UploadCancelHandle retryType,
            final ProgressListener listener) throws YunException {
        mRetryCount = new RetryStage();
        UploadWorkflow flow = new UploadWorkflow() {
            @Override
            public FileInfoV3 upload(RetryStage retry, RequestConfig request) throws YunException {
                return DeviceUploader.this.upload(session, groupId, parentId, fileName, file, listener, unlimitedSize,
                        retryType, retry, request, ptberId);
            }
        };
        return startUpload(file, mRetryCount, retryType, flow);
    }

    public FileInfoV3 uploadDeviceFileV5(final Session session, final String groupId, final String parentId,
            final String filename, final String deviceId, final File file, final long ptberId,
            final Boolean supportMultiBlock,
            final Boolean unlimitedSize, final UploadCancelHandle retryType,
            final ProgressListener listener) throws YunException {
        // Adapts a plain String to the FileName interface so this overload can share the
        // FileName-based path.
        FileName fileName = new FileName() {
            @Override
            public String getName() {
                return filename;
            }
        };
        return uploadDeviceFileV5(session, groupId, parentId, fileName, deviceId, file,
                ptberId,
                supportMultiBlock, unlimitedSize, retryType, listener);
    }
}
