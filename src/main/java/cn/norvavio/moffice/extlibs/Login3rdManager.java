/*
 * Process-wide entry point for third-party login: a lazily created singleton that owns one
 * Login3rdImpl and one registered Login3rdCallback. Callers register the callback with
 * setQing3rdLoginCallback, start a login with loginBySdk, and pass activity results through
 * onActivityResult. Adapters report back through onGetTokenBack and onGetTokenFinish, which relay
 * to that callback.
 */
package cn.norvavio.moffice.extlibs;

import android.content.Intent;

import cn.norvavio.moffice.main.log.LogCore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HostContext;
import kotlin.Lazy;
import unnamed.LogHelper;
import unnamed.StringBuilderHelper;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Login3rdManager {
    /**
     * Published through double-checked locking in Companion.getInstance; volatile keeps a
     * half-built instance from being seen by another thread.
     */
    private static volatile Login3rdManager instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every login started through this manager; null until registered, in which case
     * token and finish events are silently dropped.
     */
    private Login3rdCallback mLogin3rdCallback;
    private final Lazy login3rdSdkDelegate;
    private final String TAG = "Login3rdManager";

    private Login3rdManager() {
        // The SDK implementation is created lazily on first access
        Function0<Login3rdImpl> provider = () -> createLogin3rdSdk(this);
        // Kotlin's lazy with no mode argument is synchronized, so the Login3rdImpl is built once
        // even under concurrent first access.
        this.login3rdSdkDelegate = LazyKt.lazy(provider);
    }

    public static Login3rdImpl createLogin3rdSdk(Login3rdManager manager) {
        return login3rdSdk_delegate$lambda$0(manager);
    }

    private static final Login3rdImpl login3rdSdk_delegate$lambda$0(Login3rdManager this$0) {
        return this$0.initLogin3rdSdk();
    }

    public static final Login3rdManager getInstance() {
        return Companion.getInstance();
    }

    public final Login3rdImpl getLogin3rdSdk() {
        return (Login3rdImpl) this.login3rdSdkDelegate.getValue();
    }

    private final Login3rdImpl initLogin3rdSdk() {
        return new Login3rdImpl();
    }

    public final void loginBySdk(HostContext context, String type) {
        String tag = this.TAG;
        LogCore.Companion.i(tag, "[loginBySdk] type=" + type + " ");
        // The callback is read at call time, so it must be registered before this call for the
        // adapter to receive a non-null one.
        getLogin3rdSdk().login(context, type, this.mLogin3rdCallback);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogCore.Companion.i(this.TAG, LogHelper.concatInts("[onActivityResult] requestCode=", requestCode, resultCode, " resultCode="));
        getLogin3rdSdk().on3rdActivityResult(requestCode, resultCode, data);
    }

    public final void onGetTokenBack(String type, String username, String token, String appId) {
        String tag = this.TAG;
        // Logs only a masked prefix: a token "abcdefgh" becomes "abcdef***", while one of six
        // characters or fewer logs as just "***".
        String subToken = token.length() > 6 ? token.substring(0, 6).concat("***") : "***";
        LogCore.Companion.i(tag, StringBuilderHelper.joinParts("[onGetTokenBack] type=", type, "  token=", subToken));
        Login3rdCallback login3rdCallback = this.mLogin3rdCallback;
        if (login3rdCallback != null) {
            // The argument order changes here: token and username swap positions between this
            // method and onGoQingLogin.
            login3rdCallback.onGoQingLogin(type, token, username, appId);
        }
    }

    public final void onGetTokenFinish() {
        String tag = this.TAG;
        LogCore.Companion.i(tag, "[onGetTokenFinish] third-party login callback finished");
        Login3rdCallback login3rdCallback = this.mLogin3rdCallback;
        if (login3rdCallback != null) {
            login3rdCallback.onLoginFinish();
        }
    }

    public final void setQing3rdLoginCallback(Login3rdCallback login3rdCallback) {
        this.mLogin3rdCallback = login3rdCallback;
    }

    public Login3rdManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Login3rdManager getInstance() {
            if (Login3rdManager.instance == null) {
                synchronized (Login3rdManager.class) {
                    if (Login3rdManager.instance == null) {
                        Login3rdManager.instance = new Login3rdManager(null);
                    }
                }
            }
            return Login3rdManager.instance;
        }
    }
}
