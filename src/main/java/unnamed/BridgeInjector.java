/*
 * Wires a fixed set of JavaScript bridges into a WebView and builds one bootstrap script for the
 * page. inject registers each bridge under its own name, records the list on the view's tag and in
 * ATTACHED_BRIDGES, then wraps every non-blank bridge script into one function. That script goes
 * to ScriptInjection for document-start injection, and a second copy is stored in
 * ArrayUtils.injectScript. detach relies on the map entry that inject wrote to unregister the same
 * names.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import cn.norvavio.ainote.R;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public abstract class BridgeInjector {
   /**
    * Keyed weakly by WebView, so a discarded view doesn't keep its bridge list alive. detach reads
    * this map to remove the same names. The bridges hold the view, so each value holds the list
    * weakly and the view itself holds it under a tag, which keeps the entry from keeping the view.
    */
   public static final WeakHashMap ATTACHED_BRIDGES = new WeakHashMap();
   /**
    * Only the document-start copy is scoped to these origins; the copy stored in
    * ArrayUtils.injectScript carries no origin list.
    */
   public static final Set ALLOWED_ORIGINS = SetsKt
      .setOf(new String[]{"https://*.office.example", "https://office.example"});

   /**
    * All bridges are registered and attached before any bootstrap script is read. A second inject
    * on one view replaces both the tag and the map entry, so detach then sees only the newest
    * list.
    */
   public static void inject(WebView view, BridgeEnvironment environment, Function1 callback) {
      List offlineBridges = CollectionsKt.listOf(LongOfflineWrapper.Companion.createOfflineBridge(view, callback));
      WebViewBridge webViewBridge = new WebViewBridge(view);
      StorageBridge storageBridge = new StorageBridge(view);
      Context context = view.getContext();
      context.getApplicationContext();
      ClipboardBridge clipboardBridge = new ClipboardBridge(view);
      ScriptBridge scriptBridge = new ScriptBridge(view, environment);
      DeviceBridge deviceBridge = new DeviceBridge(Objects.requireNonNull(view.getContext().getApplicationContext()));
      BridgeApi[] bridges = new BridgeApi[6];
      bridges[0] = webViewBridge;
      bridges[1] = storageBridge;
      // Slot 2 is null and filterNotNull drops it, so the list holds six bridges with the offline
      // bridge first.
      bridges[2] = null;
      bridges[3] = clipboardBridge;
      bridges[4] = scriptBridge;
      bridges[5] = deviceBridge;
      List allBridges = CollectionsKt.plus((Collection) offlineBridges, (Iterable) ArraysKt.filterNotNull(bridges));
      view.setTag(R.id.tag_attached_bridges, allBridges);
      ATTACHED_BRIDGES.put(view, new WeakReference(allBridges));
      int bridgeCount = allBridges.size();

      for (int index = 0; index < bridgeCount; index++) {
         BridgeApi bridge = (BridgeApi)allBridges.get(index);
         // detach removes interfaces by getName, so a bridge's name must not change between inject
         // and detach.
         view.addJavascriptInterface(bridge.getTarget(), bridge.getName());
         bridge.onAttached(view);
      }

      // Collect the non-blank bootstrap scripts, keyed by bridge name.
      ArrayList fragments = new ArrayList();
      int scriptCount = allBridges.size();

      for (int index = 0; index < scriptCount; index++) {
         BridgeApi bridge = (BridgeApi)allBridges.get(index);
         String bootstrapScript = bridge.getBootstrapScript();
         Pair fragment;
         // Example: a bridge returning "  " gives no fragment, and one returning "init()" gives
         // (name, "init()").
         if (bootstrapScript != null) {
            if (TextChecks.isBlank(bootstrapScript)) {
               bootstrapScript = null;
            }

            if (bootstrapScript != null) {
               fragment = new Pair(bridge.getName(), bootstrapScript);
            } else {
               fragment = null;
            }
         } else {
            fragment = null;
         }

         if (fragment != null) {
            fragments.add(fragment);
         }
      }

      StringBuilder builder = new StringBuilder();
      builder.append("(function(){\n");
      // Any later run in the same window returns at once, so if both copies built here execute,
      // only the first one applies.
      builder.append("if (window.__NOTE_BOOTSTRAP_APPLIED__) return;\n");
      builder.append("window.__NOTE_BOOTSTRAP_APPLIED__ = true;\n");
      builder.append("if (\n");
      builder.append("  typeof Blob !== 'undefined' &&\n");
      builder.append("  typeof FileReader !== 'undefined' &&\n");
      builder.append("  typeof Blob.prototype.text !== 'function'\n");
      builder.append(") {\n");
      builder.append("  Blob.prototype.text = function() {\n");
      builder.append("    var reader = new FileReader();\n");
      builder.append("    var result = new Promise(function(resolve, reject) {\n");
      builder.append("      reader.onload = function() { resolve(reader.result); };\n");
      builder.append("      reader.onerror = function() { reject(reader.error); };\n");
      builder.append("    });\n");
      builder.append("    reader.readAsText(this, 'UTF-8');\n");
      builder.append("    return result;\n");
      builder.append("  };\n");
      builder.append("}\n");
      // Unregisters each registration whose active, waiting or installing worker URL contains
      // /failover-sw.js; a rejected getRegistrations is swallowed.
      builder.append("if (\n");
      builder.append("  typeof navigator !== 'undefined' &&\n");
      builder.append("  navigator.serviceWorker &&\n");
      builder.append("  typeof navigator.serviceWorker.getRegistrations === 'function'\n");
      builder.append(") {\n");
      builder.append("  navigator.serviceWorker.getRegistrations().then(function(registrations) {\n");
      builder.append("    registrations.forEach(function(registration) {\n");
      builder.append(
         "      var worker = registration.active || registration.waiting || registration.installing;\n"
      );
      builder.append(
         "      if (worker && worker.scriptURL.indexOf('/failover-sw.js') !== -1) {\n"
      );
      builder.append("        registration.unregister();\n");
      builder.append("      }\n");
      builder.append("    });\n");
      builder.append("  }).catch(function() {});\n");
      builder.append("}\n");
      builder.append("window.__AI_NOTE_ANDROID__ = true;\n");
      builder.append("window.__AI_NOTE_AGENT_SUPPORTED__ = true;\n");
      builder.append("window.__AI_NOTE_SPLIT_IMAGE_PICKER_SUPPORTED__ = true;\n");
      int fragmentCount = fragments.size();

      for (int index = 0; index < fragmentCount; index++) {
         Pair fragment = (Pair)fragments.get(index);
         String name = (String)fragment.getFirst();
         String fragmentScript = (String)fragment.getSecond();
         // Each fragment runs in its own try block in list order, so a throwing fragment is logged
         // with its bridge name and the next one still runs.
         builder.append("try{\n");
         builder.append(fragmentScript);
         builder.append('\n');
         builder.append("}catch(e){console.error('bootstrap fragment failed: " + name + "',e);}");
         builder.append('\n');
      }

      String script = builder.append("})();").toString();
      Set origins = ALLOWED_ORIGINS;
      Object result;
      try {
         // The prefix sets the channel marker only if none is set yet. Any throw is caught into a
         // Failure, so inject does not fail here.
         result = ScriptInjection.addDocumentStartJavaScript(view, "window.__NOTE_BOOTSTRAP_CHANNEL__=window.__NOTE_BOOTSTRAP_CHANNEL__||'document-start';\n" + script, origins);
      } catch (Throwable e) {
         result = new Failure(e);
      }

      Throwable error = ResultUnwrapper.exceptionOrNull(result);
      if (error != null) {
         Logger3.warn("BootstrapInjector", "DOCUMENT_START_SCRIPT \u6ce8\u5165\u5931\u8d25\uff0c\u6539\u8d70 HTML \u89e3\u6790\u524d\u6ce8\u5165", error);
      }

      Boolean unsupported = Boolean.FALSE;
      // A Failure counts as false, so a throw logs both the warning and this line, while a plain
      // false result logs only this one.
      if (!(Boolean)(result instanceof Failure ? unsupported : result)) {
         Logger3.info("BootstrapInjector", "DOCUMENT_START_SCRIPT \u4e0d\u652f\u6301\uff0c\u7b14\u8bb0 bootstrap \u6539\u8d70 HTML \u89e3\u6790\u524d\u6ce8\u5165");
      }

      // Fallback copy injected before HTML parsing.
      ArrayUtils.injectScript = "window.__NOTE_BOOTSTRAP_CHANNEL__=window.__NOTE_BOOTSTRAP_CHANNEL__||'html';\n".concat(script);
   }

   public static void detach(WebView view) {
      WeakReference entry = (WeakReference)ATTACHED_BRIDGES.remove(view);
      // Removing the entry first makes a repeated detach a no-op apart from clearing the tag; a
      // missing entry or a cleared reference ends the same way.
      List bridges = entry != null ? (List)entry.get() : null;
      // The list is taken from the weak reference before the tag, its strong holder, is dropped;
      // in the other order it could be collected first.
      view.setTag(R.id.tag_attached_bridges, null);
      if (bridges != null) {
         for (Object item : bridges) {
            BridgeApi bridge = (BridgeApi)item;
            view.removeJavascriptInterface(bridge.getName());
            bridge.onDetached();
         }
      }

   }
}
