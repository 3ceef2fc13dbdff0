/*
 * JavaScript bridge for a WebView that routes method calls from the page to handler objects and
 * sends events back to the page. The constructor registers one handler per method name in the
 * inherited handlers map. invoke hands each raw message from the page to WebBridgeRouter.dispatch.
 * A static WeakHashMap, guarded by lock, links each attached view to its bridge so dispatchEvent
 * can find a bridge from its view. onAttached adds those links, and onDetached removes them and
 * clears pendingCalls.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.SetsKt;

public final class WebViewBridge extends WebBridgeRouter {
   /**
    * Guards every access to bridges, since WeakHashMap is not synchronized.
    */
   public static final Object lock = new Object();
   /**
    * Keys are views held weakly, so an entry can vanish once its view is garbage collected, even
    * without onDetached.
    */
   public static final WeakHashMap bridges = new WeakHashMap();
   /**
    * Static and volatile, so a value set on one thread is visible to every bridge on any thread.
    */
   public static volatile UserInfoCallback userInfoCallback;
   public static volatile OnlineWebViewCallback onlineWebViewCallback;
   public static volatile FloatBarCallback recorderState;
   /** The bridge dispatcher in use and the handler that replaced it, set by the page's effect. */
   public static volatile Object holder;
   public static volatile Object handler;
   public final String moduleName;
   public final Context context;
   public final AppContextHolder floatBarController;
   /**
    * Maps an event name to the callback name the page gave for it. dispatchEvent reads it, and
    * onDetached clears it.
    */
   public final ConcurrentHashMap pendingCalls;

   /**
    * The stored context is the application context, so context and floatBarController keep no
    * reference to the view's own context.
    */
   public WebViewBridge(WebView view) {
      super(view);
      this.moduleName = "note_mobile_query";
      Context appContext = view.getContext().getApplicationContext();
      appContext.getClass();
      this.context = appContext;
      this.floatBarController = new AppContextHolder(this.context);
      this.pendingCalls = new ConcurrentHashMap();
      // Each handler takes an int selector. The last two registered handlers are built from a
      // selector alone, without this bridge.
      RegistryHandler platformInfoHandler = new RegistryHandler(this, 3);
      this.handlers.put("common.platform.getInfo", platformInfoHandler);
      NoteBridgeHandler addListenerHandler = new NoteBridgeHandler(this, 9);
      this.handlers.put("event.addEventListener", addListenerHandler);
      NoteBridgeHandler removeListenerHandler = new NoteBridgeHandler(this, 10);
      this.handlers.put("event.removeEventListener", removeListenerHandler);
      NoteBridgeHandler showHandler = new NoteBridgeHandler(this, 0);
      this.handlers.put("note.recorder.floatBar.show", showHandler);
      NoteBridgeHandler hideHandler = new NoteBridgeHandler(this, 1);
      this.handlers.put("note.recorder.floatBar.hide", hideHandler);
      NoteBridgeHandler updateHandler = new NoteBridgeHandler(this, 2);
      this.handlers.put("note.recorder.floatBar.update", updateHandler);
      NoteBridgeHandler setModeHandler = new NoteBridgeHandler(this, 3);
      this.handlers.put("note.recorder.floatBar.setMode", setModeHandler);
      NoteBridgeHandler isSupportedHandler = new NoteBridgeHandler(this, 4);
      this.handlers.put("note.recorder.floatBar.isSupported", isSupportedHandler);
      NoteBridgeHandler isVisibleHandler = new NoteBridgeHandler(this, 5);
      this.handlers.put("note.recorder.floatBar.isVisible", isVisibleHandler);
      NoteBridgeHandler overlayPermissionHandler = new NoteBridgeHandler(this, 6);
      this.handlers.put("note.recorder.floatBar.requestOverlayPermission", overlayPermissionHandler);
      RegistryHandler userInfoHandler = new RegistryHandler(this, 4);
      this.handlers.put("user.getInfo", userInfoHandler);
      NoteBridgeHandler openSettingsHandler = new NoteBridgeHandler(this, 7);
      this.handlers.put("user.openSettings", openSettingsHandler);
      RegistryHandler settingBadgeHandler = new RegistryHandler(this, 5);
      this.handlers.put("user.getSettingBadge", settingBadgeHandler);
      RegistryHandler openOnlineHandler = new RegistryHandler(this, 6);
      this.handlers.put("common.webview.openOnline", openOnlineHandler);
      NoteBridgeHandler openExternalHandler = new NoteBridgeHandler(this, 8);
      this.handlers.put("common.browser.openExternal", openExternalHandler);
      RegistryHandler microphoneHandler = new RegistryHandler(7);
      this.handlers.put("note.recorder.microphone.getAvailability", microphoneHandler);
      RegistryHandler setupHandler = new RegistryHandler(8);
      this.handlers.put("note.setup", setupHandler);
   }

   @Override
   public final Set getMethodNames() {
      // Adds "api.check" and "api.list" to the inherited names, so hasMethod reports them even
      // though the constructor registers no handler for them. A new set is built on each call.
      return SetsKt.plus(SetsKt.setOf(new String[]{"api.check", "api.list"}), (Iterable) super.getMethodNames());
   }

   @Override
   public final boolean hasMethod(String method) {
      // A null method throws NullPointerException before the lookup.
      method.getClass();
      return this.getMethodNames().contains(method);
   }

   @Override
   public final String getName() {
      return this.moduleName;
   }

   /**
    * Sends an event to the function the page registered for it on the view's bridge; false when
    * the view is gone or nothing listens.
    */
   public static boolean dispatchEvent(WebView view, String eventName, org.json.JSONObject data) {
      if (view == null) {
         return false;
      }
      WebViewBridge bridge;
      synchronized (lock) {
         bridge = (WebViewBridge) bridges.get(view);
      }
      String callback = bridge != null ? (String) bridge.pendingCalls.get(eventName) : null;
      if (callback == null) {
         return false;
      }
      // The event data is serialized to a JSON string and passed to the callback by name; only a
      // WeakReference to the view is kept.
      new JsCallback(new java.lang.ref.WeakReference<>(view), callback, CallbackType.WINDOW_NAME).onResult(data.toString());
      return true;
   }

   @JavascriptInterface
   public final void invoke(String message) {
      // A null message from the page throws NullPointerException here and never reaches dispatch.
      message.getClass();
      WebBridgeRouter.dispatch(this, message);
   }

   @Override
   public final void onAttached(WebView view) {
      synchronized (lock) {
         // Attaching the same view again replaces its earlier bridge in the map.
         WebViewBridge.bridges.put(view, this);
      }
   }

   @Override
   public final void onDetached() {
      synchronized (lock) {
         Set entries = WebViewBridge.bridges.entrySet();
         Iterator iterator = ((Iterable) entries).iterator();
         // drop every web view still mapped to this bridge
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() == this) {
               iterator.remove();
            }
         }
      }

      // Drops every callback the page registered, so dispatchEvent finds nothing for this bridge
      // until callbacks are registered again.
      this.pendingCalls.clear();
   }
}
