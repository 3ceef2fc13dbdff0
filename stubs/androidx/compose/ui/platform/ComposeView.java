package androidx.compose.ui.platform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;

import unnamed.ScreenDensity;
import unnamed.ServiceKey;
import unnamed.UiApplier;
import unnamed.UiNode;
import unnamed.WindowSizeInfo;

/**
 * Stand-in for Compose UI's ComposeView: a view that hosts one composition over the real
 * runtime. Composition and recomposition run on the main looper; the result is a UiNode tree
 * that a run can read (root) and click, and that onDraw lists as lines of text.
 */
public class ComposeView extends View {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Recomposer recomposer;

    private final UiNode root = new UiNode();
    private Composition composition;

    public ComposeView(Context context) {
        super(context);
    }

    public final UiNode getRoot() {
        return root;
    }

    public final void setContent(Function2 content) {
        if (composition == null) {
            composition = CompositionKt.Composition(new UiApplier(root), recomposer());
        }
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ProvidedValue[] locals = {
                AndroidCompositionLocals_androidKt.getLocalContext().provides(context),
                AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(context.getResources().getConfiguration()),
                AndroidCompositionLocals_androidKt.getLocalResources().provides(context.getResources()),
                ServiceKey.DENSITY.provides(new ScreenDensity(metrics.density, context.getResources().getConfiguration().fontScale)),
                ServiceKey.WINDOW_INFO.provides(new WindowSizeInfo(metrics.widthPixels, metrics.heightPixels)),
        };
        composition.setContent((Function2) new ComposableLambdaImpl(-1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(locals, content, composer, 0);
            return Unit.INSTANCE;
        }));
        invalidate();
    }

    public final void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    /**
     * Compose's default strategy: the composition is disposed when the view leaves its window (once
     * the window's views are all detached, since disposing may take views out of it).
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MAIN.post(this::disposeComposition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(32f);
        float y = 48f;
        for (String line : root.texts()) {
            canvas.drawText(line, 24f, y, paint);
            y += 44f;
        }
    }

    /** One recomposer for the process, driven by frames posted to the main looper. */
    private static Recomposer recomposer() {
        if (recomposer == null) {
            BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
            clock[0] = new BroadcastFrameClock(() -> {
                MAIN.post(() -> clock[0].sendFrame(System.nanoTime()));
                return Unit.INSTANCE;
            });
            CoroutineContext context = ExecutorsKt.from(MAIN::post).plus(clock[0]);
            Recomposer created = new Recomposer(context);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (scope, continuation) -> created.runRecomposeAndApplyChanges(continuation));
            AtomicBoolean pending = new AtomicBoolean();
            Snapshot.Companion.registerGlobalWriteObserver(changed -> {
                if (pending.compareAndSet(false, true)) {
                    MAIN.post(() -> {
                        pending.set(false);
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return Unit.INSTANCE;
            });
            recomposer = created;
        }
        return recomposer;
    }
}
