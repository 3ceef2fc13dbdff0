/*
 * Uploads a local file to cloud storage as a new device file, a new cloud file or a write to an
 * existing file ID, and returns the stored file's metadata. Each convenience overload either wraps
 * a plain name in a FileName or fills in null defaults, then falls through to one of three full
 * methods. Those full methods build a commit-info object holding the destination, the file's SHA-1
 * and size. They wrap it in a CommitTask with a fresh tried-store set, a progress adapter and a
 * retry counter, and hand it to doUpload. doUpload runs RetryableUploader and turns failures into
 * YunException.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.exception.YunCommitException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.io.BaseCommitInfo;
import cn.norvavio.yunkit.io.DeviceFileInfo;
import cn.norvavio.yunkit.io.IYunFileWriter;
import cn.norvavio.yunkit.io.NewFileInfo;
import cn.norvavio.yunkit.io.RetryableUploader;
import cn.norvavio.yunkit.io.UpdateFileInfo;
import cn.norvavio.yunkit.io.UploadConfig;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.WriteYunFileParam;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CommitTask;
import unnamed.UploadCancelHandle;

public class YunFileRapidWriter implements IYunFileWriter {

    /**
     * The YunQing instance given to RetryableUploader on every upload; both constructors make sure
     * it is non-null.
     */
    protected YunQing yunQing;

    public YunFileRapidWriter() {
        this(new YunQing());
    }

    public YunFileRapidWriter(YunQing yunQing) {
        // A null argument is replaced by a new YunQing, so doUpload never gets a null instance.
        this.yunQing = yunQing == null ? new YunQing() : yunQing;
    }

    /**
     * Runs the task through a new RetryableUploader and normalizes errors. Commit and store
     * exceptions are unwrapped to the YunException they carry, a YunException passes through, and
     * any other Throwable is converted by Util.convertThrow, so callers see a YunException.
     */
    private FileInfoV3 doUpload(YunQing yunQing, CommitTask commitTask) throws YunException {
        try {
            RetryableUploader commitManager = new RetryableUploader(yunQing);
            return commitManager.upload(commitTask);
        } catch (YunCommitException e) {
            throw e.getYunException();
        } catch (YunStoreException e) {
            throw e.getYunException();
        } catch (YunException e) {
            throw e;
        } catch (Throwable th) {
            throw Util.convertThrow(th);
        }
    }

    /**
     * 上传本地文件
     */
    public FileInfoV3 uploadDeviceFileV5(String groupId, String parentId, String name,
            String secureUrl, File file, long deviceId,
            Boolean mustCreate, Boolean unlimitedSize,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // The fixed name is wrapped in an anonymous FileName whose getName always returns it.
        return uploadDeviceFileV5(groupId, parentId, new FileName() {
            @Override
            public String getName() {
                return name;
            }
        }, secureUrl, file, deviceId,
                mustCreate, unlimitedSize,
                callback, listener);
    }

    public FileInfoV3 uploadDeviceFileV5(String groupId, String parentId, FileName name,
            String secureUrl, File file, long deviceId,
            Boolean mustCreate, Boolean unlimitedSize,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // Continues to the full device overload with requestChannel and mac set to null.
        return uploadDeviceFileV5(groupId, parentId, name,
                secureUrl, file, deviceId,
                mustCreate, unlimitedSize, null, null,
                callback, listener);
    }


    /**
     * Unlike writeCloudFileV5, the session is not a parameter here; it is read from the global
     * YunConfig context when the method is called.
     */
    public FileInfoV3 uploadDeviceFileV5(String groupId, String parentId, FileName name,
            String secureUrl, File file, long deviceId,
            Boolean mustCreate, Boolean unlimitedSize, String requestChannel, String mac,
            UploadCancelHandle uploader, ProgressListener listener) throws YunException {
        Session session = YunConfig.instance().getContext().getSession();

        DeviceFileInfo deviceFileInfo = new DeviceFileInfo();
        deviceFileInfo.setGroupId(groupId);
        deviceFileInfo.setParentId(parentId);
        deviceFileInfo.setName(name);
        deviceFileInfo.setSecureGuid(secureUrl);
        deviceFileInfo.setDeviceId(deviceId);
        deviceFileInfo.setMustCreate(mustCreate);
        deviceFileInfo.setUnlimitedSize(unlimitedSize);
        deviceFileInfo.setRequestChannel(requestChannel);
        // The SHA-1 and length are read from the file before any network work, so the whole file
        // is hashed up front and the commit info describes it as it is at this moment.
        deviceFileInfo.setSha1(FileUtil.getFileSHA1(file));
        deviceFileInfo.setSize(file.length());
        deviceFileInfo.setMac(mac);

        // Each call gets its own retry counter and tried-store set, so one upload's retry state
        // does not carry over to the next.
        RetryTime retryTime = new RetryTime();
        HashSet<String> triedStores = new HashSet<String>();

        ProgressAdapter progressAdapter = new ProgressAdapter(listener);
        CommitTask task = new CommitTask();
        // These flag values are the same as in writeCloudFileV5; writeRoamingFileV5 instead sets
        // failed from its upload config.
        task.cancelled = true;
        task.finished = false;
        task.session = session;
        task.triedStores = triedStores;
        task.uploader = uploader;
        task.commitInfo = deviceFileInfo;
        task.file = file;
        task.progressAdapter = progressAdapter;
        task.failed = true;
        // The retry budget starts at RetryTime's value and is kept in an AtomicInteger on the
        // task.
        task.tryCount = new AtomicInteger(retryTime.getRetryTime());
        return doUpload(yunQing, task);
    }

    public FileInfoV3 uploadDeviceFileNew(String groupId, String parentId, String name,
            File file, long deviceId,
            Boolean mustCreate, String requestChannel,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // Here the name is wrapped with FileName.Static instead of an anonymous class.
        return uploadDeviceFileNew(groupId, parentId, new FileName.Static(name), file, deviceId,
                mustCreate, requestChannel, callback, listener);
    }

    public FileInfoV3 uploadDeviceFileNew(String groupId, String parentId, FileName name,
            File file, long deviceId,
            Boolean mustCreate, String requestChannel,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // Delegates to the full device upload with no secure GUID, unlimitedSize false and no mac.
        return uploadDeviceFileV5(groupId, parentId, name, null, file, deviceId, mustCreate, false, requestChannel, null, callback, listener);
    }

    @Override
    public FileInfo writeCloudFileV5(WriteYunFileParam param) throws YunException {
        // The FileInfoV3 result is wrapped in the older FileInfo model. The param's retry type
        // fills the UploadCancelHandle argument, and the file name is read from the param each
        // time getName is called.
        return new FileInfo(writeCloudFileV5(param.getSession(), param.getGroupId(), param.getParentId(), new FileName() {
            @Override
            public String getName() {
                return param.getFileName();
            }
        }, param.getSecureGuid(), param.getFile(), param.isMustCreate(), param.isUnlimitedSize(), param.getRequestChannel(), param.getMac(), param.getRetryType(), param.getListener()));
    }

    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, String name,
            String secureUrl, File file,
            Boolean mustCreate, Boolean unlimitedSize,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // Adapts the name, then continues to the FileName overload, which adds null requestChannel
        // and mac.
        return writeCloudFileV5(session, groupId, parentId, new FileName() {
            @Override
            public String getName() {
                return name;
            }
        }, secureUrl, file,
                mustCreate, unlimitedSize,
                callback, listener);
    }

    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, String name,
            String secureUrl, File file,
            Boolean mustCreate, Boolean unlimitedSize, String requestChannel,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        // Adapts the name and keeps the given requestChannel, with mac set to null.
        return writeCloudFileV5(session, groupId, parentId, new FileName() {
            @Override
            public String getName() {
                return name;
            }
        }, secureUrl, file,
                mustCreate, unlimitedSize, requestChannel, null,
                callback, listener);
    }

    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, FileName name,
            String secureUrl, File file,
            Boolean mustCreate, Boolean unlimitedSize,
            UploadCancelHandle callback, ProgressListener listener) throws YunException {
        return writeCloudFileV5(session, groupId, parentId, name,
                secureUrl, file,
                mustCreate, unlimitedSize, null, null,
                callback, listener);
    }

    /**
     * Builds a NewFileInfo with no device ID and uses the caller's session rather than the global
     * one.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, FileName name,
            String secureGuid, File file,
            Boolean mustCreate, Boolean unlimitedSize,
            String requestChannel, String mac,
            UploadCancelHandle uploader, ProgressListener listener) throws YunException {
        BaseCommitInfo commitInfo = new NewFileInfo();
        commitInfo.setGroupId(groupId);
        commitInfo.setParentId(parentId);
        commitInfo.setName(name);
        commitInfo.setSecureGuid(secureGuid);
        commitInfo.setMustCreate(mustCreate);
        commitInfo.setUnlimitedSize(unlimitedSize);
        commitInfo.setRequestChannel(requestChannel);
        commitInfo.setSha1(FileUtil.getFileSHA1(file));
        commitInfo.setSize(file.length());
        commitInfo.setMac(mac);

        RetryTime retryTime = new RetryTime();
        HashSet<String> triedStores = new HashSet<String>();
        ProgressAdapter progressAdapter = new ProgressAdapter(listener);

        CommitTask task = new CommitTask();
        task.cancelled = true;
        task.finished = false;
        task.session = session;
        task.triedStores = triedStores;
        task.uploader = uploader;
        task.commitInfo = commitInfo;
        task.file = file;
        task.progressAdapter = progressAdapter;
        task.failed = true;
        task.tryCount = new AtomicInteger(retryTime.getRetryTime());

        return doUpload(yunQing, task);
    }

    public FileInfoV3 writeRoamingFileV5(Session session, String groupId, String parentId, String name,
            String fileId, String secureUrl, File file,
            UploadCancelHandle callback, boolean unlimitedSize,
            ProgressListener listener) throws YunException {
        // Passes null for requestChannel, mac and uploadConfig, so the task's failed flag ends up
        // true.
        return writeRoamingFileV5(session, groupId, parentId, name, fileId, secureUrl, file,
                callback, unlimitedSize, null, null, null, listener);
    }

    @Override
    public FileInfo writeRoamingFile(WriteYunFileParam param) throws YunException {
        // unlimitedSize is fixed to false and uploadConfig to null, so this path always uses the
        // default flag.
        return new FileInfo(writeRoamingFileV5(param.getSession(), param.getGroupId(), param.getParentId(), param.getFileName(), param.getFileId(),
                param.getSecureGuid(), param.getFile(),
                param.getRetryType(), false, param.getRequestChannel(), param.getMac(), null, param.getListener()));
    }

    public FileInfoV3 writeRoamingFileV5(Session session, String groupId, String parentId, String name,
            String fileId, String secureGuid, File file,
            UploadCancelHandle uploader, boolean unlimitedSize,
            String requestChannel, String mac, UploadConfig uploadConfig, ProgressListener listener) throws YunException {
        // UpdateFileInfo carries the fileId of the file being written; unlike the other two
        // builders, mustCreate is never set.
        UpdateFileInfo commitInfo = new UpdateFileInfo();
        commitInfo.setGroupId(groupId);
        commitInfo.setParentId(parentId);
        commitInfo.setFileId(fileId);
        commitInfo.setName(name);
        commitInfo.setSecureGuid(secureGuid);
        commitInfo.setUnlimitedSize(unlimitedSize);
        commitInfo.setRequestChannel(requestChannel);
        commitInfo.setSha1(FileUtil.getFileSHA1(file));
        commitInfo.setSize(file.length());
        commitInfo.setMac(mac);

        RetryTime retryTime = new RetryTime();
        HashSet<String> triedStores = new HashSet<String>();
        ProgressAdapter progressAdapter = new ProgressAdapter(listener);

        // With no UploadConfig the flag defaults to true, the value the other two upload methods
        // always use; a config can turn it off through isEnableFcsync.
        boolean enableFcsync = true;
        if (uploadConfig != null) {
            enableFcsync = uploadConfig.isEnableFcsync();
        }
        CommitTask task = new CommitTask();
        task.cancelled = true;
        task.finished = false;
        task.session = session;
        task.triedStores = triedStores;
        task.uploader = uploader;
        task.commitInfo = commitInfo;
        task.file = file;
        task.progressAdapter = progressAdapter;
        // task.failed takes the configurable flag here instead of a constant.
        task.failed = enableFcsync;
        task.tryCount = new AtomicInteger(retryTime.getRetryTime());

        return doUpload(yunQing, task);
    }
}
