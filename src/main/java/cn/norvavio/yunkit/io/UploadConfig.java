package cn.norvavio.yunkit.io;

/**
 * Options of one upload.
 */
public class UploadConfig {
    private boolean mEnableFcsync = true;

    public boolean isEnableFcsync() {
        return mEnableFcsync;
    }
}
