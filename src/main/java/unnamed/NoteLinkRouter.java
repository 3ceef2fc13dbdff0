package unnamed;

import android.net.Uri;

/** Tells note pages apart from other links; cachedLink is the last link id resolved to a file id. */
public final class NoteLinkRouter {
    public LinkMapping cachedLink;
    /** Told of the links routed, while a page session holds this router. */
    public Object listener;

    public final boolean isNoteDocument(Uri uri) {
        return UrlUtils.isWhitelistedHost(uri.getHost()) && UrlUtils.isRedirectPath(uri);
    }
}
