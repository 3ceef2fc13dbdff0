/*
 * Builds one string map of device and system details for a crash record. It collects the ABI and
 * active page from the caller, the supported ABIs, the maker and model, the external-storage and
 * RAM totals and free amounts, the build fingerprint, and the kernel version parsed from
 * /proc/version. The caller's extra map is merged in last.
 */
package cn.norvavio.apm.common.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.Logger3;
import unnamed.StringUtils2;
import unnamed.BaseBreakIterator;

/**
 * 构造崩溃信息体content，对应原始上报体的contents中的元素。
 *
 */
public final class BusContent {
  private BusContent() {
  }

  public static HashMap<String, String> create(Context context, String abiType, String activePage, HashMap<String, String> extra) {
    // Presized for the 12 fixed keys. The map is reallocated with room for extra's entries when
    // extra is given.
    HashMap<String, String> map = new HashMap<>(12);
    if (extra != null) {
      map = new HashMap<>(12 + extra.size());
    }
    // 系统信息1
    long[] sdCardMsg = new long[2];
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      try {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        sdCardMsg[0] = blockSize * statFs.getBlockCountLong();
        sdCardMsg[1] = blockSize * statFs.getAvailableBlocksLong();

      } catch (Exception exception) {
        StringUtils2.logError("KApmCommon" , "getSDCardMemory fail, error: %s", exception.toString());
      }
    }

    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(info);

    map.put("abi_type", abiType);
    map.put("active_page", activePage);
    String[] abiList = Build.SUPPORTED_ABIS;
    if (abiList != null && abiList.length > 0) {
      map.put("abiList", Arrays.toString(abiList));
    } else {
      map.put("abiList", "unknown");
    }
    map.put("manufacturer", Build.MANUFACTURER);
    map.put("model", Build.MODEL);
    map.put("totalSpace", Logger3.formatBytes(sdCardMsg[0]));
    map.put("freeSpace", Logger3.formatBytes(sdCardMsg[1]));
    map.put("totalMemory", Logger3.formatBytes(info.totalMem));
    map.put("freeMemory", Logger3.formatBytes(info.availMem));
    map.put("fingerprint", Build.FINGERPRINT);
    String version = "";
    String kernelVersion = "";
    BufferedReader bufferedReader = null;
    try {
      // Concatenates all lines of /proc/version. A read error leaves version empty, so
      // kernelVersion stays "".
      bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/version")), 8192);
      String line = "";

      while((line = bufferedReader.readLine()) != null) {
        version = version + line;
      }
    } catch (IOException exception) {
      StringUtils2.logError("KApmCommon", "getKernelVersion fail, error: %s", exception.toString());
    } finally {
      BaseBreakIterator.closeQuietly((Closeable) bufferedReader);
    }
    try {
      if (!TextUtils.isEmpty(version)) {
        // Takes the token after "version ". For "Linux version 5.10.1 (x)" this yields "5.10.1".
        // With no space after it, substring throws and the catch leaves kernelVersion "".
        int index = version.indexOf("version ") + "version ".length();
        String tempVer = version.substring(index);
        kernelVersion = tempVer.substring(0, tempVer.indexOf(" "));
      }
    } catch (Exception exception) {
      StringUtils2.logError("KApmCommon","getKernelVersion fail, error: %s", exception.toString());
    }
    map.put("kernelVersion", kernelVersion);
    if (extra != null) {
      // Merged last, so extra keys override any fixed key of the same name.
      map.putAll(extra);
    }
    return map;
  }
}
