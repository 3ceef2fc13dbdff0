/*
 * Keeps one project's remote configuration current and tells listeners when it changes. init wires
 * a request manager and a file manager and loads the stored config into projectConfigs. Every
 * other method expects init to have run first: until then, they log an error and return code 101,
 * EMPTY or -1. requestUpdate and handleVersionCheck decide whether to fetch, requestFromServer
 * sends the request with merged filters, and notifyUpdate and onProjectUpdate record sync times
 * and push the project id to observers. Times and the last core filter string are kept in the
 * "comb_config_all" shared preferences under keys suffixed by buildKey. The projects of
 * projectManager and projectConfigs are read and written inside the projectManager monitor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.norvavio.comb.bean.VersionBean;
import cn.syvofen.support.base.utils.KContextCompat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.channels.SendChannel;

public final class ConfigManager implements ProjectConfigSource, ProjectUpdateListener {
    /**
     * The app's manager, built by the APM set-up at start.
     */
    public static ConfigManager instance;
    /**
     * This is the in-memory copy of the stored "last_sync_data_time" value, shared by every
     * instance. onProjectUpdate compares it with the stored value to decide whether a reload is
     * needed.
     */
    public static long lastSyncTime;
    /**
     * A shared callback instance that requestUpdate hands to ResultLoader as the callback for
     * every request.
     */
    public static final ResultCallback lock = new ResultCallback(14);

    public ProjectFileManager projectManager;
    public cn.norvavio.comb.impl.ProjectRequestManager builder;
    public int projectId;
    public Context context;
    public Logger2 configStore;
    public ProjectFileReceiver broadcastHost;
    public final Lifecycle filterRegistry;
    /**
     * Maps a project id to its ProjectConfig or to ProjectConfig.EMPTY. It is filled by
     * refreshProjectConfig and read by getProjectConfig.
     */
    public final SparseArray projectConfigs;
    public final CopyOnWriteArraySet updateCallbacks;

    /**
     * Volatile and set last in init, so a thread that sees true also sees the managers and context
     * assigned before it.
     */
    public volatile boolean initialized;
    public final CopyOnWriteArrayList observers;
    public final ResultCallback logger;
    /**
     * The value 2 marks that a changed core filter map has already let a request through. Such a
     * request bypasses the minimum interval in requestUpdate, and handleVersionCheck always
     * fetches while the value is 2.
     */
    public final AtomicInteger requestState;

    public ConfigManager() {
        filterRegistry = new Lifecycle(21);
        this.projectConfigs = new SparseArray<>();
        this.updateCallbacks = new CopyOnWriteArraySet<>();
        this.initialized = false;
        this.observers = new CopyOnWriteArrayList<>();
        this.logger = CombCallbacks.DEFAULT;

        new AtomicBoolean(false);
        this.requestState = new AtomicInteger(0);
    }

    /**
     * Sets the manager up for one project, the step its messages call getBuilder()/build(): the
     * request and file managers, with the project's stored config loaded from rootPath. The hosts
     * come from SettingsManager.INSTANCE.baseSetting.
     */
    public final void init(Context context, int projectId, String rootPath) {
        // The application context is kept rather than the caller's. The same context is shared
        // with SettingsManager.INSTANCE.
        this.context = context.getApplicationContext();
        this.projectId = projectId;
        this.configStore = new Logger2(0);
        SettingsManager.INSTANCE.context = this.context;
        this.builder = new cn.norvavio.comb.impl.ProjectRequestManager(this.context, this.logger, this.configStore, this.filterRegistry);
        // The file manager receives notifyConfigUpdated as its callback, so its own updates reach
        // the observers.
        this.projectManager = new ProjectFileManager(this.context, new int[]{projectId}, rootPath, this.configStore, this.logger, this::notifyConfigUpdated);
        // The config is loaded under the projectManager monitor, the same lock used by
        // getProjectConfig and onProjectUpdate.
        synchronized (this.projectManager) {
            this.refreshProjectConfig(projectId);
        }
        this.initialized = true;
    }

    public static void handleVersionCheck(ConfigManager manager, boolean force, int projectId, VersionBean bean, long lastRequestTime,
            ResultCallback callback) {
        // The server is asked for config in five cases, checked in order: its version is newer
        // (server 5 against local 4), the local config is not loaded, force is set, more than
        // 604800000 ms (7 days) have passed since lastRequestTime, or requestState is 2. Otherwise
        // result code 104 is reported and nothing is fetched.
        int curVersion = manager.projectManager.getVersion(projectId);
        Logger3.debug(manager.projectId, "requestConfig: force:" + force + "serverVersion:" + bean.version + " curVersion:" + curVersion);
        if (curVersion < bean.version) {
            Logger3.debug(manager.projectId, Strings.joinToBuilder("curVersion :", curVersion, " new version :").append(bean.version).toString());
            CombCallbacks.DEFAULT.getClass();
            manager.requestFromServer(projectId, bean, callback);
        } else if (!manager.getProjectConfig().isLoaded()) {
            CombCallbacks.DEFAULT.getClass();
            manager.requestFromServer(projectId, bean, callback);
        } else if (force) {
            ResultCallback defaultCallback = CombCallbacks.DEFAULT;
            manager.isCoreFilterMapChanged();
            defaultCallback.getClass();
            manager.requestFromServer(projectId, bean, callback);
        } else if (System.currentTimeMillis() - lastRequestTime > 604800000L) {
            Logger3.debug(manager.projectId, "now:" + System.currentTimeMillis() + " last:" + lastRequestTime);
            CombCallbacks.DEFAULT.getClass();
            manager.requestFromServer(projectId, bean, callback);
        } else if (manager.requestState.get() == 2) {
            CombCallbacks.DEFAULT.getClass();
            manager.requestFromServer(projectId, bean, callback);
        } else {
            ResultCallback.result(104, "没有新数据");
        }
    }

    @Override
    public final void requestUpdate(boolean forceUpdate) {
        ResultCallback callback = lock;
        int id = this.projectId;
        // The exception is created only so that the warning log carries the caller's stack trace.
        // It is never thrown.
        IllegalStateException trace = new IllegalStateException("无锅");
        Logger3.warn(id > 0 ? Strings.prefixed(id, "comb_tag_project_") : "comb_tag", "requestUpdate:", trace);
        if (!this.initialized) {
            Logger3.error("请先调用getBuilder()方法, 进行初始化设置", new IllegalStateException());
            ResultCallback.result(101, "请先调用getBuilder()方法, 进行初始化设置");
            return;
        }
        // A forced update skips the 600000 ms (10 minute) minimum interval entirely.
        if (forceUpdate) {
            Logger3.debug(this.projectId, "isMinRequestValid: force request");
        } else if (System.currentTimeMillis() - this.getLastRequestTime() < 600000L) {
            // within the minimum interval only a changed core filter map allows a request
            boolean filterChanged = false;
            AtomicInteger state = this.requestState;
            // Checking and setting requestState under its monitor lets only one caller turn a
            // changed filter map into a request. Saving the map right away means the same change
            // does not pass a second time. For example, a call 4 minutes after the last request
            // with an unchanged map ends with code 102.
            synchronized (state) {
                if (this.requestState.get() != 2 && this.isCoreFilterMapChanged()) {
                    this.requestState.set(2);
                    this.saveCoreFilterMap();
                    filterChanged = true;
                }
            }
            if (!filterChanged) {
                Logger3.debug(this.projectId, "时间间隔不足: 上次请求" + getLastRequestTime() + "   当前时间: " + System.currentTimeMillis());
                ResultCallback.result(102, "时间间隔不足");
                return;
            }
        }

        long lastRequestTime = getLastRequestTime();
        long timeStamp = System.currentTimeMillis();
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        // The request time is stored before the request is sent, so a second call within 10
        // minutes is throttled even if the first has not answered yet. All preferences here are
        // opened in mode 4 (MODE_MULTI_PROCESS) and written with a blocking commit.
        appContext.getSharedPreferences("comb_config_all", 4).edit().putLong(buildKey("last_update_data_time"), timeStamp).commit();
        Logger3.debug(this.projectId, "updateRequestTime" + timeStamp);
        int requestProjectId = this.projectId;
        int version = this.projectManager.getVersion(requestProjectId);

        ProjectFileManager fileManager = projectManager;
        int fileProjectId = this.projectId;
        fileManager.getClass();
        File root = new File((String) fileManager.rootPath);
        int fileVersion = fileManager.getVersion(fileProjectId);
        int fileIndex = fileManager.getSaveDataIndex(fileProjectId);
        // The data file name is derived from project id, version and save index, the same key
        // ProjectFileManager uses for the stored data.
        File localFile = new File(root, ProjectFileManager.buildKey(fileProjectId, fileVersion, fileIndex));
        // report version -1 when the local file is missing or empty
        int requestVersion = !localFile.exists() || localFile.length() <= 0L ? -1 : version;

        // lastRequestTime was read before the new timestamp was written, so ResultLoader gets the
        // previous request time, not the current one.
        builder.requestUpdate(requestProjectId, requestVersion,
                new ResultLoader(this, forceUpdate, requestProjectId, lastRequestTime, callback));
    }

    @Override
    public final int getCurrentVersion() {
        // Returns -1 before init has created the file manager.
        return this.projectManager == null ? -1 : this.projectManager.getVersion(this.projectId);
    }

    @Override
    public final void onProjectUpdate(int updatedProjectId, int projectVersion, int fileIndex) {
        if (!this.initialized) {
            Logger3.error("请先调用Builder.build()方法, 进行初始化设置", new IllegalStateException());
            return;
        }
        Logger3.debug(this.projectId, "onProjectUpdate:" + updatedProjectId + " projectVersion:" + projectVersion);
        ProjectFileManager fileManager = this.projectManager;
        ModuleProvider record;
        // An id the file manager does not know is ignored. projectVersion and fileIndex are used
        // only for logging.
        synchronized (fileManager) {
            record = (ModuleProvider) ((SparseArray) fileManager.projects).get(updatedProjectId);
        }

        if (record == null) {
            return;
        }
        long syncTime = lastSyncTime;
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        // A reload happens only when the stored sync time differs from the in-memory copy.
        // notifyUpdate writes the same value to both, so an update this process already recorded
        // is logged as "not change". A value written elsewhere, for example a stored T2 against a
        // memory T1, triggers a reload and a notification.
        if (syncTime != appContext.getSharedPreferences("comb_config_all", 4).getLong(buildKey("last_sync_data_time"), 0L)) {
            Logger2 store1 = this.configStore;
            Context appContext1 = this.context;
            store1.getClass();
            lastSyncTime = appContext1.getSharedPreferences("comb_config_all", 4).getLong(buildKey("last_sync_data_time"), 0L);
            synchronized (this.projectManager) {
                // The file is reloaded and its config rebuilt under one lock, so getProjectConfig
                // never sees the new file with the old config.
                this.projectManager.reloadProject(updatedProjectId);
                this.refreshProjectConfig(updatedProjectId);
            }

            this.notifyConfigUpdated(updatedProjectId);
            return;
        }
        Logger3.debug(this.projectId, "onProjectUpdate: not change");
    }

    public final long getLastRequestTime() {
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        // Returns 0 when no request has been recorded for this project.
        long time = appContext.getSharedPreferences("comb_config_all", 4).getLong(buildKey("last_update_data_time"), 0L);
        Logger3.debug(this.projectId, "getLastRequestTime" + time);
        return time;
    }

    public final ProjectConfig getProjectConfig() {
        if (!this.initialized) {
            Logger3.error("请先调用Builder.build()方法, 进行初始化设置", new IllegalStateException());
            // Callers get ProjectConfig.EMPTY, not null, both before init and when the project has
            // no entry.
            return ProjectConfig.EMPTY;
        }
        ProjectConfig config;
        synchronized (this.projectManager) {
            config = (ProjectConfig) this.projectConfigs.get(this.projectId);
            if (config == null) {
                config = ProjectConfig.EMPTY;
                Logger3.log("projectConfigManager == null : " + this.projectId);
            }
        }
        return config;
    }

    public final String buildKey(String key) {
        StringBuilder builder = new StringBuilder();
        // Per-project preference key. For example, "last_update_data_time" for project 7 becomes
        // "last_update_data_time_7".
        return builder.append(key).append("_").append(this.projectId).toString();
    }

    public final boolean isCoreFilterMapChanged() {
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        String saved = appContext.getSharedPreferences("comb_config_all", 4)
                .getString(buildKey("sp_key_project_last_core_filter_map"), "");
        // An empty current string never counts as a change, even if the saved one differs. With
        // saved "a" and current "", this returns false.
        String current = this.filterRegistry.getCoreFilterString();
        if (!TextUtils.isEmpty(current) && !current.equals(saved)) {
            return true;
        }
        Logger3.debug(this.projectId, "isCoreFilterMapChange:" + saved + " cur :" + current);
        return false;
    }

    public final void notifyConfigUpdated(int projectId) {
        // Each observer's channel gets the project id through offer, which does not suspend and
        // returns false when the channel cannot take it. Null entries are skipped.
        for (ConfigObserver observer : (CopyOnWriteArrayList<ConfigObserver>) this.observers) {
            if (observer != null) {
                ObserverBinding binding = observer.binding;
                Logger3.info("HoneycombManager",
                        "Config updated, projectId=" + projectId + ", ver=" + ((ProjectConfigSource) binding.source).getCurrentVersion());
                ((SendChannel) binding.channel).offer(projectId);
            }
        }
    }

    public final void notifyUpdate(int projectId, int projectVersion, int fileIndex) {
        // The static copy and the stored value get the same timestamp, which is what lets
        // onProjectUpdate in this process recognise the sync as already seen.
        lastSyncTime = System.currentTimeMillis();
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        appContext.getSharedPreferences("comb_config_all", 4).edit().putLong(buildKey("last_sync_data_time"), lastSyncTime).commit();
        ProjectFileReceiver receiver = this.broadcastHost;

        // The data-change broadcast goes out only when broadcastHost is set. Observers are
        // notified either way.
        if (receiver != null) {
            Intent intent = new Intent("cn.norvavio.moffice.comb_data_change");
            intent.putExtra("KEY_PROJECT_ID", projectId);
            intent.putExtra("KEY_PROJECT_VERSION", projectVersion);
            intent.putExtra("KEY_FILE_INDEX", fileIndex);

            KContextCompat.sendBroadcast(receiver.context, intent);
        }

        this.notifyConfigUpdated(projectId);
        this.saveCoreFilterMap();
        Logger3.log("notifyUpdate projectID: " + projectId + "  version:" + projectVersion);
    }

    public final void requestFromServer(int requestProjectId, VersionBean bean, ResultCallback callback) {
        Context appContext = this.context;
        Logger2 store = this.configStore;
        int id = this.projectId;
        store.getClass();
        // The key is built by hand with the same "_id" suffix that buildKey adds. It is reset to 0
        // before every server fetch.
        appContext.getSharedPreferences("comb_config_all", 4).edit().putLong("core_filter_map_request_time_" + id, 0L).commit();
        Logger3.debug(0, "updateRequestTime0");
        CombCallbacks.DEFAULT.getClass();
        int version = this.projectManager.getVersion(requestProjectId);
        // Sends -1 instead of the stored version while no config is loaded.
        int requestVersion = !this.getProjectConfig().isLoaded() ? -1 : version;

        cn.norvavio.comb.impl.ProjectRequestManager requestManager = this.builder;
        String filePath = this.projectManager.getMd5(requestProjectId);
        Lifecycle registry = this.filterRegistry;

        Map coreFilterMap = registry.getCoreFilterMap();
        Map filterMap = registry.getFilterMap();
        // merge the core filters with the regular ones, regular entries win
        if (coreFilterMap != null) {
            if (filterMap == null) {
                filterMap = coreFilterMap;
            } else {
                int size = coreFilterMap.size();
                int capacity = filterMap.size() + size;
                HashMap merged = new HashMap<>(capacity);
                merged.putAll(coreFilterMap);
                merged.putAll(filterMap);
                filterMap = merged;
            }
        }

        // RequestCallback keeps the local version, the project id and the caller's callback to
        // handle the server's reply.
        requestManager.requestProjectConfig(requestProjectId, filePath, requestVersion, bean, filterMap,
                new RequestCallback(this, requestProjectId, callback, version));
    }

    public final void saveCoreFilterMap() {
        // This becomes the saved value that isCoreFilterMapChanged compares against on later
        // requests.
        final String filterString = this.filterRegistry.getCoreFilterString();
        Logger2 store = this.configStore;
        Context appContext = this.context;
        store.getClass();
        appContext.getSharedPreferences("comb_config_all", 4).edit().putString(buildKey("sp_key_project_last_core_filter_map"), filterString)
                .commit();
        Logger3.debug(this.projectId, "updateCoreFilterMap".concat(filterString));
    }

    public final void refreshProjectConfig(int refreshedProjectId) {
        ProjectFileManager fileManager = this.projectManager;
        ModuleProvider record;
        synchronized (fileManager) {
            record = (ModuleProvider) ((SparseArray) fileManager.projects).get(refreshedProjectId);
        }
        Object emptyConfig = ProjectConfig.EMPTY;
        // The entry is always overwritten: a known project gets a new ProjectConfigHolder, and an
        // unknown one gets EMPTY. Callers in this class run it while holding the projectManager
        // monitor.
        Object config = record != null ? new ProjectConfigHolder(refreshedProjectId, record) : emptyConfig;
        this.projectConfigs.put(refreshedProjectId, config);
    }
}
