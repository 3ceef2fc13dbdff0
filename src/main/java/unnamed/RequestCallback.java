package unnamed;

import cn.norvavio.comb.bean.ConfigBean;

import java.io.IOException;

/**
 * Takes the result of a config request: a new config is stored as the project's file with its
 * raw body (host), the project config is rebuilt and the update announced.
 */
public final class RequestCallback extends MediaReceiverHelper {
    public final ConfigManager manager;
    public final int projectId;
    public final ResultCallback callback;
    public final int oldVersion;

    public RequestCallback(ConfigManager manager, int projectId, ResultCallback callback, int oldVersion) {
        super(0);
        this.manager = manager;
        this.projectId = projectId;
        this.callback = callback;
        this.oldVersion = oldVersion;
    }

    @Override
    public final void apply(Object result, boolean success) {
        ConfigBean bean = (ConfigBean) result;
        ConfigManager manager = this.manager;
        if (!success || bean == null) {
            ResultCallback.fail(105, "请求失败");
            return;
        }
        ProjectFileManager fileManager = manager.projectManager;
        try {
            synchronized (fileManager) {
                fileManager.storeDownload(this.projectId, (byte[]) this.host, bean);
                manager.refreshProjectConfig(this.projectId);
            }
        } catch (IOException e) {
            Logger3.logError("", e);
            ResultCallback.fail(105, "请求失败");
            return;
        }
        manager.notifyUpdate(this.projectId, bean.version, fileManager.getSaveDataIndex(this.projectId));
        ResultCallback.result(0, "version " + this.oldVersion + " -> " + bean.version);
    }
}
