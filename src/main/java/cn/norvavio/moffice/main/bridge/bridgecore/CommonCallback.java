package cn.norvavio.moffice.main.bridge.bridgecore;

/**
 * Told when a background job has finished, and whether it succeeded.
 */
public interface CommonCallback {
    void onResult(boolean success);
}
