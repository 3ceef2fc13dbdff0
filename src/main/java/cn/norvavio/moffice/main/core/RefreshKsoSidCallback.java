package cn.norvavio.moffice.main.core;

/**
 * Told by LoginSdkManager when the session sid has been refreshed.
 */
public interface RefreshKsoSidCallback {
    void refreshFinish();
}
