/*
 * Opens a file from the app's assets through the shared InternalGlobal context; if the open fails,
 * it prints the stack trace and returns null.
 */
package cn.syvofen.support.base.net.util;

import cn.syvofen.support.base.net.InternalGlobal;

import java.io.IOException;
import java.io.InputStream;

public final class AssetsUtil {
  private AssetsUtil() {
    throw new RuntimeException("cannot invoke");
  }

  public static InputStream getInputStream(String fileName) {
    try {
      return InternalGlobal.sContext.getAssets().open(fileName);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
