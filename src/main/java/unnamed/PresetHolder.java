/*
 * Holds one shared ComposableLambda, DEFAULT, that wraps PresetLambda.DEFAULT_CONTENT untracked
 * under a fixed group key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PresetHolder {
    public static final ComposableLambda DEFAULT;

    public PresetHolder(){

    }

    static {
        PresetLambda base = PresetLambda.DEFAULT_CONTENT;
        DEFAULT = new ComposableLambdaImpl(210148896, false, base);
    }
}
