/*
 * Static pass-throughs to RenderNode's ambient and spot shadow color getters and setters. Colors
 * are ARGB ints, handed over unchanged in both directions.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class ShadowColors {
    public static int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }
    public static int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }
    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }
    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
