package cn.syvofen.support.base.net.util;

import cn.syvofen.support.base.utils.KBase64;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public final class KNetHeaderUtil {
  private KNetHeaderUtil() {
  }

  /**
   * Returns a new map, or null for null input. A key or value that Headers.Builder rejects with
   * IllegalArgumentException is replaced by its KBase64 encoding. Other exceptions keep the
   * original.
   */
  public static Map<String, String> safetyHeaders(Map<String, String> originHeaders) {
    if (originHeaders == null) {
      return null;
    }
    final Headers.Builder headerValidator = new Headers.Builder();
    Map<String, String> newHeaders = new HashMap<>();
    if (!originHeaders.isEmpty()) {
      for (Map.Entry<String, String> entry : originHeaders.entrySet()) {
        String newKey = entry.getKey();
        String newValue = entry.getValue();
        try {
          // The fixed value here, and the fixed key below, let each side be checked on its own.
          headerValidator.add(entry.getKey(), "value");
        } catch (IllegalArgumentException illegalArgumentException) {
          newKey = KBase64.encode2String(entry.getKey());
        } catch (Exception exception) {

        }
        try {
          headerValidator.add("key", entry.getValue());
        } catch (IllegalArgumentException illegalArgumentException) {
          newValue = KBase64.encode2String(entry.getValue());
        } catch (Exception exception) {

        }
        newHeaders.put(newKey, newValue);
      }
    }
    return newHeaders;
  }
}
