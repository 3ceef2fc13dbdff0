/*
 * Collects the inputs for writing a file: the local file, its name and ids, the target drive,
 * group and parent, the session, a progress listener and a few flags. Each setter returns this, so
 * calls chain, as in new WriteYunFileParam().setFile(f).setParentId(p).setSession(s). Fields start
 * at Java's defaults, null or false, and nothing is validated here, so the code that reads this
 * object must cope with values that were never set.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.model.session.Session;

import java.io.File;

import unnamed.UploadCancelHandle;

public class WriteYunFileParam {
    private String driveId;
    private File file;
    private String fileId;
    private String fileName;
    private String groupId;
    private ProgressListener listener;
    private String mac;
    /**
     * False until setMustCreate(true) is called.
     */
    private boolean mustCreate;
    private String parentId;
    private String requestChannel;
    /**
     * Holds an UploadCancelHandle; setRetryType stores it and getRetryType returns it unchanged.
     */
    private UploadCancelHandle retryType;
    private String secureGuid;
    private Session session;
    /**
     * False until setUnlimitedSize(true) is called.
     */
    private boolean unlimitedSize;

    public String getDriveId() {
        return this.driveId;
    }

    public File getFile() {
        return this.file;
    }

    public String getFileId() {
        return this.fileId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ProgressListener getListener() {
        return this.listener;
    }

    public String getMac() {
        return this.mac;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getRequestChannel() {
        return this.requestChannel;
    }

    public UploadCancelHandle getRetryType() {
        return this.retryType;
    }

    public String getSecureGuid() {
        return this.secureGuid;
    }

    public Session getSession() {
        return this.session;
    }

    public boolean isMustCreate() {
        return this.mustCreate;
    }

    public boolean isUnlimitedSize() {
        return this.unlimitedSize;
    }

    /**
     * Like every setter here, stores the value without any check, accepts null, and returns this
     * for chaining.
     */
    public WriteYunFileParam setDriveId(String driveId) {
        this.driveId = driveId;
        return this;
    }

    public WriteYunFileParam setFile(File file) {
        this.file = file;
        return this;
    }

    public WriteYunFileParam setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public WriteYunFileParam setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public WriteYunFileParam setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Stores the listener as given; passing null clears one set earlier.
     */
    public WriteYunFileParam setListener(ProgressListener progressListener) {
        this.listener = progressListener;
        return this;
    }

    public WriteYunFileParam setMac(String mac) {
        this.mac = mac;
        return this;
    }

    /**
     * A later call overwrites an earlier one, so the last value set wins.
     */
    public WriteYunFileParam setMustCreate(boolean mustCreate) {
        this.mustCreate = mustCreate;
        return this;
    }

    public WriteYunFileParam setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public WriteYunFileParam setRequestChannel(String requestChannel) {
        this.requestChannel = requestChannel;
        return this;
    }

    public WriteYunFileParam setRetryType(UploadCancelHandle retryType) {
        this.retryType = retryType;
        return this;
    }

    public WriteYunFileParam setSecureGuid(String secureGuid) {
        this.secureGuid = secureGuid;
        return this;
    }

    public WriteYunFileParam setSession(Session session) {
        this.session = session;
        return this;
    }

    public WriteYunFileParam setUnlimitedSize(boolean unlimitedSize) {
        this.unlimitedSize = unlimitedSize;
        return this;
    }
}
