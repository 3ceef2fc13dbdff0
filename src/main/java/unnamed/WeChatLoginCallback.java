/*
 * Turns third-party login SDK events into updates on NativeLoginSdkCoordinator. A third-party
 * result is passed to loginCore for verification, but only when loginCore is set. Both failure and
 * a finish that arrives while loginState is still AWAITING_SDK run the same reset. The reset
 * clears pendingSource only while it holds WECHAT, sets preDrawEnabled to false, and calls
 * dataUpdater.resetAllStates. onLoginBegin does nothing.
 */
package unnamed;

import cn.norvavio.moffice.extlibs.Login3rdCallback;
import cn.norvavio.moffice.main.api.LoginCore;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 微信登录回调：将第三方登录结果交给 LoginCore 校验，
 * 在 [onLoginFailed] / [onLoginFinish] 时重置登录状态。
 */
public final class WeChatLoginCallback extends Login3rdCallback {
    public final NativeLoginSdkCoordinator coordinator;

    public WeChatLoginCallback(NativeLoginSdkCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override // cn.norvavio.moffice.extlibs.Login3rdCallback
    public final void onGoQingLogin(String appId, String thirdToken, String thirdType, String extra) {
        NativeLoginSdkCoordinator nativeLoginSdkCoordinator = this.coordinator;
        LoginCore loginCore = nativeLoginSdkCoordinator.loginCore;
        // With no loginCore, the result is dropped without logging.
        if (loginCore != null) {
            loginCore.verifyThirdLoginResult(appId, thirdToken, thirdType, extra);
        }
    }

    @Override // cn.norvavio.moffice.extlibs.Login3rdCallback
    public final void onLoginBegin() {
    }

    @Override // cn.norvavio.moffice.extlibs.Login3rdCallback
    public final void onLoginFailed(String extra) {
        // The failure message is logged before any state changes.
        Logger3.warn("NativeLoginSdkCoordinator", "[wechat] onLoginFailed msg=" + extra);
        NativeLoginSdkCoordinator nativeLoginSdkCoordinator = this.coordinator;
        AtomicReference atomicReference = nativeLoginSdkCoordinator.pendingSource;
        LoginSource provider = LoginSource.WECHAT;
        // 仅当当前仍为微信时清空
        while (!atomicReference.compareAndSet(provider, null) && atomicReference.get() == provider) {
        }
        // preDrawEnabled is turned off and all updater states are reset, even when pendingSource
        // held another source.
        nativeLoginSdkCoordinator.preDrawEnabled.setValue(Boolean.FALSE);
        nativeLoginSdkCoordinator.dataUpdater.resetAllStates();
    }

    @Override // cn.norvavio.moffice.extlibs.Login3rdCallback
    public final void onLoginFinish() {
        // This event fires both when the user cancels and when the token exchange ends, so the
        // state check below decides whether a reset happens.
        Logger3.info("NativeLoginSdkCoordinator", "[wechat] onLoginFinish (user cancel or token exchange end)");
        NativeLoginSdkCoordinator nativeLoginSdkCoordinator = this.coordinator;
        // The reset runs only while loginState is AWAITING_SDK. In any other state, this event
        // changes nothing.
        if (nativeLoginSdkCoordinator.loginState.getValue() == AuthStep.AWAITING_SDK) {
            AtomicReference atomicReference = nativeLoginSdkCoordinator.pendingSource;
            LoginSource provider = LoginSource.WECHAT;
            // 仅当当前仍为微信时清空
            while (!atomicReference.compareAndSet(provider, null) && atomicReference.get() == provider) {
            }
            nativeLoginSdkCoordinator.preDrawEnabled.setValue(Boolean.FALSE);
            nativeLoginSdkCoordinator.dataUpdater.resetAllStates();
        }
    }
}
