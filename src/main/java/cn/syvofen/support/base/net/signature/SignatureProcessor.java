package cn.syvofen.support.base.net.signature;

import android.util.Pair;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Implementations compute the signature headers for a request. The returned list is the complete
 * header set, including every header the signing adds or changes.
 */
public interface SignatureProcessor {

  /**
   * 添加签名 Header
   *
   * @param method 请求方法
   * @param url 请求链接
   * @param headers 请求头
   * @param requestData 请求体数据，如果需要判断 {@link #ignoreRequestData()}
   * @return 返回的是一个最终的键值对列表 header 数据包含所有签名修改项
   */
  List<Pair<String, String>> sign(
      String method, URL url, Map<String, List<String>> headers, byte[] requestData);

  /**
   * 是否忽略 requestData
   *
   * @return 默认返回 false
   */
  default boolean ignoreRequestData() {
    return false;
  }
}
