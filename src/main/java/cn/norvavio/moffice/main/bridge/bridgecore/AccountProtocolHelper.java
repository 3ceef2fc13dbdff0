/*
 * Finds bridge methods by reflection. Finder classes named in classNames are instantiated once
 * into a static list. Each finder's JSON entries name a class, and classes annotated with
 * AccountNativeBridge contribute their declared methods annotated with AccountBridgeMethod.
 * getAllModuleBridgeMethod merges the per-finder maps, so a later finder replaces an earlier one's
 * method of the same name.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class AccountProtocolHelper {
  /**
   * Read only during the first getProtocolFinderList call; entries added afterwards are not picked
   * up.
   */
  public static Set<String> classNames = new HashSet<>();

  private static ArrayList<IAccountNativeProtocolFinder> sFinderList;

  private AccountProtocolHelper() {}

  /**
   * Parses one entry such as {"className":"a.b.C"} and loads that class. Empty input or an empty
   * className gives null; malformed JSON or an unknown class throws.
   */
  private static Class findBridgeClassByType(String bridgeJson, AccountBridgeType type) throws Exception {
    if (TextUtils.isEmpty(bridgeJson))
      return null;
    JSONObject json = new JSONObject(bridgeJson);
    String className = json.optString("className");
    json.optString("type");
    if (TextUtils.isEmpty(className))
      return null;
    return getClassByName(className);
  }

  /**
   * Returns null, not an empty map, when nothing is found.
   */
  public static HashMap<String, Method> getAllBridgeMethod(IAccountNativeProtocolFinder finder, AccountBridgeType type) throws Exception {
    if (finder == null)
      return null;
    Collection<String> collection = finder.getBridges();
    if (collection == null)
      return null;
    HashMap<String, Method> hashMap = null;
    for (String bridge : collection) {
      Class<?> bridgeClass = findBridgeClassByType(bridge, type);
      if (bridgeClass == null || bridgeClass.getAnnotation(AccountNativeBridge.class) == null)
        continue;
      Method[] methods = bridgeClass.getDeclaredMethods();
      if (methods == null || methods.length == 0)
        continue;
      for (Method method : methods) {
        AccountBridgeMethod accountBridgeMethod = method.getAnnotation(AccountBridgeMethod.class);
        if (accountBridgeMethod == null)
          continue;
        // The annotation's name is the key, falling back to the Java method name when blank. For
        // types other than JS a renamed method is also stored under its Java name. Example: name
        // "getUser" on method fetchUser gives two keys for other types but only getUser for JS.
        String name = accountBridgeMethod.name();
        if (TextUtils.isEmpty(name))
          name = method.getName();
        if (TextUtils.isEmpty(name))
          continue;
        if (hashMap == null)
          hashMap = new HashMap<>();
        // Lets private annotated methods be invoked later through Method.invoke.
        if (!method.isAccessible())
          method.setAccessible(true);
        hashMap.put(name, method);
        if (!TextUtils.equals(name, method.getName()) && type != AccountBridgeType.JS)
          hashMap.put(method.getName(), method);
      }
    }
    return hashMap;
  }

  public static HashMap<String, Method> getAllModuleBridgeMethod(AccountBridgeType type) throws Exception {
    // The list is built once and reused; this call only reassigns the same cached list.
    sFinderList = getProtocolFinderList();
    if (sFinderList == null)
      return null;
    HashMap<String, Method> hashMap = null;
    for (IAccountNativeProtocolFinder finder : sFinderList) {
      HashMap<String, Method> bridgeMethods = getAllBridgeMethod(finder, type);
      if (bridgeMethods != null) {
        HashMap<String, Method> merged = hashMap;
        if (hashMap == null)
          merged = new HashMap<>();
        merged.putAll(bridgeMethods);
        hashMap = merged;
      }
    }
    return hashMap;
  }

  private static Class getClassByName(String className) throws Exception {
    if (TextUtils.isEmpty(className))
      return null;
    return AccountProtocolHelper.class.getClassLoader().loadClass(className);
  }

  /**
   * sFinderList is assigned before the loop, so later calls return it without rebuilding.
   * Instances that are not IAccountNativeProtocolFinder are skipped.
   */
  public static ArrayList<IAccountNativeProtocolFinder> getProtocolFinderList() throws Exception {
    if (sFinderList == null) {
      sFinderList = new ArrayList<>();
      AccountProtocolClassInitialer.initClass(classNames);
      for (String className : classNames) {
        Class<?> finderClass = getClassByName(className);
        if (finderClass == null)
          continue;
        Object object = finderClass.newInstance();
        if (object == null || !(object instanceof IAccountNativeProtocolFinder))
          continue;
        sFinderList.add((IAccountNativeProtocolFinder)object);
      }
    }
    return sFinderList;
  }
}
