/*
 * Handles the version-check response for ConfigManager. It turns the DataWrapper body into a
 * VersionBean filled with local project details and passes it to ConfigManager.handleVersionCheck,
 * or it reports failure code 105. requestState is reset to 0 after whichever branch runs.
 */
package unnamed;

import cn.norvavio.comb.bean.DataWrapper;
import cn.norvavio.comb.bean.VersionBean;

import java.io.File;

public final class ResultLoader extends MediaReceiverHelper {
    public final ConfigManager loader;
    public final boolean forced;
    public final int type;
    public final long startTime;
    public final ResultCallback callback;

    public ResultLoader(ConfigManager configManager, boolean forced, int type, long startTime, ResultCallback resultCallback) {
        super(0);
        this.loader = configManager;
        this.forced = forced;
        this.type = type;
        this.startTime = startTime;
        this.callback = resultCallback;
    }

    @Override
    public final void apply(Object responseBody, boolean version) {
        ResultCallback postMainWithReject;
        DataWrapper dataWrapper = (DataWrapper) responseBody;

        postMainWithReject = this.callback;
        ConfigManager loader2 = this.loader;
        // Code 1110 gets a bean holding only the locally stored project version, with no raw
        // string, MD5 or file path.
        if (version && dataWrapper != null && dataWrapper.code == 1110) {
            VersionBean empty = new VersionBean();
            empty.version = loader2.projectManager.getVersion(loader2.projectId);
            ConfigManager.handleVersionCheck(loader2, this.forced, this.type, empty, this.startTime, postMainWithReject);
        } else if (version && dataWrapper != null) {
            Object data = dataWrapper.data;
            if (data != null) {
                VersionBean bean = (VersionBean) data;
                // receiver, inherited from MediaReceiverHelper, is stored as the bean's raw
                // version string.
                bean.versionRawStr = (String) receiver;
                int projectId = bean.projectID = loader2.projectId;
                bean.projectVersion = loader2.projectManager.getVersion(projectId);
                bean.projectMD5 = loader2.projectManager.getMd5(loader2.projectId);
                ProjectFileManager manager = loader2.projectManager;
                int id = loader2.projectId;
                File rootDir = new File((String) manager.rootPath);
                int projectVersion = manager.getVersion(id);
                int revision = manager.getSaveDataIndex(id);
                // Local file path: rootPath joined with buildKey of the project id, the stored
                // version and the save-data index.
                bean.projectFile = new File(rootDir, ProjectFileManager.buildKey(id, projectVersion, revision)).getAbsolutePath();
                ConfigManager.handleVersionCheck(loader2, this.forced, this.type, bean, this.startTime, postMainWithReject);
            } else {
                ResultCallback.fail(105, "请求失败");
            }
        } else {
            ResultCallback.fail(105, "请求失败");
        }

        // Runs after every branch above, including the failures.
        loader2.requestState.set(0);
    }
}
