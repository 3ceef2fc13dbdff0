package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies a progress bar's fraction. */
public final class ProgressSupplier implements Function0 {
    private final Float progress;

    public ProgressSupplier(int kind, Float progress) {
        this.progress = progress;
    }

    @Override
    public Object invoke() {
        return progress;
    }
}
