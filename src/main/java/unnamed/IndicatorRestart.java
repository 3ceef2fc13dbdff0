/*
 * Restart lambda that stores the arguments of one Indicators.Indicator call and replays them when
 * invoked with a Composer. The changed value passed in is unboxed but not used. Instead, the
 * stored flagsA is reused with its low bit set, the bit that shouldExecute receives as its second
 * argument in PrivacyDialogs. flagsB is passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class IndicatorRestart implements BinaryFunction {

    public final Modifier modifier;

    public final long colorValue;

    public final float alphaValue;

    public final long secondColorValue;

    public final int flagsA;

    public final int styleIndex;

    public final float fontScale;

    public final int flagsB;

    public IndicatorRestart(Modifier modifier, long colorA, float alpha, long colorB, int style, float scale, int flags1, int flags2) {
        this.modifier = modifier;
        this.colorValue = colorA;
        this.alphaValue = alpha;
        this.secondColorValue = colorB;
        this.styleIndex = style;
        this.fontScale = scale;
        this.flagsA = flags1;
        this.flagsB = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Indicators.Indicator(this.modifier, this.colorValue, this.alphaValue, this.secondColorValue, this.styleIndex, this.fontScale, composer, ComposeUtils.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
