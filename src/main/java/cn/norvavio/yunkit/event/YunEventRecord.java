/*
 * Builds and sends statistics events about file downloads and uploads, file list loading, keystore
 * loading and how long ago the API was last accessed, turning transfer outcomes and exceptions
 * into string fields. Per-phase events go through a fluent YunEventCell chain that starts at
 * init(name), sets action and fields, and ends in send(). Whole-transfer outcomes use
 * YunTransmissionEvent in the same way. The get* methods return an unsent builder so callers can
 * add fields before sending, and the matching void methods simply call send() on it. The shorter
 * overloads pass null for transMode and isUseBackupStore. getFailType, getFailDetail and
 * getFailMessage reduce a YunException to the type, detail and message fields that the failure
 * events share.
 */
package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunFcsyncException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.preference.YunPreference;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class YunEventRecord {
    /**
     * Maximum number of characters of a printed stack trace kept by getExceptionDetail.
     */
    private static final int EXCEPTION_DETAIL_LENGTH = 300;

    /**
     * Reports 1 when the last recorded API access is at least 30 whole days away from now,
     * otherwise 0. Math.abs makes a stored time in the future count the same as one in the past.
     * For example, 45.7 days apart gives 45, so the value is 1, while 29.9 days gives 29, so the
     * value is 0.
     */
    public static void apiInvalidAccessDeltaDays() {
        long current = System.currentTimeMillis();
        long last = YunPreference.getLastApiAccessTime();
        // 1000 * 3600 * 24 = 86,400,000 fits in an int, and the long difference is divided by it
        // with integer division, which drops the partial day.
        long days = Math.abs(current - last) / (1000 * 3600 * 24);
        HashMap<String, String> params = new HashMap<>();
        if (days >= 30) {
            params.put("value", String.valueOf(1));
        } else {
            params.put("value", String.valueOf(0));
        }
        // Unlike the other events in this class, this one is posted directly to StatBus as an
        // EventStat with a single "value" parameter.
        StatBus.getInstance().post(new EventStat("public_yunkit_api_invalid_accessid_delta_days", params));
    }

    /**
     * Download results have no request, third or task retry stages, so those fields are fixed at
     * "0". Only the fail stage, file retry count and caller-supplied error code vary.
     */
    public static void downloadFailResult(String fileId, String errorCode, int failStage, int fileRetry, String transMode, String isUseBackupStore) {
        new YunTransmissionEvent("yunkit_file_transmission_result")
                .action("download")
                .setResult("fail")
                .setFileId(fileId)
                .setFailStage("" + failStage)
                .setFileRetry("" + fileRetry)
                .setErrorCode(errorCode)
                .setRequestRetry("0")
                .setThirdRetry("0")
                .setTaskRetry("0")
                .setIsUseBackupStore(isUseBackupStore)
                .setTransMode(transMode)
                .send();
    }

    /**
     * The md5 field is given the file's path with a trailing ".tmp" removed, not a hash. The
     * exception's code goes into both result and httpCode, and networkChanged is recorded as
     * speedLimited.
     */
    public static void downloadFileFail(String hash, File file, String fromStore, YunException failMessage, String host, long startTime, boolean isContinueDownload, boolean networkChanged, boolean proxyChanged, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_file_fail").md5(getDownloadFilePath(file)).isContinue(isContinueDownload).taskId(hash).store(fromStore).startTime(startTime)
                .failType(getFailType(failMessage)).failMessage(getFailMessage(failMessage)).failDetail(getFailDetail(failMessage)).host(host).result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").httpCode((failMessage != null) ? failMessage.getCode() : 0).proxy(proxyChanged).speedLimited(networkChanged).networkType().useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    /**
     * Same field layout as downloadFileFail without the failure fields, plus fileSize taken from
     * the file itself.
     */
    public static void downloadFileSuccess(String hash, File file, String fromStore, long startTime, boolean isContinueDownload, boolean networkChanged, boolean proxyChanged, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_file_success").md5(getDownloadFilePath(file)).fileSize(file).taskId(hash).isContinue(isContinueDownload).store(fromStore).startTime(startTime).proxy(proxyChanged).speedLimited(networkChanged).networkType().useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    /**
     * Unlike downloadFileFail, md5 receives the File object itself rather than the stripped path,
     * and taskId receives the request URL. No failMessage or host fields are set.
     */
    public static void downloadRequestFail(String url, File file, YunException failMessage, long startTime, String store, boolean proxyChanged, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_request_fail").md5(file).taskId(url).failType(getFailType(failMessage)).failDetail(getFailDetail(failMessage))
                .store(store).result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").httpCode((failMessage != null) ? failMessage.getCode() : 0).startTime(startTime).proxy(proxyChanged).networkType().useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    public static void downloadRequestSuccess(String url, File file, long startTime, String store, boolean proxyChanged, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_request_success").md5(file).taskId(url).store(store).startTime(startTime).proxy(proxyChanged).networkType().useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    /**
     * Success counterpart of downloadFailResult. The retry stages other than the file retry are
     * again fixed at "0", and no error code or fail stage is set.
     */
    public static void downloadSuccessResult(String fileId, int fileRetry, String transMode, String isUseBackupStore) {
        new YunTransmissionEvent("yunkit_file_transmission_result")
                .action("download")
                .setResult("success")
                .setFileId(fileId)
                .setRequestRetry("0")
                .setFileRetry("" + fileRetry)
                .setThirdRetry("0")
                .setTaskRetry("0")
                .setTransMode(transMode)
                .setIsUseBackupStore(isUseBackupStore)
                .send();
    }

    /**
     * sha1Only and both hash strings are handed together to md5OrSha1. This event carries fileSize
     * from the file but sets neither md5 nor the proxy and network fields.
     */
    public static void downloadVerifyFail(String hash, String fromStore, boolean isContinueDownload, File file, long startTime, boolean sha1Only, String md5, String sha1, String transMode,
                                          String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_verify_fail").fileSize(file).store(fromStore).taskId(hash).isContinue(isContinueDownload).startTime(startTime)
                .md5OrSha1(sha1Only, md5, sha1).useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    public static void downloadVerifySuccess(String hash, String fromStore, boolean isContinueDownload, File file, long startTime, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("download_verify_success").md5(file).taskId(hash).store(fromStore).isContinue(isContinueDownload).startTime(startTime).useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    /**
     * The caller's source label goes into the name field. Only the failure type is recorded, with
     * no start time or detail.
     */
    public static void fileListLoadFail(boolean isRoaming, String from, YunException e) {
        YunEventCell.init("yunkit_list_load").action("list_load_fail").isRoaming(isRoaming).name(from).failType(getFailType(e)).send();
    }

    /**
     * Success counterpart of fileListLoadFail, adding the start time and the number of files
     * loaded.
     */
    public static void fileListLoadSuccess(boolean isRoaming, String from, long startTime, int fileCount) {
        YunEventCell.init("yunkit_list_load").action("list_load_success")
                .isRoaming(isRoaming).name(from).startTime(startTime).numFile(fileCount).send();
    }

    /**
     * Removes a trailing ".tmp" so that a file named with that suffix reports the same path as the
     * file without it. For example, "/d/a.zip.tmp" becomes "/d/a.zip". Because endsWith has
     * already matched, lastIndexOf finds that final suffix, so "/d/a.tmp.tmp" becomes "/d/a.tmp".
     * Other paths are returned unchanged.
     */
    public static String getDownloadFilePath(File file) {
        String name = file.getAbsolutePath();
        if (name.endsWith(".tmp")) {
            name = name.substring(0, name.lastIndexOf(".tmp"));
        }
        return name;
    }

    /**
     * Prints the full stack trace into memory and keeps at most the first EXCEPTION_DETAIL_LENGTH
     * (300) characters. For example, a 1,200-character trace is cut to 300, and a shorter one is
     * returned whole. The finally block closes the writer even if printing throws.
     */
    public static String getExceptionDetail(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            e.printStackTrace(printWriter);
            String stacks = stringWriter.toString();
            if (stacks.length() > EXCEPTION_DETAIL_LENGTH) {
                stacks = stacks.substring(0, EXCEPTION_DETAIL_LENGTH);
            }
            return stacks;
        } finally {
            printWriter.close();
        }
    }

    /**
     * Relies on YunException's own getSimpleName method, not on Class.getSimpleName.
     */
    public static String getExceptionName(YunException e) {
        return e.getSimpleName();
    }

    /**
     * The checks run in order and the first match wins. A YunResultException with an empty result
     * gives the stack trace. A YunFcsyncException gives its fcsync code. Network and cancel
     * failures give an empty string. Everything else, including a YunResultException whose result
     * is non-empty, gives the truncated stack trace.
     */
    public static String getFailDetail(YunException failMessage) {
        if (failMessage instanceof YunResultException && TextUtil.isEmpty(failMessage.getResult())) {
            return getExceptionDetail(failMessage);
        }
        if (failMessage instanceof YunFcsyncException) {
            return ((YunFcsyncException) failMessage).getFcsyncCode();
        }
        // These categories are already named by getFailType, so no detail is added for them.
        if (failMessage.isSocketTimeoutException() || failMessage.isConnectTimeoutException() || failMessage.isSocketException() || failMessage.isConnectException() || failMessage.isCancelException()) {
            return "";
        }
        return getExceptionDetail(failMessage);
    }

    /**
     * Walks the cause chain and returns the first non-blank message that is not just its own
     * cause's toString(). A Throwable built from a cause alone gets cause.toString() as its
     * message, so such wrappers are skipped. For example, a wrapper whose message is
     * "java.io.IOException: reset", wrapping IOException("reset"), yields "reset". If the end of
     * the chain is reached without a usable message, the result is "No Message".
     */
    public static String getFailMessage(YunException failMessage) {
        Throwable temp = failMessage;
        while (true) {
            String message = temp.getMessage();
            temp = temp.getCause();
            // temp already points to the cause here, so a null temp means the current throwable is
            // the last one in the chain and its non-blank message is accepted.
            if (message != null && message.trim().length() > 0 && (temp == null || !message.equals(temp.toString()))) {
                return message;
            }
            if (temp == null) {
                return "No Message";
            }
        }
    }

    /**
     * For a YunResultException, the result string is used as the type, or the exception name if
     * the result is empty. Otherwise the network and cancel checks run in the fixed order shown
     * and the first true one names the type, falling back to the exception name.
     */
    public static String getFailType(YunException e) {
        if (e instanceof YunResultException) {
            return TextUtil.isEmpty(e.getResult()) ? getExceptionName(e) : e.getResult();
        }
        if (e.isSocketTimeoutException()) {
            return "socket_timeout";
        } else if (e.isConnectTimeoutException()) {
            return "connect_timeout";
        } else if (e.isSocketException()) {
            return "socket_exception";
        } else if (e.isConnectException()) {
            return "connect_exception";
        } else if (e.isCancelException()) {
            return "user_cancel";
        } else {
            return getExceptionName(e);
        }
    }

    /**
     * Prefixes the exception code with an underscore, so code 404 becomes "_404".
     */
    public static String getFormatCode(YunException e) {
        return "_" + e.getCode();
    }

    /**
     * Returns the cell unsent so the caller can add fields first. isLspRequest is recorded in the
     * isExist field. Unlike getUploadCommitSuccess, this cell does not call networkType().
     */
    public static YunEventCell getUploadCommitFail(String store, YunException failMessage, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_commit_fail").md5(file).startTime(startTime)
                .retryCount(retryCount).store(store).isRoaming(isRoaming).isExist(isLspRequest).fileId(fileId)
                .failType(getFailType(failMessage)).failDetail(getFailDetail(failMessage)).result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").httpCode((failMessage != null) ?
                        failMessage.getCode() : 0).proxy(proxyChanged);
    }

    public static YunEventCell getUploadCommitSuccess(String store, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_commit_success").md5(file).startTime(startTime)
                .retryCount(retryCount).store(store).isRoaming(isRoaming).isExist(isLspRequest).fileId(fileId).proxy(proxyChanged).networkType();
    }

    /**
     * The error code is the result joined to the code with a hyphen, so result "timeout" with code
     * 408 gives "timeout-408". A null exception gives "", and any YunCancelException gives
     * "cancel" instead. The event is returned unsent.
     */
    public static YunTransmissionEvent getUploadFailResult(YunException e, String fileId, int step, int requestRetry, int fileRetry, int thirdRetry, int taskRetry) {
        String errCode = (e != null ? e.getResult() + "-" + e.getCode() : "");
        // instanceof is false for null, so a null exception keeps the empty error code.
        if (e instanceof YunCancelException) errCode = "cancel";
        return new YunTransmissionEvent("yunkit_file_transmission_result")
                .action("upload")
                .setResult("fail")
                .setFileId(fileId)
                .setErrorCode(errCode)
                .setFailStage("" + step)
                .setRequestRetry("" + requestRetry)
                .setFileRetry("" + fileRetry)
                .setThirdRetry("" + thirdRetry)
                .setTaskRetry("" + taskRetry);
    }

    /**
     * Unsent builder for a failed file transfer during upload. It carries the same failure fields
     * as downloadFileFail, and uploadFileFail sends it.
     */
    public static YunEventCell getUploadFileFail(File file, String store, YunException failMessage, String host, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_file_fail").md5(file).fileSize(file).store(store).retryCount(retryCount).startTime(startTime).isContinue(isContinueUpload)
                .failType(getFailType(failMessage)).failMessage(getFailMessage(failMessage)).failDetail(getFailDetail(failMessage)).httpCode((failMessage != null) ?
                        failMessage.getCode() : 0).host(host).result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").proxy(proxyChanged).networkType();
    }

    /**
     * Unsent builder for a successful upload file transfer; uploadFileSuccess(File, ...) sends it.
     */
    public static YunEventCell getUploadFileSuccess(File file, String store, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_file_success").md5(file).fileSize(file).retryCount(retryCount).store(store).startTime(startTime).isContinue(isContinueUpload).proxy(proxyChanged).networkType();
    }

    /**
     * Unsent builder for a failed upload request, without host or failMessage fields.
     * uploadRequestFail sends it.
     */
    public static YunEventCell getUploadRequestFail(File file, YunException failMessage, long startTime, String store, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_request_fail").md5(file).store(store).fileSize(file).retryCount(retryCount)
                .failType(getFailType(failMessage)).failDetail(getFailDetail(failMessage)).result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").httpCode((failMessage != null) ?
                        failMessage.getCode() : 0).startTime(startTime).proxy(proxyChanged).networkType();
    }

    public static YunEventCell getUploadRequestSuccess(File file, long startTime, String store, boolean proxyChanged, int retryCount) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_request_success").md5(file).fileSize(file).store(store).startTime(startTime).retryCount(retryCount).proxy(proxyChanged).networkType();
    }

    /**
     * Unsent builder for a successful whole upload. The format argument goes into the event's
     * format field.
     */
    public static YunTransmissionEvent getUploadSuccessResult(String fileId, int requestRetry, int fileRetry, int thirdRetry, int taskRetry, String format) {
        return new YunTransmissionEvent("yunkit_file_transmission_result")
                .action("upload")
                .setResult("success")
                .setFileId(fileId)
                .setRequestRetry("" + requestRetry)
                .setFileRetry("" + fileRetry)
                .setThirdRetry("" + thirdRetry)
                .setTaskRetry("" + taskRetry)
                .setFormat(format);
    }

    /**
     * Despite the method name, this records the "upload_all_fail" action, with only md5 and the
     * failure type set.
     */
    public static YunEventCell getWriteFileFail(File file, YunException failMessage) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_all_fail").md5(file).failType(getFailType(failMessage));
    }

    public static YunEventCell getWriteFileSuccess(File file) {
        return YunEventCell.init("yunkit_file_transmission").action("upload_all_success").md5(file);
    }

    /**
     * The string is parsed again as a JSONArray, and an event is sent only if that parse fails. A
     * string that parses as an array sends nothing. On failure, the code goes into result and the
     * whole unparsed string goes into failDetail without truncation.
     */
    public static void jsonParseFail(String json, int code, JSONException failMessage) {
        try {
            new JSONArray(json);
        } catch (JSONException e) {
            YunEventCell.init("yunkit_file_transmission").action("json_parse_fail").result(Integer.toString(code)).failDetail(json).send();
        }
    }

    /**
     * This event has no action. The failure type, message and stack trace are added only when an
     * exception is passed, and the name field is added only when accountType is non-null.
     */
    public static void loadKeystoreResult(String result, String accountType, Exception failMessage) {
        YunEventCell cell = YunEventCell.init("yunkit_keystore").result(result);
        if (failMessage != null) {
            cell.failType(failMessage.getClass().getSimpleName());
            cell.failMessage(failMessage.getMessage());
            cell.failDetail(getExceptionDetail(failMessage));
        }
        if (accountType != null) {
            cell.name(accountType);
        }
        cell.send();
    }

    public static void loginFail(boolean isRoaming, long startTime, YunException failMessage) {
    }

    public static void loginSuccess(boolean isRoaming, long startTime) {
    }

    /**
     * Records the "download_all_fail" action, with only md5 and the failure type.
     */
    public static void readFileFail(File file, YunException failMessage) {
        YunEventCell.init("yunkit_file_transmission").action("download_all_fail").md5(file).failType(getFailType(failMessage)).send();
    }

    public static void readFileSuccess(File file) {
        YunEventCell.init("yunkit_file_transmission").action("download_all_success").md5(file).send();
    }

    /**
     * The caller's action string is stored as the failure type, and the truncated stack trace of
     * the throwable is stored as the detail.
     */
    public static void readerWriterThrowable(String action, Throwable th, String transMode, String isUseBackupStore) {
        YunEventCell.init("yunkit_file_transmission").action("reader_writer_throwable").failType(action).failDetail(getExceptionDetail(th)).useBackupStore(isUseBackupStore).transMode(transMode).send();
    }

    public static void shareLinkCreateLoadFail(YunException failMessage) {
    }

    public static void shareLinkCreateSuccess(long startTime) {
    }

    /**
     * Only the exception's message is recorded, stored as the failure detail.
     */
    public static void txDNSRequestIpFail(Exception failMessage) {
        YunEventCell.init("yunkit_file_transmission").action("txdns_request_fail").failDetail(failMessage.getMessage()).send();
    }

    /**
     * Each of the void upload methods below that has a get* counterpart builds the event through
     * it and sends it straight away.
     */
    public static void uploadCommitFail(String store, YunException failMessage, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime, boolean proxyChanged, int retryCount) {
        getUploadCommitFail(store, failMessage, isRoaming, isLspRequest, fileId, file, startTime, proxyChanged, retryCount).send();
    }

    public static void uploadCommitSuccess(String store, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime, boolean proxyChanged, int retryCount) {
        getUploadCommitSuccess(store, isRoaming, isLspRequest, fileId, file, startTime, proxyChanged, retryCount).send();
    }

    /**
     * Unpacks a RetryStage into the detailed overload. The exception stage becomes the fail step,
     * the request count becomes requestRetry, the cdn count becomes fileRetry, the commit count
     * becomes thirdRetry and the total count becomes taskRetry.
     */
    public static void uploadFailResult(RetryStage retryStage, String fileId) {
        uploadFailResult(retryStage.getException(), fileId, retryStage.getExceptionStage(), retryStage.getRequestCount(),
                retryStage.getCdnCount(), retryStage.getCommitCount(), retryStage.getTotalCount());
    }

    /**
     * Same fields as getUploadFileFail, with the format stored through extender, and sent
     * immediately.
     */
    public static void uploadFileFail(File file, String store, YunException failMessage, String host, long startTime, boolean isContinueUpload, String format, boolean proxyChanged, int retryCount) {
        YunEventCell.init("yunkit_file_transmission").action("upload_file_fail").md5(file).fileSize(file).store(store).retryCount(retryCount).startTime(startTime).isContinue(isContinueUpload)
                .failType(getFailType(failMessage)).failMessage(getFailMessage(failMessage)).failDetail(getFailDetail(failMessage)).host(host)
                .result(failMessage != null ? Integer.toString(failMessage.getCode()) : "0").httpCode((failMessage != null) ?
                        failMessage.getCode() : 0).proxy(proxyChanged).networkType().extender(format).send();
    }

    /**
     * Variant keyed by a SHA-1 string and a length instead of a File. The proxy flag is read from
     * Util.hasProxy() at send time rather than taken from the caller.
     */
    public static void uploadFileSuccess(String sha1, long fileLength, String store, long startTime, boolean isContinueUpload) {
        YunEventCell.init("yunkit_file_transmission").action("upload_file_success").md5_sha1(sha1).fileSize(fileLength).store(store).startTime(startTime).isContinue(isContinueUpload).proxy(Util.hasProxy()).networkType().send();
    }

    public static void uploadRequestFail(File file, YunException failMessage, long startTime, String store, boolean proxyChanged, int retryCount) {
        getUploadRequestFail(file, failMessage, startTime, store, proxyChanged, retryCount).send();
    }

    public static void uploadRequestSuccess(File file, long startTime, String store, boolean proxyChanged, int retryCount) {
        getUploadRequestSuccess(file, startTime, store, proxyChanged, retryCount).send();
    }

    public static void uploadSuccessResult(String fileId, int requestRetry, int fileRetry, int thirdRetry, int taskRetry, String format) {
        getUploadSuccessResult(fileId, requestRetry, fileRetry, thirdRetry, taskRetry, format).send();
    }

    public static void writeFileFail(File file, YunException failMessage) {
        getWriteFileFail(file, failMessage).send();
    }

    public static void writeFileSuccess(File file) {
        getWriteFileSuccess(file).send();
    }

    /**
     * Builds the fail result through getUploadFailResult and sends it.
     */
    public static void uploadFailResult(YunException e, String fileId, int step, int requestRetry, int fileRetry, int thirdRetry, int taskRetry) {
        getUploadFailResult(e, fileId, step, requestRetry, fileRetry, thirdRetry, taskRetry).send();
    }

    /**
     * Each overload from here on that omits transMode and isUseBackupStore forwards null for both.
     */
    public static void readerWriterThrowable(String action, Throwable th) {
        readerWriterThrowable(action, th, null, null);
    }

    public static void downloadVerifySuccess(String hash, String fromStore, boolean isContinueDownload, File file, long startTime) {
        downloadVerifySuccess(hash, fromStore, isContinueDownload, file, startTime
                , null, null);
    }

    public static void loadKeystoreResult(String result) {
        loadKeystoreResult(result, null, null);
    }

    public static void downloadRequestSuccess(String url, File file, long startTime, String store, boolean proxyChanged) {
        downloadRequestSuccess(url, file, startTime, store, proxyChanged, null, null);
    }

    public static void downloadVerifyFail(String hash, String fromStore, boolean isContinueDownload, File file, long startTime, boolean sha1Only, String md5, String sha1) {
        downloadVerifyFail(hash, fromStore, isContinueDownload, file, startTime, sha1Only, md5, sha1, null, null);
    }

    /**
     * Builds and sends getUploadFileSuccess without extra fields.
     */
    public static void uploadFileSuccess(File file, String store, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        getUploadFileSuccess(file, store, startTime, isContinueUpload, proxyChanged, retryCount).send();
    }

    public static void downloadFileSuccess(String hash, File file, String fromStore, long startTime, boolean isContinueDownload, boolean networkChanged, boolean proxyChanged) {
        downloadFileSuccess(hash, file, fromStore, startTime, isContinueDownload
                , networkChanged, proxyChanged, null, null);
    }

    public static void downloadSuccessResult(String fileId, int fileRetry) {
        downloadSuccessResult(fileId, fileRetry, null, null);
    }

    public static void downloadFailResult(String fileId, String errorCode, int failStage, int fileRetry) {
        downloadFailResult(fileId, errorCode, failStage, fileRetry, null, null);
    }

    public static void downloadRequestFail(String url, File file, YunException failMessage, long startTime, String store, boolean proxyChanged) {
        downloadRequestFail(url, file, failMessage, startTime, store, proxyChanged, null, null);
    }

    /**
     * Builds and sends getUploadFileFail without the format extender.
     */
    public static void uploadFileFail(File file, String store, YunException failMessage, String host, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        getUploadFileFail(file, store, failMessage, host, startTime, isContinueUpload, proxyChanged, retryCount).send();
    }

    /**
     * SHA-1 and length variant of uploadFileFail. It sets no failMessage or httpCode, and it reads
     * the proxy flag from Util.hasProxy().
     */
    public static void uploadFileFail(String sha1, long fileLength, String store, YunException failMessage, String host, long startTime, boolean isContinueUpload) {
        YunEventCell.init("yunkit_file_transmission").action("upload_file_fail").md5_sha1(sha1).fileSize(fileLength).store(store).startTime(startTime).isContinue(isContinueUpload)
                .failType(getFailType(failMessage)).failDetail(getFailDetail(failMessage)).host(host).result(Integer.toString(failMessage.getCode())).proxy(Util.hasProxy()).networkType().send();
    }

    public static void downloadFileFail(String hash, File file, String fromStore, YunException failMessage, String host, long startTime, boolean isContinueDownload, boolean networkChanged, boolean proxyChanged) {
        downloadFileFail(hash, file, fromStore, failMessage, host, startTime, isContinueDownload
                , networkChanged, proxyChanged, null, null);
    }
}
