package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Steps of a delta (fcsync) upload.
 */
public final class YunFcsyncEvent {
    private static final String EVENT = "yunkit_fcsync";

    private YunFcsyncEvent() {
    }

    private static YunEventCell cell(String action, Long fileId) {
        return YunEventCell.init(EVENT).action(action).fileId(String.valueOf(fileId));
    }

    private static YunEventCell fail(String action, Long fileId, Exception e) {
        YunEventCell cell = cell(action, fileId);
        if (e instanceof YunException) {
            YunException ye = (YunException) e;
            cell.failType(YunEventRecord.getFailType(ye)).failDetail(YunEventRecord.getFailDetail(ye));
        } else if (e != null) {
            cell.failDetail(YunEventRecord.getExceptionDetail(e));
        }
        return cell;
    }

    public static void requestSuccess(Long fileId) {
        cell("request_success", fileId).send();
    }

    public static void requestError(Long fileId, Exception e) {
        fail("request_fail", fileId, e).send();
    }

    public static void dlMetadataSuccess(Long fileId, long size, long startTime) {
        cell("dl_metadata_success", fileId).fileSize(size).startTime(startTime).send();
    }

    public static void dlMetadataError(Long fileId, Exception e, long startTime) {
        fail("dl_metadata_fail", fileId, e).startTime(startTime).send();
    }

    public static void verifyError(Long fileId, Exception e) {
        fail("verify_fail", fileId, e).send();
    }

    public static void diffSuccess(Long fileId, long size, long startTime) {
        cell("diff_success", fileId).fileSize(size).startTime(startTime).send();
    }

    public static void diffError(Long fileId, Exception e) {
        fail("diff_fail", fileId, e).send();
    }

    public static void uploadPatchSuccess(Long fileId, long size, long startTime) {
        cell("upload_patch_success", fileId).fileSize(size).startTime(startTime).send();
    }

    public static void uploadPatchError(Long fileId, Exception e, long size, long startTime) {
        fail("upload_patch_fail", fileId, e).fileSize(size).startTime(startTime).send();
    }
}
