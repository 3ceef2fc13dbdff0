package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stand-in for Compose UI's string resources (stringResource): reads the string from the
 * resources of the context the composition provides.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String get(int id, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getString(id);
    }

    public static String format(int id, Object[] args, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getString(id, args);
    }
}
