package cn.norvavio.yunkit.event;

import java.util.HashMap;

/**
 * Result of a whole upload or download, with its retry counts.
 */
public class YunTransmissionEvent {
    private final String mEventName;
    private final HashMap<String, String> mValues = new HashMap<>();

    public YunTransmissionEvent(String eventName) {
        mEventName = eventName;
    }

    private YunTransmissionEvent put(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    public YunTransmissionEvent action(String action) {
        return put("action", action);
    }

    public YunTransmissionEvent setResult(String result) {
        return put("result", result);
    }

    public YunTransmissionEvent setFileId(String fileId) {
        return put("file_id", fileId);
    }

    public YunTransmissionEvent setErrorCode(String errorCode) {
        return put("error_code", errorCode);
    }

    public YunTransmissionEvent setFailStage(String failStage) {
        return put("fail_stage", failStage);
    }

    public YunTransmissionEvent setRequestRetry(String count) {
        return put("request_retry", count);
    }

    public YunTransmissionEvent setFileRetry(String count) {
        return put("file_retry", count);
    }

    public YunTransmissionEvent setThirdRetry(String count) {
        return put("third_retry", count);
    }

    public YunTransmissionEvent setTaskRetry(String count) {
        return put("task_retry", count);
    }

    public YunTransmissionEvent setIsUseBackupStore(String use) {
        return put("is_use_backup_store", use);
    }

    public YunTransmissionEvent setTransMode(String transMode) {
        return put("trans_mode", transMode);
    }

    public YunTransmissionEvent setFormat(String format) {
        return put("format", format);
    }

    public void send() {
        StatBus.getInstance().post(new EventStat(mEventName, mValues));
    }
}
