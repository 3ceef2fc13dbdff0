/*
 * Size rules that NewUploader uses to choose its upload path. The fcsync range is 512 KiB to 200
 * MiB. Rapid upload needs more than 15 KiB, and block upload needs at least 20 MiB.
 */
package cn.norvavio.yunkit.io;

import java.io.File;

import unnamed.UploadParams;

public class NewUploadController {

    private final UploadParams mParams;

    private static final long MIN_SIZE = 15360L;



    public NewUploadController() {
        this(UploadParams.DEFAULT);
    }

    public NewUploadController(UploadParams params) {
        this.mParams = params;
    }

    public boolean isFileSizeSupportFcsync(long size) {
        // The lower bound here is exclusive, so 524288 bytes is rejected. isSupportFcsync, by
        // contrast, accepts exactly 524288.
        return size > 524288L && size <= 209715200L;
    }

    public boolean isFileExtSupportFcsync(String ext) {
        return true;
    }

    public boolean isSupportFcsync(final File file, final String fileName) {
        long length = file.length();
        // Only the file length is checked; fileName does not affect the result.
        return length >= 524288L && length <= 209715200L;
    }

    public boolean isSupportRapid(long size) {
        // A file must be strictly larger than 15360 bytes, so a file of exactly 15360 bytes does
        // not use rapid upload.
        return size > MIN_SIZE;
    }

    public boolean isSupportBlockUpload(long size) {
        // 20971520 bytes is 20 MiB, and a file of exactly that size already qualifies for block
        // upload.
        return size >= 20971520L;
    }

    public boolean isSupportBlockRapid(long size) {
        return true;
    }
}
