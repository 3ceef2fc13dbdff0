/*
 * Static helpers about the running app's process, signature and build type. The process name comes
 * from up to three sources tried in turn, each used only while the name is still empty. The
 * foreground check scans the running-process list by pid. Signature hashing feeds the first
 * package signature to a MessageDigest and hex-encodes the digest through KConvert. Device
 * identifiers come back as empty strings.
 */
package cn.syvofen.support.base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;

/**
 * App 工具类
 *    - 获取手机 IMEI、AndroidId
 *    - 获取当前正在运行的进程名
 *    - 获取当前进程号 Pid
 *    - 获取指定 pid 的进程，在系统中是否处于前台
 */
public final class KApp {
    private static final String TAG = "KApp";
    private KApp() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    /**
     * Returns an empty string whatever the context, so callers must treat "" as no identifier
     * available.
     */
    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        return "";
    }


    public static int getPid() {
        return android.os.Process.myPid();
    }


    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Starts empty so each fallback below runs only while no earlier source produced a name;
        // "" is also the result if all three fail.
        String processName = "";
        // 1)android 9.0+ 可以直接通过系统调用得到进程名称
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // 如果前面得到的processName进程名称为""，则尝试其他额方法获取
        if (TextUtils.isEmpty(processName)) {
            // 2) 通过反射 ActivityThread 获取进程名
            try {
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                // Reflective lookup of a hidden framework method; any failure here, such as a
                // missing class or method, is swallowed and leaves processName empty for the next
                // fallback.
                Method method = clazz.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                processName = (String) method.invoke(null);
            } catch (Exception e) {

            }
        }
        // 如果前面得到的processName进程名称为""，则根据进程id遍历获取进程列表得到当前进程的进程名称
        if (TextUtils.isEmpty(processName) && context != null) {
            // 3) 通过 ActivityManager 获取进程名
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        // Matches on the caller's own pid, so the name belongs to this process and
                        // not to another process of the app.
                        if (info.pid == getPid()) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            }
        }
        return processName;
    }

    /**
     * 检测指定 pid 的进程是否在系统中的一个前台进程
     *
     * @param context Any context
     * @return true 处于前台
     */
    public static boolean isForegroundRunning(Context context, int pid) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Both conditions must hold: a process with this pid at a lower importance, such as
            // visible or service, counts as not foreground.
            if (appProcess.pid == pid
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean unableGetSensitiveInfo() {
        return true;
    }

    /**
     * Returns this app's own signature array, or null for a null context, missing package info or
     * any exception from the package manager.
     */
    public static Signature[] getAppSignature(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pi == null) {
                return null;
            }
            return pi.signatures;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * name is a MessageDigest algorithm name; with "SHA-256" only the first signature is hashed,
     * giving 32 bytes returned as 64 lowercase hex characters. An unknown algorithm, null context,
     * empty name or no signature all yield "".
     */
    public static String getAppSignatureHash(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        Signature[] sigs = getAppSignature(context);
        if (sigs == null || sigs.length <= 0) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(name);
            messageDigest.update(sigs[0].toByteArray());
            return KConvert.bytes2HexString(messageDigest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isDebug(Context context) {
        // Cached after the first call, so later calls skip the application-info lookup and ignore
        // the context argument.
        if (sDebuggable != null) {
            return sDebuggable;
        }
        // Accepts an Application directly or unwraps any other context to its application context,
        // whose flags carry FLAG_DEBUGGABLE.
        Application application = context instanceof Application
                ? (Application) context : (Application) context.getApplicationContext();
        return (sDebuggable = (application.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Null until isDebug runs once; concurrent first calls may each compute it but store the same
     * value.
     */
    private static Boolean sDebuggable;
}
