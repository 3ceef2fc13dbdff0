package cn.syvofen.support.base.net.util;

import cn.syvofen.support.base.utils.KBase64;

import java.util.HashMap;
import java.util.Map;

import unnamed.HeaderValidator;

public final class KNetHeaderUtil {
  private KNetHeaderUtil() {
  }

  /**
   * Returns a new map, or null for null input. A key or value that HeaderValidator rejects with
   * IllegalArgumentException is replaced by its KBase64 encoding. Other exceptions keep the
   * original.
   */
  public static Map<String, String> safetyHeaders(Map<String, String> originHeaders) {
    if (originHeaders == null) {
      return null;
    }
    final HeaderValidator headerValidator = new HeaderValidator();
    Map<String, String> newHeaders = new HashMap<>();
    if (!originHeaders.isEmpty()) {
      for (Map.Entry<String, String> entry : originHeaders.entrySet()) {
        String newKey = entry.getKey();
        String newValue = entry.getValue();
        try {
          // The fixed value here, and the fixed key below, let each side be checked on its own.
          headerValidator.validate(entry.getKey(), "value");
        } catch (IllegalArgumentException illegalArgumentException) {
          newKey = KBase64.encode2String(entry.getKey());
        } catch (Exception exception) {

        }
        try {
          headerValidator.validate("key", entry.getValue());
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
