/*
 * Supplies the kotlinx.serialization serializer for OnlineWebView through its companion object.
 */
package cn.norvavio.ainote.navigation;

import kotlinx.serialization.KSerializer;

public final class OnlineWebViewSerializer {
    public final KSerializer serializer() {
        return OnlineWebView.Companion.serializer();
    }
}
