package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Small blocks of the update dialog. 9: the release-note row's semantics (merged, nothing added);
 * 10: the progress bar's stop indicator (none drawn); 11: a release-note line trimmed;
 * 12: whether a line is not blank.
 */
public final class SharedLambda implements Function1 {
    private final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 11:
                return StringsKt.trim((CharSequence) value).toString();
            case 12:
                return !StringsKt.isBlank((CharSequence) value);
            default:
                return Unit.INSTANCE;
        }
    }
}
