/*
 * A WebViewClient that reports page lifecycle events and main-frame errors to callbacks held in
 * MutableState fields of a dispatcher. The dispatcher is reached through the navigator's link
 * router, and each callback's current value is read when its event fires. On page start it
 * registers the WebView under the file id the navigator resolves, but only for whitelisted hosts.
 * Request interception serves local files through a POST endpoint under the workspace host and
 * otherwise asks the offline bridge. When the renderer is gone, recovery is handed to a callback
 * before the old view is destroyed.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.webview.WebViewRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class WebViewNavigationClient extends WebViewClient {
   /**
    * Supplies the link router holding the callbacks, the activity, the offline storage root and
    * the URL helpers.
    */
   public final WebViewNavigator navigationHost;

   public WebViewNavigationClient(WebViewNavigator navigationHost) {
      super();
      this.navigationHost = navigationHost;
   }

   @Override
   public final void onPageCommitVisible(WebView webView, String url) {
      super.onPageCommitVisible(webView, url);
      Logger3.info("WebViewNavigation", "Page commit visible: " + url);
      CallDispatcher dispatcher = ((NavigationCallbacksHolder)this.navigationHost.linkRouter.target).callbacks;
      // With no dispatcher attached, the event is only logged; the commit-visible callback lives
      // in the dispatcher's cache state.
      if (dispatcher != null) {
         Logger3.info("HomeScreen", "onPageCommitVisible: " + url);
         ((Function0)((MutableState)dispatcher.cache).getValue()).invoke();
      }

   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      Logger3.info("WebViewNavigation", "Page finished loading: " + url);
      CallDispatcher dispatcher = ((NavigationCallbacksHolder)this.navigationHost.linkRouter.target).callbacks;
      // The page-finished callback is stored in the dispatcher's context state.
      if (dispatcher != null) {
         Logger3.info("HomeScreen", "onPageFinished: " + url);
         ((Function0)((MutableState)dispatcher.context).getValue()).invoke();
      }

   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      WebViewNavigator navigator = this.navigationHost;
      // A null url or view stops here, after only the super call.
      if (url != null && view != null) {
         Logger3.info("WebViewNavigation", "onPageStarted: " + url);
         Object hostResult;
         // A URL that fails to parse leaves a null host, which is then passed to the whitelist
         // check.
         try {
            hostResult = Uri.parse(url).getHost();
         } catch (Throwable e) {
            hostResult = new Failure(e);
         }

         String host = (String)(hostResult instanceof Failure ? null : hostResult);
         if (!UrlUtils.isWhitelistedHost(host)) {
            Logger3.debug("WebViewNavigation", "Skip host: " + host);
         } else {
            // Registering the view under the resolved file id does not depend on whether a
            // dispatcher is attached.
            String fileId = navigator.resolveFileId(url);
            if (fileId != null) {
               WebViewRegistry.register(fileId, view);
            }

            CallDispatcher dispatcher = ((NavigationCallbacksHolder)navigator.linkRouter.target).callbacks;
            // The page-started callback is stored in the dispatcher's data state.
            if (dispatcher != null) {
               Logger3.info("HomeScreen", "onPageStarted: " + url);
               ((Function0)((MutableState)dispatcher.data).getValue()).invoke();
            }
         }
      }

   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Only main-frame failures are reported; errors for subresources such as images are ignored.
      if (request != null && request.isForMainFrame()) {
         int errorCode;
         if (error != null) {
            errorCode = error.getErrorCode();
         } else {
            errorCode = -1;
         }

         CharSequence desc;
         String description;
         label41: {
            // Falls back to "Unknown error" when the error, its description, or that description's
            // string is null.
            if (error != null) {
               desc = error.getDescription();
               if (desc != null) {
                  description = desc.toString();
                  if (description != null) {
                     break label41;
                  }
               }
            }

            description = "Unknown error";
         }

         Uri requestUrl = request.getUrl();
         if (requestUrl != null) {
            desc = requestUrl.toString();
         } else {
            desc = null;
         }

         Logger3.error("WebViewNavigation", "WebView error: " + errorCode + ", " + description + ", url=" + desc);
         CallDispatcher dispatcher = ((NavigationCallbacksHolder)this.navigationHost.linkRouter.target).callbacks;
         // The error callback receives the code, or -1 when no error object came, and the
         // description.
         if (dispatcher != null) {
            ((Function2)((MutableState)dispatcher.config).getValue()).invoke(errorCode, description);
         }
      }

   }

   /**
    * Per the WebView API, returning true means the app handled the renderer's exit. Returning
    * false leaves the app to crash or be killed along with the renderer.
    */
   @Override
   public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
      boolean recovered;
      recover: {
         WebViewNavigator navigator = this.navigationHost;
         boolean didCrash = detail.didCrash();
         int priorityAtExit = detail.rendererPriorityAtExit();
         String url = webView.getUrl();
         PackageInfo packageInfo = WebViewPackages.getCurrentPackage(navigator.activity);
         // The WebView version appears in the log only; it stays "unknown" when the package or its
         // versionName is missing.
         String ver = "unknown";
         String versionName = ver;
         if (packageInfo != null) {
            String infoVersion = packageInfo.versionName;
            versionName = ver;
            if (infoVersion != null) {
               versionName = infoVersion;
            }
         }

         String msg = "WebView renderer gone, didCrash=" + didCrash + ", rendererPriorityAtExit=" + priorityAtExit + ", webViewVersion=" + versionName + ", url=" + url;
         // A real crash is logged as an error, while a renderer the system killed is logged as a
         // warning.
         if (didCrash) {
            Logger3.error("WebViewNavigation", msg);
         } else {
            Logger3.warn("WebViewNavigation", msg);
         }

         CallDispatcher dispatcher = ((NavigationCallbacksHolder)navigator.linkRouter.target).callbacks;
         if (dispatcher != null) {
            // The recovery callback gets the dead view and its last URL before teardown, so it can
            // build a replacement.
            Logger3.warn("HomeScreen", "Recover WebView after renderer gone, didCrash=" + didCrash + ", rendererPriorityAtExit=" + priorityAtExit + ", url=" + url);
            ((Function2)((MutableState)dispatcher.state).getValue()).invoke(webView, url);
            recovered = true;
         } else {
            recovered = false;
         }

         // Without a dispatcher, the view is left as it is and false is returned.
         if (!recovered) {
            break recover;
         }

         // Order matters: the view is removed from the registry and detached from its parent
         // before destroy, so no holder keeps the destroyed view.
         WebViewRegistry.unregister(webView);
         ViewParent parent = webView.getParent();
         ViewGroup group;
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         if (group != null) {
            group.removeView(webView);
         }

         webView.removeAllViews();
         webView.destroy();
      }

      return recovered;
   }

   /**
    * Returning null lets the WebView load the request normally.
    */
   @Override
   public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
      try {
         WebViewNavigator navigationHost = this.navigationHost;
         String requestUrl = request.getUrl().toString();
         String requestHost = request.getUrl().getHost();
         // Requests to non-whitelisted hosts skip both the local-file endpoint and the bridge.
         if (!UrlUtils.isWhitelistedHost(requestHost)) {
            Logger3.debug("WebViewNavigation", "Skip request interception for host: " + requestHost + ", url=" + requestUrl);
            return null;
         }
         ContextHolder offlineStorage = navigationHost.offlineStorage;
         WebResourceResponse response = null;
         Uri url = request.getUrl();
         // The local-file endpoint answers only for https, the workspace host or any subdomain of
         // it, and paths beginning with /ipc/localfile.
         if (StringUtils2.areEqual(url.getScheme(), "https")) {
            String host = url.getHost();
            if (StringUtils2.areEqual(host, "workspace.example") || host != null && StringExtensions.endsWith(host, ".workspace.example", false)) {
               String path = url.getPath();
               if (path != null && StringExtensions.startsWith(path, "/ipc/localfile", false)) {
                  // A longer path such as /ipc/localfile/x is answered with 404 instead of being
                  // passed on to the bridge.
                  if (!StringUtils2.areEqual(url.getPath(), "/ipc/localfile")) {
                     response = ContextHolder.errorResponse(404, "Not Found");
                  } else if (!StringExtensions.equals(request.getMethod(), "POST", true)) {
                     response = ContextHolder.errorResponse(405, "Method Not Allowed");
                  } else {
                     // The request body travels in an x-request-body header, matched ignoring
                     // case; the first matching header is used.
                     Iterator headerIterator = ((Iterable)request.getRequestHeaders().entrySet()).iterator();
                     Map.Entry bodyHeader;
                     while(true) {
                        boolean hasNext = headerIterator.hasNext();
                        bodyHeader = null;
                        if (!hasNext) {
                           break;
                        }

                        Object header = headerIterator.next();
                        if (StringExtensions.equals((String)((Map.Entry)header).getKey(), "x-request-body", true)) {
                           bodyHeader = (Map.Entry)header;
                           break;
                        }
                     }

                     String encodedBody = null;
                     if (bodyHeader != null) {
                        encodedBody = (String)bodyHeader.getValue();
                     }

                     if (encodedBody == null) {
                        response = ContextHolder.errorResponse(400, "Bad Request");
                     } else {
                        Object pathResult;
                        try {
                           // The header holds Base64 text of UTF-8 JSON with a "path" string. Bad
                           // Base64, bad JSON or a missing path all become null and give 400.
                           byte[] data = Base64.decode(encodedBody, 0);
                           Charset charset = Charsets.UTF_8;
                           String dataString = new String(data, charset);
                           JSONObject jsonObject = new JSONObject(dataString);
                           pathResult = jsonObject.getString("path");
                        } catch (Throwable e) {
                           pathResult = new Failure(e);
                        }

                        String localfileName = (String)(pathResult instanceof Failure ? null : pathResult);
                        if (localfileName == null) {
                           response = ContextHolder.errorResponse(400, "Bad Request");
                        } else {
                           Object rootResult;
                           try {
                              // The storage root is canonicalized so it can be compared with the
                              // canonical target path.
                              rootResult = ((File)offlineStorage.values).getCanonicalFile();
                           } catch (Throwable e) {
                              rootResult = new Failure(e);
                           }

                           File rootDir = (File)(rootResult instanceof Failure ? null : rootResult);
                           if (rootDir == null) {
                              response = ContextHolder.errorResponse(500, "Internal Error");
                           } else {
                              Object targetResult;
                              try {
                                 // Canonicalization removes "." and ".." segments and resolves
                                 // symlinks; a relative path resolves against the process working
                                 // directory.
                                 targetResult = new File(localfileName).getCanonicalFile();
                              } catch (Throwable e) {
                                 targetResult = new Failure(e);
                              }

                              File targetFile = (File)(targetResult instanceof Failure ? null : targetResult);
                              if (targetFile == null) {
                                 response = ContextHolder.errorResponse(400, "Bad Request");
                              } else if (!targetFile.toPath().startsWith(rootDir.toPath())) {
                                 response = ContextHolder.errorResponse(403, "Forbidden");
                              } else if (!targetFile.isFile()) {
                                 response = ContextHolder.errorResponse(404, "Not Found");
                              } else {
                                 // The MIME type comes from the lower-cased extension, falling
                                 // back to application/octet-stream. Content-Length is the file's
                                 // size, and the opened stream is handed to the WebView.
                                 String fileExtension = FileNames.extension(targetFile);
                                 Locale defaultLocale = Locale.US;
                                 String lowercaseExt = fileExtension.toLowerCase(defaultLocale);
                                 MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                                 String mimeType = mimeTypeMap.getMimeTypeFromExtension(lowercaseExt);
                                 String safeMimeType = mimeType != null ? mimeType : "application/octet-stream";
                                 response = new WebResourceResponse(safeMimeType, null, 200, "OK",
                                    Objects.requireNonNull(Collections.singletonMap("Content-Length",
                                        String.valueOf(targetFile.length()))), new FileInputStream(targetFile));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // The bridge is asked only when the endpoint produced nothing; an error response from the
         // endpoint is returned as it is. A bridge exception is logged and the request falls
         // through to a null response.
         if (response == null) {
            WebResourceResponse bridgeResponse = null;
            try {
               bridgeResponse = LongOfflineWrapper.Companion.handleRequestInterception(request, requestUrl, webView);
            } catch (Exception e) {
               Logger3.errorWithCause("WebViewNavigation", "Request interception error: " + requestUrl, e);
            }
            if (bridgeResponse != null) {
               response = bridgeResponse;
            }
         }
         return response;
      } catch (Throwable thrown) {
         // Checked exceptions, such as FileNotFoundException from opening the file, are rethrown
         // unwrapped; the throw keyword only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
      // Subframe navigations are never overridden. A null request or URL gives false, and
      // main-frame URLs are decided by the navigator.
      if (request != null && !request.isForMainFrame()) {
         return false;
      } else {
         Uri uri;
         if (request != null) {
            uri = request.getUrl();
         } else {
            uri = null;
         }

         return uri != null ? this.navigationHost.handleUrlLoading(webView, uri) : false;
      }
   }

   // Rethrows checked exceptions (such as from FileInputStream) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
      throw (T) thrown;
   }
}
