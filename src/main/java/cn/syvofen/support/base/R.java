package cn.syvofen.support.base;

public final class R {

  private R() {

  }
}
