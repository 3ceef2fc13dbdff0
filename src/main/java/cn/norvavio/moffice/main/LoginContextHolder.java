/*
 * Keeps process-wide login settings in static fields: the application Context, an alias defaulting
 * to "moffice", and an overseas-build flag. The outer static methods only delegate to Companion,
 * which holds the logic. Call attach before getContext, or check isReady first, because getContext
 * throws until a Context is stored.
 */
package cn.norvavio.moffice.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static volatile Context mContext;
    private static boolean mIsOverseaVersion;
    public static final Companion Companion = new Companion(null);
    private static String mAlias = "moffice";

    public static final void attach(Context context) {
        Companion.attach(context);
    }

    public static final String getAlias() {
        return Companion.getAlias();
    }

    public static final Context getContext() {
        return Companion.getContext();
    }

    public static final void initSdk(String alias, boolean isOverseaVersion) {
        Companion.initSdk(alias, isOverseaVersion);
    }

    public static final boolean isOverseaVersion() {
        return Companion.isOverseaVersion();
    }

    public static final boolean isReady() {
        return Companion.isReady();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final boolean isReady() {
            return LoginContextHolder.mContext != null;
        }

        public final String getAlias() {
            return LoginContextHolder.mAlias;
        }

        public final Context getContext() {
            Context context = LoginContextHolder.mContext;
            if (context == null) {
                // Fails because attach() has not been called yet
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            return context;
        }

        public final void attach(Context context1) {
            // First attach wins; later calls are ignored even when they pass a different context.
            if (LoginContextHolder.mContext == null) {
                Context applicationContext = context1.getApplicationContext();
                // Falls back to the passed context when getApplicationContext returns null.
                if (applicationContext == null) {
                    applicationContext = context1;
                }
                LoginContextHolder.mContext = applicationContext;
            }
        }

        public final void initSdk(String alias, boolean isOverseaVersion) {
            // A null or empty alias leaves the previous alias in place, but the overseas flag is
            // overwritten on every call, so passing false after true turns it off.
            if (alias != null && !TextUtils.isEmpty(alias)) {
                LoginContextHolder.mAlias = alias;
            }
            LoginContextHolder.mIsOverseaVersion = isOverseaVersion;
        }

        public final boolean isOverseaVersion() {
            return LoginContextHolder.mIsOverseaVersion;
        }
    }
}
