/*
 * Decides how links inside the app's WebView are handled: kept in the view, reloaded with office
 * query parameters, or sent outside through the external opener. handleUrlLoading is the entry
 * point and returns true when it has handled the URL itself and false when the WebView should load
 * it normally; before replacing a page with a normalized note URL it records the current URL in
 * backStack. resolveFileId separately maps a redirect link to a file id using the router's cached
 * mapping and then an offline lookup.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.util.List;
import java.util.Set;
import kotlin.Result.Failure;
import okhttp3.HttpUrl;

public final class WebViewNavigator {
    public final BackStackList backStack;
    public final AppActivity activity;
    public final NoteLinkRouter noteRouter;
    public final ContextHolder offlineStorage;
    public final FileChooserHandler externalOpener;
    public final LinkRouter linkRouter;

    public WebViewNavigator(AppActivity activity, LinkRouter linkRouter, FileChooserHandler externalOpener) {
        this.activity = activity;
        this.linkRouter = linkRouter;
        this.externalOpener = externalOpener;
        this.noteRouter = new NoteLinkRouter();
        Object sLock = PendingShareStore.LOCK;
        // Offline storage is rooted at the activity's files directory.
        this.offlineStorage = new ContextHolder(StorageDir.storageFor(activity).filesDir);
        this.backStack = new BackStackList();
    }

    // Adds the office_type and offlineSdkVersion query parameters when they are missing.
    public static String normalizeOfficeUri(Uri uri) {
        String url = uri.toString();
        url.getClass();
        if (!StringUtils.isBlank(url)) {
            HttpUrl urlHttp = null;
            try {
                // okhttp throws IllegalArgumentException for input it cannot parse as an http or
                // https URL; such input is returned unchanged.
                urlHttp = HttpUrl.get(url);
            } catch (IllegalArgumentException e) {
            }
            if (urlHttp != null) {
                HttpUrl.Builder builder = urlHttp.newBuilder();
                if (urlHttp.queryParameter("office_type") == null) {
                    builder.addQueryParameter("office_type", "n");
                }
                if (urlHttp.queryParameter("offlineSdkVersion") == null) {
                    builder.addQueryParameter("offlineSdkVersion", "android");
                }
                // Example: a URL whose query is id=1 ends with
                // id=1&office_type=n&offlineSdkVersion=android, while one that already carries
                // both parameters gets nothing added.
                url = builder.build().toString();
            }
        }
        return url;
    }

    public final void openExternal(Uri uri) {
        String scheme = uri.getScheme();
        Set ignoredSchemes = UrlUtils.ignoredSchemes;
        // Only http and https, compared case-insensitively, reach the external opener; any other
        // scheme is logged and dropped.
        if (!StringExtensions.textEquals(scheme, "http", true) && !StringExtensions.textEquals(scheme, "https", true)) {
            Logger3.warn("WebViewNavigation", "Ignoring unsupported external scheme: " + uri.getScheme());
            return;
        }
        String url = uri.toString();
        url.getClass();
        this.externalOpener.invoke(url);
    }

    public final void pushBackStack(WebView view) {
        String currentUrl = view != null ? view.getUrl() : null;
        // A null view, a null URL or a blank URL pushes nothing.
        if (currentUrl != null && !StringUtils.isBlank(currentUrl)) {
            BackStackList deque = this.backStack;
            deque.addLast(currentUrl);
            Logger3.debug("WebViewNavigation", "Pushed to back stack: " + currentUrl + " (depth=" + deque.size + ")");
        }
    }

    public final String resolveFileId(String url) {
        url.getClass();
        NoteLinkRouter router = this.noteRouter;
        router.getClass();
        Object uri;
        try {
            uri = Uri.parse(url);
        } catch (Throwable th) {
            uri = new Failure(th);
        }
        boolean failed = uri instanceof Failure;
        Uri rUri = failed ? null : (Uri) uri;
        String linkId = null;

        // For a redirect path the link id is the second path segment, so segments [a, xyz] give
        // xyz; a missing or empty segment leaves no id.
        if (rUri != null && UrlUtils.isRedirectPath(rUri)) {
            List<String> segments = rUri.getPathSegments();
            segments.getClass();
            String seg = CollectionUtils.getOrNull(segments, 1);
            if (seg == null || seg.length() <= 0) {
                seg = null;
            }
            linkId = seg;
        }

        String fileId = null;
        if (linkId != null) {
            LinkMapping cached = router.cachedLink;
            // The cached mapping wins only with a non-empty file id and the same link id;
            // otherwise the offline lookup runs, and an empty result comes back as null.
            if (cached != null && cached.fileId.length() > 0 && cached.linkId.equals(linkId)) {
                return cached.fileId;
            }
            String dbLookup = LongOfflineWrapper.Companion.getFileIdByLinkId(linkId);
            if (dbLookup != null && dbLookup.length() > 0) {
                fileId = dbLookup;
            }
        }
        return fileId;
    }

    public final boolean handleUrlLoading(WebView webView, Uri uri) {
        String str;
        Logger3.debug("WebViewNavigation", "shouldOverrideUrlLoading: " + uri);
        Set ignoredSchemes = UrlUtils.ignoredSchemes;
        String path = uri.getPath();
        String str2 = null;
        // Any path starting with /office/link counts as a link page; its non-blank target query
        // parameter becomes the URL to route.
        if (path != null && (path.equals("/office/link") || StringExtensions.startsWithText(path, "/office/link", false))) {
            String s2 = uri.getQueryParameter("target");
            if (s2 != null && !StringUtils.isBlank(s2)) {
                str2 = s2;
            }
            str = str2;
        } else {
            str = null;
        }

        String scheme = uri.getScheme();
        // Null or ignored schemes go back to the WebView, even for a link page that carried a
        // target.
        if (scheme == null || UrlUtils.ignoredSchemes.contains(scheme)) {
            return false;
        }
        NoteLinkRouter router = this.noteRouter;
        if (str != null) {
            Uri target = Uri.parse(str);
            Logger3.debug("WebViewNavigation", "Intercepted link page, routing target: ".concat(str));
            // Login targets load inside the WebView and are not pushed onto backStack.
            if (LoginUrlChecker.isAccountLoginUri(target)) {
                Logger3.debug("WebViewNavigation", "Account login flow target, keeping in WebView: " + target.getHost() + target.getPath());
                if (webView != null) {
                    webView.loadUrl(target.toString());
                    return true;
                }
                return true;
            } else if (router.isNoteDocument(target)) {
                String officeUrl = normalizeOfficeUri(target);
                pushBackStack(webView);
                if (webView == null) {
                    return true;
                }
                webView.loadUrl(officeUrl);
                return true;
            } else {
                openExternal(target);
                return true;
            }
        } else if (LoginUrlChecker.isAccountLoginUri(uri)) {
            Logger3.debug("WebViewNavigation", "Account login flow, keeping in WebView: " + uri.getHost() + uri.getPath());
            return false;
        } else if (!UrlUtils.isWhitelistedHost(uri.getHost())) {
            openExternal(uri);
            return true;
        } else if (router.isNoteDocument(uri)) {
            String normalized = normalizeOfficeUri(uri);
            // Already normalized note URLs return false and load normally; only a URL that gained
            // parameters is pushed and reloaded.
            if (normalized.equals(uri.toString())) {
                return false;
            }
            pushBackStack(webView);
            if (webView == null) {
                return true;
            }
            webView.loadUrl(normalized);
            return true;
        } else {
            Logger3.debug("WebViewNavigation", "Routing non-note document: " + uri);
            openExternal(uri);
            return true;
        }
    }
}
