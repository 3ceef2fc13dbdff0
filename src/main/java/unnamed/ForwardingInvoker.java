/*
 * Captures the arguments of one Lists.render call so it can be replayed later as a two-argument
 * function that takes a Composer and an Integer. invoke uses the Integer only for a null check. It
 * recomputes both changed-flag words through SpanUtils.updateChangedFlags and forwards every
 * captured value in the same positional order the constructor received them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.Unit;

public final class ForwardingInvoker implements BinaryFunction {
    public final EncodedPair $content;
    public final int $flags;
    public final int $groupId;
    public final boolean $isSelected;
    public final int $key;
    public final Map $recycledFlags;
    public final Function1 $selectedChanged;
    public final Modifier $shape;
    public final TextSpans $spans;
    public final int $updateFlags;
    public final int $valueAnimator;

    /**
     * Each argument is stored in the slot that invoke passes to Lists.render at the same position,
     * so keep both orders in step when the signature changes.
     */
    public ForwardingInvoker(EncodedPair encodedPair, Modifier shapeA, TextSpans spans, Function1 selectedChanged, int overrideFlags, boolean isSelected, int flags, int recycledFlags, Map map, int valueAnimator, int updateFlags) {
        this.$content = encodedPair;
        this.$shape = shapeA;
        this.$spans = spans;
        this.$selectedChanged = selectedChanged;
        this.$flags = overrideFlags;
        this.$isSelected = isSelected;
        this.$groupId = flags;
        this.$key = recycledFlags;
        this.$recycledFlags = map;
        this.$valueAnimator = valueAnimator;
        this.$updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // The low bit is set on the first flags word before conversion, and the second word is
        // converted unchanged.
        int intValue = SpanUtils.updateChangedFlags(this.$valueAnimator | 1);
        int updateFlags = SpanUtils.updateChangedFlags(this.$updateFlags);
        Lists.render(this.$content, this.$shape, this.$spans, this.$selectedChanged, this.$flags, this.$isSelected, this.$groupId, this.$key, this.$recycledFlags, composer, intValue, updateFlags);
        return Unit.INSTANCE;
    }
}
