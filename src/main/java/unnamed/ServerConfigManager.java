/*
 * Prepares the configuration services and triggers a refresh of the server configs. init stores
 * the Application in the lazily created ApmInitializer singleton, registers five config objects by
 * key in the shared ConfigRegistry, and creates the DymicDataUpdater that receives the logger.
 * updateServerConfigAuto logs the current process name and asks that updater to refresh all server
 * configs. It must follow init: before init, facade is null and the call only logs.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.Executors;

public final class ServerConfigManager {

    public static ServerConfigManager instance;
    public DymicDataUpdater facade;

    /**
     * Each singleton is created with double-checked locking. The unsynchronized null test skips
     * the lock once the instance exists, and the second test inside the lock keeps two threads
     * from both creating one.
     */
    public final void init(StartupLogger logger, Application application) {
        if (ApmInitializer.instance == null) {
            synchronized (ApmInitializer.class) {
                if (ApmInitializer.instance == null) {
                    ApmInitializer.instance = new ApmInitializer();
                }
            }
        }
        ApmInitializer apmInitializer = ApmInitializer.instance;
        apmInitializer.getClass();
        // Stores the application so that updateServerConfigAuto can later resolve the current
        // process name from it.
        apmInitializer.context = application;

        // Each of the five registrations repeats the same lazy fetch of ConfigRegistry.instance
        // before putting its config under a fixed key.
        if (ConfigRegistry.instance == null) {
            synchronized (SyncUtils.classLock(ConfigRegistry.class)) {
                if (ConfigRegistry.instance == null) {
                    ConfigRegistry.instance = new ConfigRegistry(0);
                }
            }
        }
        ConfigRegistry configRegistry = ConfigRegistry.instance;
        configRegistry.getClass();
        ProcessConfig processConfig = new ProcessConfig();
        configRegistry.configs.put("kd_process_config", processConfig);

        if (ConfigRegistry.instance == null) {
            synchronized (SyncUtils.classLock(ConfigRegistry.class)) {
                if (ConfigRegistry.instance == null) {
                    ConfigRegistry.instance = new ConfigRegistry(0);
                }
            }
        }
        ConfigRegistry configRegistry2 = ConfigRegistry.instance;
        configRegistry2.getClass();
        CacheConfig cacheConfig = new CacheConfig();
        configRegistry2.configs.put("kd_cache_config", cacheConfig);

        if (ConfigRegistry.instance == null) {
            synchronized (SyncUtils.classLock(ConfigRegistry.class)) {
                if (ConfigRegistry.instance == null) {
                    ConfigRegistry.instance = new ConfigRegistry(0);
                }
            }
        }
        ConfigRegistry configRegistry3 = ConfigRegistry.instance;
        configRegistry3.getClass();
        LogConfig logConfig = new LogConfig();
        configRegistry3.configs.put("kd_log_config", logConfig);

        if (ConfigRegistry.instance == null) {
            synchronized (SyncUtils.classLock(ConfigRegistry.class)) {
                if (ConfigRegistry.instance == null) {
                    ConfigRegistry.instance = new ConfigRegistry(0);
                }
            }
        }
        ConfigRegistry configRegistry4 = ConfigRegistry.instance;
        configRegistry4.getClass();
        TextHelper netConfig = new TextHelper(4);
        configRegistry4.configs.put("kd_net_config", netConfig);

        if (ConfigRegistry.instance == null) {
            synchronized (SyncUtils.classLock(ConfigRegistry.class)) {
                if (ConfigRegistry.instance == null) {
                    ConfigRegistry.instance = new ConfigRegistry(0);
                }
            }
        }
        ConfigRegistry configRegistry5 = ConfigRegistry.instance;
        configRegistry5.getClass();
        ThreadConfig threadConfig = new ThreadConfig();
        // The thread config receives a new cached thread pool on every call to init.
        threadConfig.executor = Executors.newCachedThreadPool();
        configRegistry5.configs.put("kd_thread_config", threadConfig);

        // The updater is created last, after every config is registered, and is kept in facade for
        // updateServerConfigAuto.
        this.facade = new DymicDataUpdater(logger);
    }

    public final void updateServerConfigAuto() {
        if (ApmInitializer.instance == null) {
            synchronized (ApmInitializer.class) {
                if (ApmInitializer.instance == null) {
                    ApmInitializer.instance = new ApmInitializer();
                }
            }
        }
        ApmInitializer apmInitializer = ApmInitializer.instance;
        apmInitializer.getClass();
        TaskLog.info("DymicServerFacade", "updateServerConfigAuto start currProcess = "
                + ProcessUtils.currentProcessName(apmInitializer.context));
        // facade is copied into a local before the null check; when init has not run, no update is
        // requested.
        DymicDataUpdater updater = this.facade;
        if (updater != null) {
            updater.updateAllServerConfigs();
        }
    }
}
