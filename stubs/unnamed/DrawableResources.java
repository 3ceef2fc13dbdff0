package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose UI's painterResource: a Painter naming the drawable.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return new Painter(id);
    }
}
