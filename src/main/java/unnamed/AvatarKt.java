package unnamed;

import androidx.compose.runtime.Composer;

/** The round avatar under the account list's name: AvatarImages.avatar. */
public final class AvatarKt {
    private AvatarKt() {
    }

    public static void Avatar(Object model, String name, Modifier modifier, float size, Composer composer, int changed, int defaults) {
        AvatarImages.avatar(model, name, modifier, size, composer, changed, defaults);
    }
}
