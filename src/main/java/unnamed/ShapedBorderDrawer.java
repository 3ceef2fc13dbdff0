/*
 * Repeats one BorderComposables.drawBorder call each time it is invoked with a Composer, using the
 * arguments captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class ShapedBorderDrawer implements BinaryFunction {
    public final BorderState $borderModel;
    public final Modifier $borderStrokeStyle;
    public final float $borderWidth;
    public final TaskFactory $shapeProvider;
    public final long $brushStrokeColor;
    public final long $brushColorOpacity;
    public final ComposableLambda $viewInteraction;
    public final int $wrapManager;

    public ShapedBorderDrawer(BorderState borderState, Modifier modifier2, float borderWidth, TaskFactory taskFactory, long brushStrokeColor, long brushColorOpacity, ComposableLambda tonalElevation, int wrapManager) {
        this.$borderModel = borderState;
        this.$borderStrokeStyle = modifier2;
        this.$borderWidth = borderWidth;
        this.$shapeProvider = taskFactory;
        this.$brushStrokeColor = brushStrokeColor;
        this.$brushColorOpacity = brushColorOpacity;
        this.$viewInteraction = tonalElevation;
        this.$wrapManager = wrapManager;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument must be an Integer but its value is unused; the flags come from the
        // captured wrapManager instead. OR-ing in 1 sets its lowest bit before
        // ComposeUtils.updateChangedFlags runs, so a captured 6 becomes 7.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$wrapManager | 1);
        BorderComposables.drawBorder(this.$borderModel, this.$borderStrokeStyle, this.$borderWidth, this.$shapeProvider, this.$brushStrokeColor, this.$brushColorOpacity, this.$viewInteraction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
