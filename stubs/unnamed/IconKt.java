package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for material3's Icon: a leaf node holding the icon and its description.
 */
public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Icon", null, icon), modifier, contentDescription);
    }
}
