// Stands in for Compose foundation's text measure policy: a says whether text-range children are measured.
package unnamed;

import kotlin.jvm.functions.Function0;

public class TextMeasurePolicy {
    public final Function0 a;

    public TextMeasurePolicy(Function0 a) {
        this.a = a;
    }
}
