/*
 * Tracks in-app update state. The constructor restores a persisted forced-update record or a
 * pending badge version from shared preferences, and checkForUpdate then queries a version
 * endpoint over HTTP and turns the parsed result into a new UpdateState. That state lives in one
 * MutableStateFlow that observers read through readOnlyState. Shared preferences carry the
 * forced-update JSON, the badge version and the dismissed and auto-prompt-consumed versions
 * between runs. dismissVersion and hidePrompt both finish by replacing the flow value with an
 * edited copy, and startUpdate hands an UpdateInfo to an installer-backed updater.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import cn.norvavio.ainote.feature.update.AppUpdateChecker;
import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class UpdateRepository {
    public final Application application;
    public final StateFlow readOnlyState;
    public final Json jsonCodec;
    public final MutableStateFlow updateState;
    public final AppUpdateChecker updateApi;
    /**
     * Callback object whose single method routes the given version to dismissVersion.
     */
    public final UpdatePrefs preferences = version -> dismissVersion(version);
    /**
     * Callback object that routes straight to hidePrompt.
     */
    public final UpdateDialogState dialogState = () -> hidePrompt();

    public UpdateRepository(Application application, AppUpdateChecker appUpdateChecker, Json jsonCodec) {
        this.application = application;
        this.updateApi = appUpdateChecker;
        this.jsonCodec = jsonCodec;
        SharedPreferences sharedPrefs = JsonHelper.sharedPrefs(application);
        // JSON written by encodeToString in checkForUpdate when the last result was a Force
        // update.
        String string = sharedPrefs.getString("persisted_force_update_info", null);
        UpdateInfo updateInfo;
        if (string != null) {
            Object companion;
            // Decoding errors are caught and wrapped in Failure, so a corrupt stored value ends up
            // as null instead of throwing out of the constructor.
            try {
                companion = jsonCodec.decodeFromString(UpdateInfo.Companion.serializer(), string);
            } catch (Throwable th) {
                companion = new Failure(th);
            }
            updateInfo = (UpdateInfo) (companion instanceof Failure ? null : companion);
        } else {
            updateInfo = null;
        }
        if (string != null) {
            // The stored record is kept only if it decoded, is of type Force and compareVersions
            // on its minimum version is positive; otherwise the key is removed so the stale record
            // is not read again.
            if (updateInfo == null || updateInfo.getUpdateType() != AppUpdateType.Force || ArrayUtils.compareVersions(updateInfo.getMinVersion()) <= 0) {
                JsonHelper.sharedPrefs(application).edit().remove("persisted_force_update_info").apply();
                updateInfo = null;
            }
        } else {
            updateInfo = null;
        }
        UpdateState updateState;
        if (updateInfo != null) {
            // A surviving forced update is restored with its info attached and the prompt flag
            // set, without a badge.
            updateState = new UpdateState(updateInfo, false, true, 43);
        } else {
            String string2 = JsonHelper.sharedPrefs(application).getString("app_update_badge_version", null);
            // The badge is shown only for a non-blank stored version for which compareVersions
            // returns a positive value.
            boolean z = string2 != null && !StringUtils.isBlank(string2) && ArrayUtils.compareVersions(string2) > 0;
            // A stored badge version that no longer qualifies is deleted; the re-read matches
            // string2 unless the preference changed between the two reads.
            if (!z && string2 != null && !StringUtils.isBlank(string2) && UninitializedPoison.equalsNullSafe(JsonHelper.sharedPrefs(application).getString("app_update_badge_version", null), string2)) {
                JsonHelper.sharedPrefs(application).edit().remove("app_update_badge_version").apply();
            }
            updateState = new UpdateState(null, z, false, 55);
        }
        // Observers read readOnlyState, an asStateFlow view of this same flow that cannot set
        // values.
        MutableStateFlow createState = ArrayUtils.createState(updateState);
        this.updateState = createState;
        this.readOnlyState = FlowKt.asStateFlow(createState);
    }

    public final UpdateState checkForUpdate(boolean z) {
        UpdateState updateState;
        Notifier result;
        MutableStateFlow mutableLiveState = this.updateState;
        // Returns the current state without any network call while a prompt is showing, or while a
        // badge is showing and z is false; passing true forces a check past the badge.
        if (((UpdateState) mutableLiveState.getValue()).showPrompt || (!z && ((UpdateState) mutableLiveState.getValue()).showBadge)) {
            return (UpdateState) mutableLiveState.getValue();
        }
        // Publishes an interim copy of the current state before the blocking request, so observers
        // see a change while the check runs.
        mutableLiveState.setValue(UpdateState.copy((UpdateState) mutableLiveState.getValue(), true, null, 29));
        AppUpdateChecker appUpdateChecker = this.updateApi;
        try {
            // The endpoint can be overridden through the ainote.update.check.url system property;
            // HttpUrl.get throws on a malformed URL, and the catch below turns that into an error
            // result.
            HttpUrl build = HttpUrl.get(System.getProperty("ainote.update.check.url", "https://updates.example/ai-note/api/versions/check"));
            HttpUrl.Builder httpUrlBuilder = build.newBuilder();
            httpUrlBuilder.addQueryParameter("client_type", "android_64");
            httpUrlBuilder.addQueryParameter("current_version", "1.11.0-10131803");
            String httpUrl = httpUrlBuilder.build().toString();
            Logger3.logDebug("AppUpdateApiService", "Request URL: ".concat(httpUrl));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrl);
            requestBuilder.header("Accept", "application/json");
            requestBuilder.get();
            Request request = requestBuilder.build();
            OkHttpClient okHttpClient = appUpdateChecker.dispatcher;
            // Runs the call synchronously, blocking the calling thread until a response arrives or
            // an exception is thrown.
            Response execute = new RealCall(okHttpClient, request, false).execute();
            int i = execute.code();
            ResponseBody responseBody = execute.body();
            String string = responseBody != null ? responseBody.string() : null;
            Logger3.logDebug("AppUpdateApiService", "Response code: " + i + ", body: " + string);
            // A null or empty body becomes an error without parsing; otherwise the status code and
            // body go to parseVersionResponse.
            result = (string == null || string.length() == 0) ? new UpdateCheckError("Empty response") : appUpdateChecker.parseVersionResponse(i, string);
        } catch (Exception e) {
            Logger3.logError("AppUpdateApiService", "Version check failed", e);
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            result = new UpdateCheckError(message);
        }
        if (result instanceof UpdateAvailable) {
            UpdateInfo updateInfo = ((UpdateAvailable) result).info;
            AppUpdateType updateType = updateInfo.getUpdateType();
            String latestVersion = updateInfo.getLatestVersion();
            Application application = this.application;
            String string2 = JsonHelper.sharedPrefs(application).getString("dismissed_app_update_version", null);
            String string3 = JsonHelper.sharedPrefs(application).getString("app_update_auto_prompt_consumed_version", null);
            // Force updates get fixed flags. For other updates the second flag is false when the
            // latest version equals either the dismissed version or the consumed auto-prompt
            // version, and true otherwise.
            UpdateFlags updateFlags = updateType == AppUpdateType.Force ? new UpdateFlags(false, true) : new UpdateFlags(true, (UninitializedPoison.equalsNullSafe(string2, latestVersion) || UninitializedPoison.equalsNullSafe(string3, latestVersion)) ? false : true);
            // Only a Force update is persisted, so the constructor can restore it on the next
            // start; any other available update clears an older record.
            if (updateInfo.getUpdateType() == AppUpdateType.Force) {
                String encode = this.jsonCodec.encodeToString(UpdateInfo.Companion.serializer(), updateInfo);
                SharedPreferences.Editor edit = JsonHelper.sharedPrefs(application).edit();
                edit.putString("persisted_force_update_info", encode);
                edit.apply();
            } else {
                SharedPreferences.Editor edit2 = JsonHelper.sharedPrefs(application).edit();
                edit2.remove("persisted_force_update_info");
                edit2.apply();
            }
            // Persisting the badge version lets the constructor restore the badge after a restart.
            if (updateFlags.showBadge) {
                String latestVersion2 = updateInfo.getLatestVersion();
                SharedPreferences.Editor edit3 = JsonHelper.sharedPrefs(application).edit();
                edit3.putString("app_update_badge_version", latestVersion2);
                edit3.apply();
            } else {
                SharedPreferences.Editor edit4 = JsonHelper.sharedPrefs(application).edit();
                edit4.remove("app_update_badge_version");
                edit4.apply();
            }
            updateState = new UpdateState(updateInfo, updateFlags.showBadge, updateFlags.showPrompt, 34);
        } else if (result instanceof UpdateNotAvailable) {
            Application application2 = this.application;
            SharedPreferences.Editor edit5 = JsonHelper.sharedPrefs(application2).edit();
            edit5.remove("app_update_badge_version");
            edit5.apply();
            SharedPreferences.Editor edit6 = JsonHelper.sharedPrefs(application2).edit();
            edit6.remove("persisted_force_update_info");
            edit6.apply();
            updateState = new UpdateState(null, false, false, 62);
        } else if (result instanceof UpdateCheckError) {
            String str = ((UpdateCheckError) result).message;
            Logger3.logWarning("AppUpdateRepository", "checkUpdate failed: ".concat(str));
            // Copies the previous state with the error message passed in, so update info from an
            // earlier check is not replaced by null.
            updateState = UpdateState.copy((UpdateState) mutableLiveState.getValue(), false, str, 28);
        } else {
            CoroutineErrors.throwUnexpected();
            return null;
        }
        // Only this final write publishes the outcome; the interim state set before the request
        // stays visible until then.
        mutableLiveState.setValue(updateState);
        return updateState;
    }

    /**
     * Stores the version before hiding the prompt, so later checks that return this same non-Force
     * version take the dismissed branch of the flag rule.
     */
    public final void dismissVersion(String str) {
        Application application = this.application;
        SharedPreferences.Editor edit = JsonHelper.sharedPrefs(application).edit();
        edit.putString("dismissed_app_update_version", str);
        edit.apply();
        hidePrompt();
    }

    public final void hidePrompt() {
        // Writes a copy of the current state with false and no message; dismissVersion and the
        // dialogState callback both end here.
        updateState.setValue(UpdateState.copy((UpdateState) updateState.getValue(), false, null, 47));
    }

    /** Records a non-Force version as dismissed and starts the APK download through the app's installer. */
    public final void startUpdate(UpdateInfo updateInfo) {
        // Both fields are set before checkUpdate runs, and the installer is taken from the
        // application's component provider on every call.
        MultiRoleState updater = new MultiRoleState();
        updater.view = this;
        updater.userState = ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, application)).apkDownloadInstallerProvider.get();
        updater.checkUpdate(updateInfo);
    }
}
