package unnamed;

import kotlin.jvm.functions.Function0;

/** Default of a composition local; kind 12 (the text layout executor) has none. */
public final class DefaultsLambda implements Function0 {
    public final int kind;

    public DefaultsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
