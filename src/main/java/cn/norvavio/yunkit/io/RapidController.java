/*
 * Decides whether rapid upload applies by file size: only sizes strictly between 15360 bytes (15
 * KiB) and 20971520 bytes (20 MiB) qualify, so exactly 20 MiB does not, while block rapid is
 * always allowed.
 */
package cn.norvavio.yunkit.io;

import unnamed.UploadParams;

public class RapidController {

    private static final long MIN_SIZE = 15360L;

    private final UploadParams mParams;

    public RapidController() {
        this(UploadParams.DEFAULT);
    }

    public RapidController(UploadParams params) {
        this.mParams = params;
    }

    private long getMaxSize() {
        return 20971520L;
    }

    public boolean isSupport(long size) {
        return size > MIN_SIZE && size < getMaxSize();
    }

    public boolean isBlockSupport(long size) {
        return true;
    }
}
