/*
 * Handles a config load result. It unwraps the ConfigBean from a DataWrapper, copies version info
 * from the stored VersionBean through the loader, and hands the config to dispatchConfigResponse
 * together with the downstream callback. An exception from any of these steps is reported to the
 * callback as apply(null, false).
 */
package unnamed;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.DataWrapper;
import cn.norvavio.comb.bean.VersionBean;
import cn.norvavio.comb.impl.ProjectRequestManager;

public final class ConfigLoadCallback extends MediaReceiverHelper {
    public final ProjectRequestManager loader;
    public final MediaReceiverHelper callback;
    public final VersionBean version;

    @Override
    public final void apply(Object dataWrapper, boolean b) {
        DataWrapper wrapper = (DataWrapper)dataWrapper;
        MediaReceiverHelper callback = this.callback;
        ProjectRequestManager loader = this.loader;
        try {
            // If data is not a ConfigBean, the cast throws and the catch path below runs.
            ConfigBean config = (ConfigBean) wrapper.data;
            ProjectRequestManager.copyVersionInfo(loader, config, this.version);
            // The receiver field inherited from the superclass must hold a String here.
            loader.dispatchConfigResponse(b, (String) this.receiver, config, callback);
        } catch (Exception error) {
            callback.apply(null, false);
        }
    }

    public ConfigLoadCallback(ProjectRequestManager loader, VersionBean version, MediaReceiverHelper callback) {
        super(0);
        this.loader = loader;
        this.version = version;
        this.callback = callback;
    }
}
