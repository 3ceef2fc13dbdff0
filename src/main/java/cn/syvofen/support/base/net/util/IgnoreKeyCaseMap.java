/*
 * A generic HashMap variant whose get, put and putAll lowercase String keys and leave null as is;
 * containsKey and remove are inherited and use the key as given, so they match only lowercase
 * keys.
 */
package cn.syvofen.support.base.net.util;

import java.util.HashMap;
import java.util.Map;

public class IgnoreKeyCaseMap<V> extends HashMap<String, V> {

  @Override
  public V get(Object key) {
    if (key == null) {
      return super.get(key);
    }
    return super.get(key.toString().toLowerCase());
  }

  @Override
  public V put(String key, V value) {
    if (key == null) {
      return super.put(key, value);
    }
    return super.put(key.toLowerCase(), value);
  }

  @Override
  public void putAll(Map<? extends String, ? extends V> map) {
    if (map.isEmpty()) {
      return;
    }
    for (Map.Entry<? extends String, ? extends V> e : map.entrySet()) {
      if (e == null) {
        continue;
      }
      String key = e.getKey();
      V value = e.getValue();
      put(key, value);
    }
  }
}
