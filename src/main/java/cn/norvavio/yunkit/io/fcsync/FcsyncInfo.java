package cn.norvavio.yunkit.io.fcsync;

import cn.norvavio.yunkit.internal.InternalProgressListener;

import java.io.File;

/**
 * What a delta upload of a new version of an existing file needs.
 */
public class FcsyncInfo {
    private final File mFile;
    private final String mSha1;
    private final Long mFileId;
    private final String mMac;
    private final String mSecureGuid;
    private final Boolean mUnlimitedSize;
    private final boolean mInternal;
    private final String mRequestChannel;
    private final InternalProgressListener mListener;

    public FcsyncInfo(File file, String sha1, Long fileId, String mac, String secureGuid, Boolean unlimitedSize,
                      boolean internal, String requestChannel, InternalProgressListener listener) {
        mFile = file;
        mSha1 = sha1;
        mFileId = fileId;
        mMac = mac;
        mSecureGuid = secureGuid;
        mUnlimitedSize = unlimitedSize;
        mInternal = internal;
        mRequestChannel = requestChannel;
        mListener = listener;
    }

    public File getFile() {
        return mFile;
    }

    public long getFileLength() {
        return mFile.length();
    }

    public Long getFileId() {
        return mFileId;
    }

    public String getMac() {
        return mMac;
    }

    public String getSecureGuid() {
        return mSecureGuid;
    }

    public Boolean isUnlimitedSize() {
        return mUnlimitedSize;
    }

    public boolean isInternal() {
        return mInternal;
    }

    public String getRequestChannel() {
        return mRequestChannel;
    }

    public InternalProgressListener getListener() {
        return mListener;
    }
}
