/*
 * Broadcast registration and sending with Android 14 export flags and package restrictions added.
 * Five registerReceiver overloads funnel into the six-argument form, which fills in
 * RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED from isExported and, for exported receivers, requires
 * a permission named after the app's package. The two overloads taking an explicit permission
 * string share their own path and mark the receiver exported unless told otherwise. Sending
 * restricts implicit broadcasts to this app unless flagged sensitive, and null arguments make
 * register, send and unregister return early.
 */
package cn.syvofen.support.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

/**
 * 广播注册与发送的兼容工具类
 */
@SuppressLint("ContextDangerousMethodDetector")
public final class KContextCompat {

    private KContextCompat() {
        throw new RuntimeException("cannot invoke");
    }

    /**
     * 注册广播所用权限名的后缀
     */
    private static final String BROADCAST_PERMISSION_NAME = ".permission.BROADCAST";

    /**
     * Android 14 上为未指定组件和包名的 intent 设置本应用包名
     */
    public static void compatHiddenIntent(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            ComponentName componentName = intent.getComponent();
            String pkg = intent.getPackage();
            // Only intents with neither a component nor a package are changed; explicit intents
            // pass through.
            if (componentName == null && TextUtils.isEmpty(pkg)) {
                intent.setPackage(context.getPackageName());
            }
        }
    }

    /**
     * 解包 ContextWrapper 拿到真实 activity 的 context 实例
     *
     * @param context Any context
     * @return real activity
     */
    public static Activity context2Activity(Context context) {
        // Unwraps at most one MutableContextWrapper layer; any other wrapper, or an Activity
        // nested deeper, gives null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The view must be non-null; like context2Activity it unwraps only one MutableContextWrapper
     * layer.
     */
    public static Context getActualContext(View view) {
        Context context = view.getContext();
        if (context instanceof MutableContextWrapper) {
            return ((MutableContextWrapper) context).getBaseContext();
        } else {
            return context;
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter filter, boolean isExported, int flags) {
        // Passes isProtected as true, so export flags are filled in on API 34 and above.
        registerReceiver(context, receiver, filter, isExported, true, flags);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter filter, boolean isExported) {
        // flags default to 0, which becomes RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED on API 34+
        // depending on isExported.
        registerReceiver(context, receiver, filter, isExported, 0);
    }

    @SuppressLint("WrongConstant")
    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter filter, boolean isExported,
                                        boolean isProtected, int flags) {
        if (context == null || receiver == null || filter == null) {
            return;
        }
        if (isProtected) {
            // Android 14 下未指定导出标志位时，按 isExported 补上 RECEIVER_EXPORTED 或 RECEIVER_NOT_EXPORTED
            if ((Build.VERSION.SDK_INT >= 34 && (flags & Context.RECEIVER_NOT_EXPORTED) == 0)) {
                // Worked cases on API 34: flags 0 with isExported false gains
                // RECEIVER_NOT_EXPORTED; flags already holding RECEIVER_EXPORTED stay exported
                // even when isExported is false; flags holding RECEIVER_NOT_EXPORTED skip this
                // step. Below API 34, or with isProtected false, flags pass unchanged.
                flags |= (isExported || (flags & Context.RECEIVER_EXPORTED) != 0)
                        ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED;
            }
        }
        // Any failure while registering is swallowed, so a failed registration looks the same to
        // the caller as a successful one.
        try {
            if (isExported) {
                // Exported receivers only accept broadcasts from senders holding this
                // package-derived permission.
                String permission = context.getPackageName() + BROADCAST_PERMISSION_NAME;
                context.registerReceiver(receiver,
                        filter,
                        permission,
                        null,
                        flags);
            } else {
                // Non-exported receivers register without any permission.
                context.registerReceiver(receiver,
                        filter,
                        flags);
            }
        } catch (Throwable ignore) {
            // do nothing
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter intentFilter, int flags) {
        registerReceiver(context, receiver, intentFilter, true, flags);
    }

    /**
     * 默认使用应用自身的广播权限注册
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter intentFilter) {
        // Exported with the package permission and flags 0, which become RECEIVER_EXPORTED on API
        // 34 and above.
        registerReceiver(context, receiver, intentFilter, true);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter intentFilter, String broadcastPermission) {
        registerReceiver(context, receiver, intentFilter, broadcastPermission, 0);
    }

    @SuppressLint("WrongConstant")
    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                        IntentFilter intentFilter, String broadcastPermission,
                                        int flag) {
        if (context == null || receiver == null || intentFilter == null) {
            return;
        }
        // Android 14 下未指定 RECEIVER_NOT_EXPORTED 时补上 RECEIVER_EXPORTED 标志位
        if (Build.VERSION.SDK_INT >= 34 && (flag & Context.RECEIVER_NOT_EXPORTED) == 0) {
            flag |= Context.RECEIVER_EXPORTED;
        }
        context.registerReceiver(receiver, intentFilter, broadcastPermission, null, flag);
    }

    public static boolean sendBroadcast(Context context, Intent intent) {
        // Non-sensitive by default, so an implicit broadcast is restricted to this app's package.
        return sendBroadcast(context, intent, false);
    }

    /**
     * @param context 上下文实例
     * @param intent  要发送的 intent
     */
    public static boolean sendBroadcast(Context context, Intent intent, boolean isSensitive) {
        // false only for missing arguments; true means the broadcast was handed to the system, not
        // that anyone received it.
        if (context == null || intent == null) {
            return false;
        }
        // 未指定包名时限定为应用本身
        if (!isSensitive) {
            if (TextUtils.isEmpty(intent.getPackage())) {
                // Sets the package on the caller's own Intent object, so the change persists after
                // this call.
                intent.setPackage(context.getPackageName());
            }
        }
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Swallows any failure, such as unregistering a receiver that was never registered.
     */
    public static void unregisterReceiverSafe(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Throwable ignore) {
            // do nothing
        }
    }
}
