/*
 * Provides a one-argument Kotlin lambda base whose constructor ignores the owner passed in.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class FunctionLambda extends Lambda {
    public FunctionLambda(Object owner) {
        super(1);
    }
}
