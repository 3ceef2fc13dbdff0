/*
 * Fluent builder for one statistics event: init names the event, each setter writes a string entry
 * into a key/value map and returns the builder, and send posts an EventStat on StatBus. Booleans
 * are stored as "1" or "0" and numbers as decimal strings. A later write to the same key replaces
 * the earlier one; md5(File), md5(String) and md5_sha1 all write "md5", and both fileSize
 * overloads write "file_size". send hands over the map itself and does not clear it, so later
 * setter calls change the event already posted, and a second send posts the same map again.
 */
package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.File;
import java.util.HashMap;

public class YunEventCell {

    private String eventName;
    /**
     * Passed to EventStat by reference in send, not copied.
     */
    private HashMap<String, String> valuesMap = new HashMap<>();

    private YunEventCell(String eventName) {
        this.eventName = eventName;
    }

    private static long duration(long startTime) {
        // Wall-clock difference: a start of 1000 ms read at 1250 ms gives 250.
        return System.currentTimeMillis() - startTime;
    }

    public static YunEventCell init(String eventName) {
        return new YunEventCell(eventName);
    }

    /**
     * 动作
     */
    public YunEventCell action(String action) {
        valuesMap.put("action", action);
        return this;
    }

    /**
     * 响应的状态码
     *
     * @param code 请求返回状态码
     */
    public YunEventCell code(int code) {
        // Stored under "code"; the HTTP status has its own key through httpCode.
        valuesMap.put("code", Integer.toString(code));
        return this;
    }

    /**
     * @param ext 扩展字段
     */
    public YunEventCell extender(String ext) {
        valuesMap.put("ext", ext);
        return this;
    }

    /**
     * 失败原因
     */
    public YunEventCell failDetail(String detail) {
        valuesMap.put("detail", detail);
        return this;
    }

    /**
     * 失败原因
     */
    public YunEventCell failMessage(String message) {
        valuesMap.put("fail_message", message);
        return this;
    }

    /**
     * 失败原因分类
     */
    public YunEventCell failType(String type) {
        valuesMap.put("fail_type", type);
        return this;
    }

    /**
     * 文件 id
     */
    public YunEventCell fileId(String fileId) {
        valuesMap.put("fileid", fileId);
        return this;
    }

    /**
     * 文件大小
     */
    public YunEventCell fileSize(File file) {
        if (file != null) {
            // A null file writes nothing; File.length() gives 0 for a file that does not exist.
            valuesMap.put("file_size", Long.toString(file.length()));
        }
        return this;
    }

    /**
     * 文件格式
     */
    public YunEventCell format(String format) {
        // When TextUtil.isEmpty reports the format empty, nothing is written and any earlier value
        // stays.
        if (!TextUtil.isEmpty(format)) {
            valuesMap.put("format", format);
        }
        return this;
    }

    /**
     * 服务器地址
     */
    public YunEventCell host(String host) {
        valuesMap.put("host", host);
        return this;
    }

    /**
     * http 错误码
     */
    public YunEventCell httpCode(int code) {
        valuesMap.put("http_code", "" + code);
        return this;
    }

    public YunEventCell isContinue(boolean cont) {
        valuesMap.put("is_continue", cont ? "1" : "0");
        return this;
    }

    public YunEventCell isExist(boolean exist) {
        valuesMap.put("is_exist", exist ? "1" : "0");
        return this;
    }

    public YunEventCell md5_sha1(String md5_sha1) {
        // Shares the "md5" key with both md5 overloads; whichever is called last wins.
        valuesMap.put("md5", md5_sha1);
        return this;
    }

    public YunEventCell isRoaming(boolean roaming) {
        valuesMap.put("is_roaming", roaming ? "1" : "0");
        return this;
    }

    public YunEventCell md5(File file) {
        if (file != null) {
            // Hashes the file by its absolute path at call time.
            String md5 = Codec.getMd5(file.getAbsolutePath());
            valuesMap.put("md5", md5);
        }
        return this;
    }

    public YunEventCell md5OrSha1(boolean isSha1, String localHash, String remoteHash) {
        valuesMap.put("local_hash", localHash);
        valuesMap.put("remote_hash", remoteHash);
        // isSha1 true stores "sha1", false stores "md5", beside both hashes.
        valuesMap.put("hash_type", isSha1 ? "sha1" : "md5");
        return this;
    }

    /**
     * 名称
     */
    public YunEventCell name(String name) {
        valuesMap.put("name", name);
        return this;
    }

    public YunEventCell networkType() {
        // Always the constant "Wired"; no network state is read.
        valuesMap.put("network_type", "Wired");
        return this;
    }

    /**
     * 多文件,文件数量
     */
    public YunEventCell numFile(int numFile) {
        // Stored under "file_num".
        valuesMap.put("file_num", Integer.toString(numFile));
        return this;
    }

    public YunEventCell proxy(boolean useProxy) {
        valuesMap.put("is_proxy", useProxy ? "1" : "0");
        return this;
    }

    /**
     * 是否秒传
     */
    public YunEventCell rapidUpload(boolean rapidUpload) {
        valuesMap.put("rapid_upload", rapidUpload ? "1" : "0");
        return this;
    }

    /**
     * 结果
     */
    public YunEventCell result(String result) {
        valuesMap.put("result", result);
        return this;
    }

    /**
     * 重试次数
     */
    public YunEventCell retryCount(int count) {
        valuesMap.put("retry_count", "" + count);
        return this;
    }

    public void send() {
        // With no entries the name-only constructor is used, so the event's map is null rather
        // than empty.
        if (valuesMap.size() == 0) {
            StatBus.getInstance().post(new EventStat(eventName));
        } else {
            // The event receives this map directly, so it keeps sharing state with this builder.
            StatBus.getInstance().post(new EventStat(eventName, valuesMap));
        }
    }

    /**
     * 是否设置限速
     */
    public YunEventCell speedLimited(boolean speedLimited) {
        valuesMap.put("is_speed_limited", speedLimited ? "1" : "0");
        return this;
    }

    /**
     * 记录从 startTime 起的耗时
     */
    public YunEventCell startTime(long startTime) {
        // The duration is measured when this method runs, not when send is called.
        valuesMap.put("duration", Long.toString(duration(startTime)));
        return this;
    }

    /**
     * 存储区域
     */
    public YunEventCell store(String store) {
        valuesMap.put("store", store);
        return this;
    }

    /**
     * 任务id
     */

    public YunEventCell taskId(String fileId) {

        // The argument is stored under "taskid".
        valuesMap.put("taskid", fileId);
        return this;
    }

    /**
     * 上报传输模式
     */
    public YunEventCell transMode(String transMode) {
        if (!TextUtil.isEmpty(transMode)) {
            valuesMap.put("trans_mode", transMode);
        }
        return this;
    }

    public YunEventCell useBackupStore(String use) {
        if (!TextUtil.isEmpty(use)) {
            // Skipped when empty, like format and transMode, so an earlier value stays.
            valuesMap.put("is_use_backup_store", use);
        }
        return this;
    }

    public YunEventCell fileSize(long fileSize) {
        // Overwrites any "file_size" written by fileSize(File), and vice versa.
        valuesMap.put("file_size", Long.toString(fileSize));
        return this;
    }

    public YunEventCell md5(String filePath) {
        // Unlike md5(File), there is no null check; the path goes straight to Codec.getMd5.
        String md5 = Codec.getMd5(filePath);
        valuesMap.put("md5", md5);
        return this;
    }
}
