// Stands in for Compose foundation's text measure policy: whether text-range children are measured.
package unnamed;

import kotlin.jvm.functions.Function0;

public class TextMeasurePolicy {
    public final Function0 shouldMeasureLinks;

    public TextMeasurePolicy(Function0 shouldMeasureLinks) {
        this.shouldMeasureLinks = shouldMeasureLinks;
    }
}
