package unnamed;

import androidx.compose.runtime.Composer;

/** A round avatar: the image model when there is one (a blank URL is none), otherwise the name's first letter. */
public final class AvatarImages {
    private AvatarImages() {
    }

    public static void avatar(Object model, String name, Modifier modifier, float size, Composer composer, int changed, int defaults) {
        if (model == null || model instanceof String && ((String) model).isBlank()) {
            AppUiUtils.AvatarInitial(name, (int) (size > 0 ? size : 40), composer, 0);
            return;
        }
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Image", null, null), modifier != null ? modifier : RootModifier.INSTANCE, String.valueOf(model));
    }
}
