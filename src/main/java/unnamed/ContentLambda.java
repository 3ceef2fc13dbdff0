/*
 * A two-argument Compose content function whose behavior is picked by kind. Kinds 0 and 1 pass the
 * stored content function to ViewGroupCompat.content or LoginScreenKt.BackButtonBar. Any other
 * kind renders a Card around it, titled with the theme_title string. The constructors set kind and
 * content once, and invoke only reads them.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; the single-argument constructor always sets 2, which reaches
     * the default branch.
     */
    public final int kind;
    public final Function0 content;

    public ContentLambda(Function0 slotFn) {
        this.kind = 2;
        this.content = slotFn;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ViewGroupCompat.content(this.content, composer, ViewGroupCompat.key(7));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                LoginScreenKt.BackButtonBar(this.content, composer, ViewGroupCompat.key(1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Passes whether the low two flag bits differ from 2, with bit 0 as the force bit.
                // Flags 2 lets the composer skip to the group end, and flags 3 or 0 makes it
                // render.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String stringResource = StringResources.get(R.string.theme_title, composer);
                    ComposableLambda elevation = ColorUtils.elevation;
                    CollectionArrays.Card(stringResource, this.content, elevation, null, composer, 3072, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** An activity's content: the activity's finish is the block's close action. */
    public ContentLambda(android.app.Activity activity, int kind) {
        this.kind = kind;
        this.content = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
    }

    public ContentLambda(int marker, int kind, Function0 slotFn) {
        this.kind = kind;
        this.content = slotFn;
    }
}
