/*
 * Builds a WPS-style Authorization header value by lowercasing the chosen request fields, joining
 * them with "&", signing with HMAC-SHA1, hex-encoding the result and then URL-safe Base64 encoding
 * it. It also provides an MD5 hex digest, a GMT date formatter and the generic joiner the signer
 * uses.
 */
package cn.syvofen.support.base.net.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger3;

public final class AuthorizationUtil {
  private static final String TAG = "AuthorizationUtil";

  private AuthorizationUtil() {}

  /**
   * URL_SAFE swaps + and / for - and _, NO_WRAP keeps the output on one line, and padding is kept;
   * the string's bytes come from the platform default charset.
   */
  public static String base64Encode(String data) {
    return Base64.encodeToString(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
  }

  public static String getAuthorization(
      String appName,
      String phoneNum,
      String contentMD5,
      String contentType,
      String date,
      String method,
      String requestURL,
      String signature) {
    // The first argument passed to sign is its HMAC key, so phoneNum keys the HMAC here and the
    // remaining values fill the message slots.
    return "WPS:"
        + appName
        + ":"
        + base64Encode(
            sign(phoneNum, date, contentType, contentMD5, method, requestURL, signature));
  }

  public static String getGMT(Date date, Locale locale) {
    // The trailing space in the pattern separates the time from the literal GMT appended below,
    // and the locale chooses the day and month names.
    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ", locale);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    return sdf.format(date) + "GMT";
  }

  public static String join(final Collection<?> objs, final String delim) {
    final StringBuilder builder = new StringBuilder();
    for (Iterator<?> iter = objs.iterator(); iter.hasNext(); ) {
      final Object obj = iter.next();
      // String.valueOf turns a null element into "null"; the delimiter goes only between elements,
      // so an empty collection gives an empty string.
      builder.append(String.valueOf(obj));
      if (iter.hasNext()) {
        builder.append(delim);
      }
    }
    return builder.toString();
  }

  public static String md5(String share) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(share.getBytes());
      return toHexString(md.digest());
    } catch (NoSuchAlgorithmException e) {
      Logger3.error(TAG, "", e);
    }
    // Reached only when MD5 is unavailable; otherwise the result is 32 lowercase hex characters.
    return "";
  }

  private static String sign(
      String appName,
      String contentMD5,
      String contentType,
      String date,
      String method,
      String requestURL,
      String appNameAccessKey) {
    String[] temp =
        new String[] {contentMD5, contentType, date, appNameAccessKey, requestURL, method};
    List<String> paramList = new ArrayList<>(0);
    for (String str : temp) {
      // Null or empty values are dropped instead of joined, so the values "a", "", "B" give the
      // message "a&b".
      if (!TextUtils.isEmpty(str)) {
        paramList.add(str.toLowerCase(Locale.US));
      }
    }
    String implodeParam = join(paramList, "&");
    // secret_key认证
    Logger3.debug(TAG, "sign param: " + implodeParam);
    SecretKeySpec signingKey = new SecretKeySpec(appName.getBytes(), "HmacSHA1");
    try {
      Mac sha1 = Mac.getInstance("HmacSHA1");
      sha1.init(signingKey);
      byte[] finalData = sha1.doFinal(implodeParam.getBytes());
      return toHexString(finalData);
    } catch (NoSuchAlgorithmException | InvalidKeyException e) {
      Logger3.error(TAG, e.getLocalizedMessage(), e);
      return "";
    }
  }

  private static final char[] DIGITS_LOWER = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  private static String toHexString(byte[] data) {
    final int l = data.length;
    final char[] out = new char[l << 1];
    for (int i = 0, j = 0; i < l; i++) {
      // Masking before the unsigned shift keeps negative bytes in range: byte -1 (0xFF) gives
      // index 15 twice, so "ff", and 0x3A gives "3a".
      out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
      out[j++] = DIGITS_LOWER[0x0F & data[i]];
    }
    return new String(out);
  }
}
