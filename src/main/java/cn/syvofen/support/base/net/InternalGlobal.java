/*
 * Process-wide static state for the networking layer: the application Context set by
 * KNetUtil.init, a swappable FuncConfig and IProcessAspect, and channel and app-version strings
 * cached from that config.
 */
package cn.syvofen.support.base.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import cn.syvofen.support.base.net.func.DefaultFuncConfig;
import cn.syvofen.support.base.net.func.DefaultProcessAspect;
import cn.syvofen.support.base.net.func.FuncConfig;
import cn.syvofen.support.base.net.func.IProcessAspect;

/**
 * 外部开发者配置使用 {@link KNetUtil#init(Context, FuncConfig)}
 */
@Keep//防止被误混淆删除或内联
public final class InternalGlobal {

  @SuppressLint("StaticFieldLeak")
  public static Context sContext;
  private static String sChannel;
  private static String sAppVersion;
  /**
   * These defaults let getFuncConfig and getProcessAspect return a usable object before any
   * configuration.
   */
  private static IProcessAspect sProcessAspect = new DefaultProcessAspect();
  private static FuncConfig sFuncConfig = new DefaultFuncConfig();

  private InternalGlobal() {
    throw new RuntimeException("cannot invoke");
  }

  public static String getAppVersion() {
    // Fetched lazily and cached once non-empty, so a later setFuncConfig does not change it; an
    // empty result is fetched again on every call.
    if (TextUtils.isEmpty(sAppVersion)) {
      sAppVersion = sFuncConfig.getAppVersion();
    }
    return sAppVersion;
  }

  public static String getChannel() {
    if (TextUtils.isEmpty(sChannel)) {
      sChannel = sFuncConfig.getChannel();
    }
    return sChannel;
  }

  public static FuncConfig getFuncConfig() {
    return sFuncConfig;
  }

  public static IProcessAspect getProcessAspect() {
    return sProcessAspect;
  }

  public static void setFuncConfig(@Nullable FuncConfig funcConfig) {
    // Null is ignored, which keeps the previous or default config; setProcessAspect behaves the
    // same way.
    if (funcConfig != null) {
      sFuncConfig = funcConfig;
    }
  }

  public static void setProcessAspect(@Nullable IProcessAspect processAspect) {
    if (processAspect != null) {
      sProcessAspect = processAspect;
    }
  }
}
