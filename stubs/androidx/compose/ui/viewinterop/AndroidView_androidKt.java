package androidx.compose.ui.viewinterop;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.RootModifier;
import unnamed.UiNode;
import unnamed.UiNodeCompanion;
import unnamed.Updater;

/**
 * Stand-in for the shrunk AndroidView facade of Compose UI: the view is made once by factory with
 * the local context, update runs on each composition, and a node in place holds the view (UiNode.view).
 */
public abstract class AndroidView_androidKt {
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1783766393);
        Object view = composer.rememberedValue();
        if (view == Composer.Companion.getEmpty()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            view = factory.invoke(context);
            composer.updateRememberedValue(view);
        }
        if (update != null) {
            update.invoke(view);
        }
        UiNodeCompanion.startNode(composer, new MeasurePolicy("AndroidView", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
        Updater.set(composer, (Function2) (node, held) -> {
            ((UiNode) node).view = held;
            return Unit.INSTANCE;
        }, view);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
