/*
 * Holds one composable lambda, created once when the class loads, that wraps the single
 * DefaultContent instance without tracking.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedConfig {
    public static final ComposableLambda CONFIG;

    static {
        DefaultContent content = DefaultContent.INSTANCE;
        CONFIG = new ComposableLambdaImpl(641200809, false, content);
    }
}
