package cn.norvavio.yunkit.io;

/**
 * Commit info of a file in a device folder.
 */
public class DeviceFileInfo extends BaseCommitInfo {
    private long mDeviceId;

    public long getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(long deviceId) {
        mDeviceId = deviceId;
    }
}
