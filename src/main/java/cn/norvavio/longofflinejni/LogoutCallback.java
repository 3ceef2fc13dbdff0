package cn.norvavio.longofflinejni;

import android.content.Context;

/**
 * 登出回调接口，用于通知应用层处理登出后的退出逻辑
 *
 * <p>当用户登出时，SDK 内部会调用 {@link #onLogout(Context)} 回调，
 * 应用层可在此回调中执行自定义的退出逻辑。</p>
 */
public interface LogoutCallback {
    /**
     * 登出时调用的方法
     *
     * @param context 上下文，用于执行页面跳转等操作
     */
    void onLogout(Context context);
}
