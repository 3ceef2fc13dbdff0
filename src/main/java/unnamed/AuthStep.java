/*
 * Four steps, from IDLE through waiting for the SDK, its API result and the home screen.
 */
package unnamed;

/**
 * SDK 鉴权流程的状态。
 */
public enum AuthStep {
    IDLE,
    AWAITING_SDK,
    AWAITING_SDK_API_RESULT,
    AWAITING_HOME_AFTER_ACCOUNT_SELECTION,
}
