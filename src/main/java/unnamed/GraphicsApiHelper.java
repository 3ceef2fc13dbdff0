/*
 * Static wrappers that forward to newer Android graphics, shortcut, window-inset and typeface APIs
 * without changing their arguments, and factories for RenderNodes with fixed debug names.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.view.WindowInsets;

public abstract class GraphicsApiHelper {

    public static void disableLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Places the node at the origin with the given width and height; setLayerNodeSize below does
     * exactly the same.
     */
    public static void setNodeSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setLayerNodeSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setSpotShadow(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void setFallbackFamily(Typeface.CustomFallbackBuilder builder, String familyName) {
        builder.setSystemFallback(familyName);
    }

    /**
     * The string is only the node's debug name, and each call returns a fresh node, so callers own
     * and reuse what they get.
     */
    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static RenderNode createShadowLayerNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static RenderNode createMainLayerNode() {
        return new RenderNode("OffscreenLayer.main");
    }
}
