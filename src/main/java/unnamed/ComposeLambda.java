/*
 * Stores five captured arguments and a changed mask and, when invoked with a Composer and an
 * Integer, calls one of seven composable functions chosen by caseIndex, casting the slots to that
 * function's parameter types. Every case forwards changed with its lowest bit set through
 * ComposeUtils.updateChangedFlags. The three typed constructors fix cases 0, 1 and 4 and place
 * each argument in the slot its case reads; cases 2, 3, 5 and the default are reachable only
 * through the general constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda implements BinaryFunction {
    /**
     * Slot meanings depend on caseIndex; a mismatched type surfaces as ClassCastException only
     * when invoke runs.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Change mask captured at construction; invoke always forwards it with bit 0 set.
     */
    public final int changed;
    /**
     * Selects the branch in invoke; 0 to 5 have dedicated cases and any other value falls to the
     * default.
     */
    public final int caseIndex;

    public ComposeLambda(Object arg0, Object arg1, Object arg2,
                         Object arg3, Object arg4, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    /**
     * Case 0: onCancel goes into arg2 and confirmText into arg1, matching the slots case 0 reads
     * them from.
     */
    public ComposeLambda(String title, Function0 onCancel, String confirmText,
                         Function0 onConfirm, Modifier modifier, int changed) {
        this.caseIndex = 0;
        this.arg0 = title;
        this.arg2 = onCancel;
        this.arg1 = confirmText;
        this.arg3 = onConfirm;
        this.arg4 = modifier;
        this.changed = changed;
    }

    /**
     * Case 1: onClick sits in arg2 and content in arg3.
     */
    public ComposeLambda(String text, ButtonColors colors, Modifier modifier,
                         ThreeArgFunction content, Function0 onClick, int changed) {
        this.caseIndex = 1;
        this.arg0 = text;
        this.arg1 = colors;
        this.arg4 = modifier;
        this.arg3 = content;
        this.arg2 = onClick;
        this.changed = changed;
    }

    /**
     * Case 4: modifier is kept as a plain Object in arg4.
     */
    public ComposeLambda(String title, Object modifier, String confirmText,
                         Function0 onConfirm, Function0 onCancel, int changed) {
        this.caseIndex = 4;
        this.arg0 = title;
        this.arg4 = modifier;
        this.arg1 = confirmText;
        this.arg2 = onConfirm;
        this.arg3 = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                String title = (String)arg0;
                Function0 onCancel = (Function0)arg2;
                String confirmText = (String)arg1;
                Function0 onConfirm = (Function0)arg3;
                Modifier modifier = (Modifier)arg4;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                // changed | 1 sets the lowest bit, so a captured mask of 6 is forwarded as 7
                // before updateChangedFlags.
                DialogContent.ConfirmDialog(title, onCancel, confirmText, onConfirm, modifier, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String arg0 = (String)this.arg0;
                ButtonColors arg1 = (ButtonColors)this.arg1;
                Modifier arg4 = (Modifier)this.arg4;
                ThreeArgFunction arg3 = (ThreeArgFunction)this.arg3;
                Function0 arg2 = (Function0)this.arg2;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                DialogLayout.DialogButton(arg0, arg1, arg4, arg3, arg2, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ImageSource arg0 = (ImageSource)this.arg0;
                Context arg1 = (Context)this.arg1;
                Icon arg2 = (Icon)this.arg2;
                NavigationAction arg3 = (NavigationAction)this.arg3;
                Alignment arg4 = (Alignment)this.arg4;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                Closeables.ImageContent(arg0, arg1, arg2, arg3, arg4, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ColorScheme arg0 = (ColorScheme)this.arg0;
                ThemeExtras arg1 = (ThemeExtras)this.arg1;
                Shapes arg2 = (Shapes)this.arg2;
                ThemeTypography arg3 = (ThemeTypography)this.arg3;
                ContentLambda arg4 = (ContentLambda)this.arg4;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                ContentContainer.provideTheme(arg0, arg1, arg2, arg3, arg4, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                String title = (String)arg0;
                String confirmText = (String)arg1;
                Function0 onConfirm = (Function0)arg2;
                Function0 onCancel = (Function0)arg3;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                // arg4 is forwarded without a cast, matching the Object-typed modifier of the
                // case-4 constructor.
                BaseBreakIterator.TextDialog(title, this.arg4, confirmText, onConfirm, onCancel, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ThemeMode palette = (ThemeMode)arg0;
                AppTheme themeColors = (AppTheme)arg1;
                Function0 onBack = (Function0)arg2;
                Function1 onThemeClick = (Function1)arg3;
                Modifier modifier = (Modifier)arg4;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                ThemeUiKt.ThemePreferenceContent(palette, themeColors, onBack, onThemeClick, modifier, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Handles caseIndex 6 and any value outside 0 to 5, including negatives.
            default: {
                Controller controller = (Controller)arg0;
                AnimationState animationState = (AnimationState)arg1;
                Float startY = (Float)arg2;
                Float endY = (Float)arg3;
                MutableFloatState alpha = (MutableFloatState)arg4;
                Composer c = (Composer)p1;
                ((Integer)p2).intValue();
                AnimationEffects.AnimatedTransition(controller, animationState, startY, endY, alpha, c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
