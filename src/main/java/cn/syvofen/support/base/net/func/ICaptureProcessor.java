/*
 * Provides a per-URL check for skipping capture and a sink that stores a CaptureEntity for a URL.
 */
package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.bean.CaptureEntity;

public interface ICaptureProcessor {
    boolean isIgnoreUrl(String url);

    void saveCapture(String url, CaptureEntity captureEntity);
}
