/*
 * Builds one ComposableLambda at class load, wrapping ColorSchemes.LIGHT, and shares it through
 * the static DEFAULT field.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultSettings {

    public static final ComposableLambda DEFAULT;

    static {
        ColorSchemes scheme = ColorSchemes.LIGHT;
        DEFAULT = new ComposableLambdaImpl(-91331245, false, scheme);
    }
}
