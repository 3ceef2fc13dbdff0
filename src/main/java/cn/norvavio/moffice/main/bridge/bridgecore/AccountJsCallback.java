/*
 * Generic one-method callback; the bridge code calls it with JSON text.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

public interface AccountJsCallback<M, T> {
  T call(M param);
}
