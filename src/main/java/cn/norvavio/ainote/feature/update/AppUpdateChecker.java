/*
 * Decodes a version-check reply and decides whether an update is offered and whether it is forced.
 * parseVersionResponse turns a status code and body into UpdateCheckError, UpdateNotAvailable or,
 * through toUpdateResult, UpdateAvailable. The Json codec comes from the constructor.
 */
package cn.norvavio.ainote.feature.update;

import unnamed.ArrayUtils;
import unnamed.UpdateCheckError;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import unnamed.Logger3;
import unnamed.Notifier;
import unnamed.StringBuilderHelper;
import unnamed.UpdateAvailable;
import unnamed.UpdateNotAvailable;

public final class AppUpdateChecker {
    public final OkHttpClient dispatcher;
    public final Json json;

    public AppUpdateChecker(OkHttpClient client, Json jsonCodec) {
        client.getClass();
        jsonCodec.getClass();
        this.dispatcher = client;
        this.json = jsonCodec;
    }

    /**
     * A compare result of zero or less means latestVersion is not newer than the running build, so
     * there is no update. Otherwise the type is Force when minVersion is also newer than the
     * build, and Optional when it is not. For example, with the build at 1.11.0 and latest 1.12.0,
     * a min of 1.10.0 gives Optional and a min of 1.12.0 gives Force.
     */
    public static Notifier toUpdateResult(VersionData data) {
        int compareResult = ArrayUtils.compareToCurrent(data.getLatestVersion());
        Logger3.debug("AppUpdateApiService", "Version compare: current=1.11.0-10131803, latest=" + data.getLatestVersion() + ", result=" + compareResult);
        if (compareResult <= 0) {
            return UpdateNotAvailable.INSTANCE;
        }
        String minVersion = data.getMinVersion();
        // A null minVersion throws here, and the catch in parseVersionResponse turns that into a
        // parse error.
        minVersion.getClass();
        return new UpdateAvailable(new UpdateInfo(data.getLatestVersion(), data.getMinVersion(), data.getReleaseDesc(), data.getDocUrl(), data.getUpdateTime(), ArrayUtils.compareToCurrent(minVersion) > 0 ? AppUpdateType.Force : AppUpdateType.Optional));
    }

    /**
     * Success needs both HTTP 200 and code 10000. A success with no data means no update, and any
     * exception becomes UpdateCheckError.
     */
    public final Notifier parseVersionResponse(int statusCode, String body) {
        try {
            Json jsonCodec = this.json;
            jsonCodec.getClass();
            VersionCheckResponse response = jsonCodec.decodeFromString(VersionCheckResponse.Companion.serializer(), body);
            // A non-200 status or another code returns the server msg as an error, even when the
            // body decoded.
            return (statusCode == 200 && response.getCode() == 10000) ? response.getData() == null ? UpdateNotAvailable.INSTANCE : toUpdateResult(response.getData()) : new UpdateCheckError("API error: " + response.getMsg());
        } catch (Exception e) {
            Logger3.error("AppUpdateApiService", "Failed to parse response", e);
            return new UpdateCheckError(StringBuilderHelper.concat("Parse error: ", e.getMessage()));
        }
    }
}
