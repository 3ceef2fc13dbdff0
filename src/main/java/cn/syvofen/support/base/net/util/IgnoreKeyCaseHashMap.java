/*
 * A String-to-String HashMap whose keys are lowercased both when stored and when looked up. Its
 * set views wrap the backing views so that their contains and remove calls lowercase too. Entry
 * lookups go through CompareEntryNode, which exposes a lowercased key over the caller's entry.
 */
package cn.syvofen.support.base.net.util;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * put stores keys lowercased. get, containsKey, remove and the key and entry views lowercase
 * their argument, so lookups ignore case. A null key is stored and found as is. Iteration yields the
 * lowercased keys.
 */
public class IgnoreKeyCaseHashMap extends HashMap<String, String> {
  @Override
  public boolean containsKey(Object key) {
    if (key == null) {
      return super.containsKey(key);
    } else {
      // toLowerCase without a locale uses the default locale, the same as put, so stored keys and
      // looked-up keys are lowered the same way.
      return super.containsKey(key.toString().toLowerCase());
    }
  }

  @Override
  public Set<Map.Entry<String, String>> entrySet() {
    // A new wrapper is returned on each call; it writes through, so clearing or removing through
    // it changes this map.
    return new EntrySet(super.entrySet());
  }

  @Override
  public String get(Object key) {
    if (key == null) {
      return super.get(key);
    } else {
      return super.get(key.toString().toLowerCase());
    }
  }

  @Override
  public Set<String> keySet() {
    return new KeySet(super.keySet());
  }

  @Override
  public String put(String key, String value) {
    if (key == null) {
      return super.put(key, value);
    } else {
      return super.put(key.toLowerCase(), value);
    }
  }

  @Override
  public String remove(Object key) {
    if (key == null) {
      return super.remove(key);
    } else {
      return super.remove(key.toString().toLowerCase());
    }
  }

  @Override
  public void putAll(Map<? extends String, ? extends String> map) {
    // A null or empty map is a no-op. Each entry goes through put, so keys that differ only in
    // case collapse to one key, and the one iterated last wins.
    if (map == null || map.size() == 0) {
      return;
    }
    for (Map.Entry<? extends String, ? extends String> e : map.entrySet()) {
      if (e == null) {
        continue;
      }
      String key = e.getKey();
      String value = e.getValue();
      put(key, value);
    }
  }

  public final class EntrySet extends AbstractSet<Map.Entry<String, String>> {
    Set<Map.Entry<String, String>> mOriginalEntrySet;

    public EntrySet(Set<Map.Entry<String, String>> originalEntrySet) {
      this.mOriginalEntrySet = originalEntrySet;
    }

    @Override
    public void clear() {
      mOriginalEntrySet.clear();
    }

    @Override
    public boolean contains(Object object) {
      if (!(object instanceof Map.Entry)) {
        return false;
      }

      Map.Entry entry = (Map.Entry) object;
      // The backing set matches an entry by key and value, so the wrapper supplies the lowercased
      // key while the value must still equal the stored one.
      CompareEntryNode node = new CompareEntryNode(entry);
      return mOriginalEntrySet.contains(node);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
      // The backing iterator is returned as is, so its remove deletes from the map and it yields
      // the lowercased stored keys.
      return mOriginalEntrySet.iterator();
    }

    @Override
    public boolean remove(Object object) {
      if (!(object instanceof Map.Entry)) {
        return false;
      }

      Map.Entry entry = (Map.Entry) object;
      CompareEntryNode node = new CompareEntryNode(entry);
      return mOriginalEntrySet.remove(node);
    }

    @Override
    public int size() {
      return mOriginalEntrySet.size();
    }
  }

  public final class KeySet extends AbstractSet<String> {
    Set<String> mOriginalSet;

    public KeySet(Set<String> originalSet) {
      this.mOriginalSet = originalSet;
    }

    @Override
    public void clear() {
      mOriginalSet.clear();
    }

    @Override
    public boolean contains(Object object) {
      // Delegates to the outer map's containsKey, which does the lowercasing.
      return containsKey(object);
    }

    @Override
    public Iterator<String> iterator() {
      return mOriginalSet.iterator();
    }

    @Override
    public boolean remove(Object object) {
      if (object == null) {
        return mOriginalSet.remove(object);
      } else {
        String keyString = object.toString();
        return mOriginalSet.remove(keyString.toLowerCase());
      }
    }

    @Override
    public int size() {
      return mOriginalSet.size();
    }
  }

  public final class CompareEntryNode implements Map.Entry {

    Map.Entry mOriginalEntry;

    public CompareEntryNode(Map.Entry originalEntry) {
      this.mOriginalEntry = originalEntry;
    }

    @Override
    public Object getKey() {
      Object originKey = mOriginalEntry.getKey();
      if (originKey == null) {
        return null;
      } else {
        return originKey.toString().toLowerCase();
      }
    }

    @Override
    public Object getValue() {
      return mOriginalEntry.getValue();
    }

    @Override
    public Object setValue(Object object) {
      // Writes to the caller's entry, not to any entry of this map.
      return mOriginalEntry.setValue(object);
    }
  }
}
