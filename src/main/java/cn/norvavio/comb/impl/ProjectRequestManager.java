/*
 * Builds and sends the HTTP requests that fetch a project's configuration and routes the reply to
 * a loader. requestUpdate issues a GET to the CDN version endpoint, and requestProjectConfig a
 * POST with a JSON body to the ids endpoint. Both start their query with appendCommonParams, add
 * an X-Ratelimit-Pass priority from getRateLimitHeader plus extra headers from settings, and pass
 * this manager to their response handler. dispatchConfigResponse then chooses by retType among an
 * inline raw string, a CDN requester and a diff patch against the old project file.
 */
package cn.norvavio.comb.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.DataWrapper;
import cn.norvavio.comb.bean.VersionBean;
import cn.norvavio.comb.impl.helper.ProjectPatchHelper;
import cn.norvavio.comb.impl.response.CDNAllRequester;
import cn.norvavio.comb.impl.response.CDNDiffRequester;
import cn.norvavio.comb.impl.response.DynamicAllResponseHandler;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.request.HttpRequest;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ApiRequestHandler;
import unnamed.ApiUrls;
import unnamed.CarrierTokenPatchListener;
import unnamed.ConfigLoadCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.Lifecycle;
import unnamed.MediaReceiverHelper;
import unnamed.RequestState;
import unnamed.RequestHandler;
import unnamed.RequestHandlers;
import unnamed.ResponseErrorHandler;
import unnamed.ResultCallback;
import unnamed.SettingsManager;
import unnamed.VersionRequestHandler;

public final class ProjectRequestManager {
    public final RequestState requestState = new RequestState();
    public final Context context;
    public final ResultCallback cipher;
    public final Logger2 config;
    public final Lifecycle filterProvider;
    /**
     * Starts as ResponseErrorHandler.NONE rather than null and is public and non-final, so callers
     * can replace it.
     */
    public ResponseErrorHandler errorHandler = ResponseErrorHandler.NONE;

    public ProjectRequestManager(Context context, ResultCallback resource, Logger2 comparator, Lifecycle provider) {
        requestState.pendingRequests = new HashSet<>();
        this.context = context;
        this.cipher = resource;
        this.config = comparator;
        this.filterProvider = provider;
    }

    /**
     * The body holds md5 only when non-null, ver only when positive and filters only when map is
     * given; e.g. md5 "abc", version 5 and {a=b} give {"md5":"abc","ver":5,"filters":{"a":"b"}}.
     * Filter keys and values are cast to String, so other types throw before any request is built.
     */
    public final void requestProjectConfig(final int projectId, final String md5, final int version, final VersionBean bean, Map map, final MediaReceiverHelper callback) {
        Logger3.logWithId(0, "requestProjectConfig");
        final Map headRatelimitMap = SettingsManager.INSTANCE.baseSetting.getCombRequestConfig().getRequestHeadExt(ApiUrls.baseUrl() + "/" + projectId + "/ver", projectId, version);
        JsonObject configNode = new JsonObject();
        if (md5 != null) {
            configNode.addProperty("md5", md5);
        }
        if (version > 0) {
            configNode.add("ver", new JsonPrimitive(version));
        }
        if (map != null) {
            JsonObject objmap = new JsonObject();
            for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                objmap.addProperty((String) next.getKey(), (String) next.getValue());
            }
            configNode.add("filters", objmap);
        }
        StringBuilder url = new StringBuilder(ApiUrls.baseUrl() + "/" + projectId + "/ids");
        // The query ver comes from bean.version, not the version argument, so bean must not be
        // null.
        appendCommonParams(url, bean.version);
        final String bodyStr = configNode.toString();
        Logger3.logWithTag("comb_tag.server.data", "request:" + url.toString() + " params:" + bodyStr);
        HttpRequest httpRequest;
        try {
            // Method 1 carries the JSON body as bytes; ApiRequestHandler receives every request
            // argument along with the ConfigLoadCallback.
            httpRequest = new HttpRequest.Builder()
                    .addHeader("X-Ratelimit-Pass", getRateLimitHeader(projectId, version))
                    .addHeaders(headRatelimitMap)
                    .setUrl(url.toString())
                    .setRequestMethod(1)
                    .setParamBytes(bodyStr != null ? bodyStr.getBytes() : new byte[0])
                    .setCallback(new ApiRequestHandler(this, new ConfigLoadCallback(this, bean, callback),
                            new TypeToken<DataWrapper<ConfigBean>>() {}.getType(), cipher, projectId, md5, version, bean, map, callback))
                    .build();
        } catch (Exception e) {
            // If building the request throws, the callback is told of failure with null and
            // nothing is sent.
            Logger3.logException("", e);
            callback.apply(null, false);
            return;
        }
        KNetUtil.requestAsync(httpRequest);
    }

    /**
     * Writes the leading "?", so it must be the first thing appended after the path. Example:
     * version 3 appends the client_ver from settings, then
     * &fotmat_type=0&compress=0&ver=3&skv=1665471000.
     */
    public static void appendCommonParams(StringBuilder m, int version) {
        m.append("?client_ver=");
        m.append(SettingsManager.INSTANCE.baseSetting.getCombRequestConfig().getClientVer());
        m.append("&fotmat_type=0");
        m.append("&compress=0");
        m.append("&ver=");
        m.append(version);
        m.append("&skv=");
        m.append("1665471000");
    }

    /**
     * originVersion above zero asks for a diff from that version with diff_on=true; zero or less
     * sends diff_on=false and gets the top rate-limit priority.
     */
    public final void requestUpdate(final int projectId, final int originVersion, final MediaReceiverHelper callback) {
        Logger3.logWithId(0, "requestUpdate");
        final Map headRatelimitMap = SettingsManager.INSTANCE.baseSetting.getCombRequestConfig().getRequestHeadExt(ApiUrls.baseUrl() + "/" + projectId + "/ver", projectId, originVersion);
        String baseUrl;
        // CDN地址只拼接一次并缓存
        synchronized (ApiUrls.class) {
            if (ApiUrls.cdnProjectUrl == null) {
                ApiUrls.cdnProjectUrl = SettingsManager.INSTANCE.baseSetting.getHostCDNUrl() + "/api/v3/project";
            }
            baseUrl = ApiUrls.cdnProjectUrl;
        }
        StringBuilder url = new StringBuilder(baseUrl + "/" + projectId + "/ver");
        appendCommonParams(url, originVersion);
        url.append("&diff_on=");
        url.append(originVersion > 0 ? "true" : "false");
        url.append("&diff_ver=");
        url.append(1);
        // Method 0 sends no body; every parameter travels in the query string.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .addHeader("X-Ratelimit-Pass", getRateLimitHeader(projectId, originVersion))
                .addHeaders(headRatelimitMap)
                .setUrl(url.toString())
                .setRequestMethod(0)
                .setCallback(new VersionRequestHandler(this, callback, new TypeToken<DataWrapper<VersionBean>>() {}.getType(), cipher, projectId, originVersion))
                .build();
        KNetUtil.requestAsync(httpRequest);
    }

    public final void dispatchConfigResponse(boolean isCallback, String requestUrl, ConfigBean versionBean, MediaReceiverHelper callback) {
        // Both the callback flag and a non-null bean are needed; otherwise the callback gets
        // failure at the end.
        if (isCallback && versionBean != null) {
            // The copy keeps only retType, md5, ids and version and is passed to the handler
            // alongside the full response bean.
            final ConfigBean localVersionBean = new ConfigBean();
            localVersionBean.retType = versionBean.retType;
            localVersionBean.md5 = versionBean.md5;
            localVersionBean.ids = versionBean.ids;
            localVersionBean.version = versionBean.version;
            RequestHandler handler;
            switch (versionBean.retType) {
                case 0:
                    // retType 0 with a raw string is parsed by DynamicAllResponseHandler; without
                    // one the trimmed copy is returned as success and no further request is made.
                    if (versionBean.versionRawStr != null) {
                        DynamicAllResponseHandler allResponseHandler = new DynamicAllResponseHandler();
                        allResponseHandler.parser = cipher;
                        handler = allResponseHandler;
                    } else {
                        callback.apply(localVersionBean, true);
                        return;
                    }
                    break;
                // Types 1 and 2 are handled identically by a CDNAllRequester.
                case 1:
                    handler = new CDNAllRequester(cipher, null);
                    break;
                case 2:
                    handler = new CDNAllRequester(cipher, null);
                    break;
                // Type 3 works from the response's projectFile: the patch helper gets that old
                // path and a stats listener, and the diff requester gets the parser, the helper
                // and a RequestHandlers wrapper around this manager.
                case 3:
                    String oldFile = versionBean.projectFile;
                    ProjectPatchHelper projectPatchHelper = new ProjectPatchHelper();
                    projectPatchHelper.config = cipher;
                    Logger3.logWithId(0, "ProjectPatchHelper cipher = " + cipher);
                    projectPatchHelper.oldFilePath = oldFile;
                    CarrierTokenPatchListener patchListener = new CarrierTokenPatchListener();
                    patchListener.attemptCount = -1;
                    projectPatchHelper.stats = patchListener;
                    RequestHandlers patchCallback = new RequestHandlers(this, projectPatchHelper);
                    CDNDiffRequester diffRequester = new CDNDiffRequester();
                    diffRequester.parser = cipher;
                    diffRequester.patchHelper = projectPatchHelper;
                    diffRequester.handlers = patchCallback;
                    handler = diffRequester;
                    break;
                // Any other retType is reported as failure after a warning.
                default:
                    Logger3.logWarning("process4TypeResponse: 不支持的类型: " + versionBean.retType);
                    callback.apply(null, false);
                    return;
            }
            handler.request(requestUrl, versionBean, localVersionBean, callback);
        } else {
            callback.apply(null, false);
        }
    }

    /**
     * Returns "10" for a full pull (version 0 or less), "5" when the current core filter string is
     * non-empty and differs from the one saved for this project, and "0" otherwise, including when
     * config, context or filterProvider is null. Example: saved "a=1" and current "a=2" give "5".
     * This method only reads the saved value.
     */
    public final String getRateLimitHeader(int projectId, int version) {
        String rateLimitValue = "0";
        if (version <= 0) {
            rateLimitValue = "10";//拉取全量配置，优先级高
        } else if (config != null && context != null && filterProvider != null) {
            //过滤器变化时通过配置从服务器拉取
            SharedPreferences sp = context.getSharedPreferences("comb_config_all", Context.MODE_MULTI_PROCESS);
            // Saved values are kept per project under this key in the multi-process
            // comb_config_all preferences file.
            String key = "sp_key_project_last_core_filter_map_" + projectId;
            String lastCoreFilterMap = sp.getString(key, "");
            final String coreFilterMap = filterProvider.getCoreFilterString();
            if (!TextUtils.isEmpty(coreFilterMap) && !coreFilterMap.equals(lastCoreFilterMap)) {
                rateLimitValue = "5";
            } else {
                Logger3.logWithId(projectId, "isCoreFilterMapChange:" + lastCoreFilterMap + " cur :" + coreFilterMap);
            }
        }
        return rateLimitValue;
    }

    /**
     * Copies the routing and file fields when both beans are non-null and does nothing otherwise;
     * the version field is left unchanged.
     */
    public static void copyVersionInfo(ProjectRequestManager manager, ConfigBean localVersion, VersionBean sourceVersion) {
        if (localVersion != null && sourceVersion != null) {
            localVersion.retType = sourceVersion.retType;
            localVersion.url = sourceVersion.url;
            localVersion.diff_url = sourceVersion.diff_url;
            localVersion.diff_ver = sourceVersion.diff_ver;
            localVersion.md5 = sourceVersion.md5;
            localVersion.versionRawStr = sourceVersion.versionRawStr;
            localVersion.projectID = sourceVersion.projectID;
            localVersion.projectMD5 = sourceVersion.projectMD5;
            localVersion.projectVersion = sourceVersion.projectVersion;
            localVersion.projectFile = sourceVersion.projectFile;
        }
    }
}
