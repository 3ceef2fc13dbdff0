package unnamed;

import kotlin.text.StringsKt;

public final class TextTrimmer {

    public static String trimIndent(String s) {
        return StringsKt.trimIndent(s);
    }
}
