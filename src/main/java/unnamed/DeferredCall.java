/*
 * Holds the eight arguments of one KotlinClassHolder.render call, so that call can be made again
 * later from a two-argument function that is given a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DeferredCall implements BinaryFunction {
    public final OffsetProvider source;
    public final boolean enabled;

    public final TextDirectionSetting options;
    public final boolean reversed;
    public final long duration;
    public final float ratio;

    public final Modifier style;
    public final int flags;

    public DeferredCall(OffsetProvider source, boolean enabled, TextDirectionSetting options, boolean reversed, long duration, float ratio, Modifier style, int flags) {
        this.source = source;
        this.enabled = enabled;
        this.options = options;
        this.reversed = reversed;
        this.duration = duration;
        this.ratio = ratio;
        this.style = style;
        this.flags = flags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The stored flags are passed with bit 1 forced on, through
        // ComposeUtils.updateChangedFlags, rather than using the caller's changed value.
        KotlinClassHolder.render(this.source, this.enabled, this.options, this.reversed, this.duration, this.ratio, this.style, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
