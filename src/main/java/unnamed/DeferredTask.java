/*
 * Packages one of two deferred jobs as a Runnable, chosen by kind and fed by six untyped argument
 * slots that the constructors fill. Kind 0 measures paragraph text inside a nested mutable Compose
 * snapshot within a trace section, and applies the snapshot only if measuring finishes. Kind 1
 * asks the attachment store for a saved position for the current view mode and clamps it to the
 * screen, or falls back to a right-aligned default. It then pushes the layout to the window
 * manager and shows the view.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.ranges.RangesKt;

/**
 * Kind 0 measures text in the background; kind 1 restores the floating bar's window position and shows it.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    /**
     * Their meaning depends on kind. For 0 they are style, layout direction, placeholders, text,
     * density and font resolver; for 1 they are store, context, bar state, view, layout params and
     * window manager.
     */
    public final Object arg1, arg2, arg3, arg4, arg5, arg6;

    public DeferredTask(AttachmentStore attachmentStore, Context context, BarState barState, DockInfo dockInfo, FloatBarView floatBarView, WindowManager.LayoutParams layoutParams, WindowManager windowManager) {
        this.kind = 1;
        this.arg1 = attachmentStore;
        this.arg2 = context;
        this.arg3 = barState;
        this.arg4 = floatBarView;
        this.arg5 = layoutParams;
        this.arg6 = windowManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                TextStyleSpec style = (TextStyleSpec) arg1;
                LayoutDir layoutDirection = (LayoutDir) arg2;
                List placeholders = (List) arg3;
                EncodedPair text = (EncodedPair) arg4;
                ScreenDensity density = (ScreenDensity) arg5;
                FontResolver fontResolver = (FontResolver) arg6;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot snapshot = Snapshot.Companion.getCurrent();
                    MutableSnapshot mutableSnapshot = snapshot instanceof MutableSnapshot ? (MutableSnapshot) snapshot : null;
                    // A nested mutable snapshot can only come from a mutable one, so a read-only
                    // current snapshot or a null nested result ends in IllegalStateException.
                    if (mutableSnapshot == null || (mutableSnapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // Measuring runs with the nested snapshot current, and the finally
                        // restores the previous snapshot even when measuring throws.
                        Snapshot snapshotEnter = mutableSnapshot.makeCurrent();
                        try {
                            TextStyleSpec resolvedStyle = TextStyleResolver.resolveDefaults(style, layoutDirection);
                            List items = placeholders == null ? EmptyLists.EMPTY : placeholders;
                            new ParagraphIntrinsics(text, resolvedStyle, items, density, fontResolver).measure();
                        } finally {
                            mutableSnapshot.restoreCurrent(snapshotEnter);
                        }
                    } catch (Throwable t) {
                        // On failure the nested snapshot is disposed without being applied, and
                        // the error is rethrown.
                        mutableSnapshot.dispose();
                        throw t;
                    }
                    // check throws if applying the snapshot's changes fails; dispose then releases
                    // the snapshot.
                    mutableSnapshot.apply().check();
                    mutableSnapshot.dispose();
                } finally {
                    Trace.endSection();
                }
            }
            default -> {
                AttachmentStore invoke = (AttachmentStore) arg1;
                Context context = (Context) arg2;
                BarState barState = (BarState) arg3;
                FloatBarView floatBarView = (FloatBarView) arg4;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) arg5;
                WindowManager windowManager = (WindowManager) arg6;
                ViewMode viewMode = barState.mode;
                // A null result means no saved position and selects the default placement below.
                IntTriple restored = (IntTriple) invoke.invoke(context, viewMode);
                if (restored != null) {
                    int x = ((Number) restored.first).intValue();
                    int y = ((Number) restored.second).intValue();
                    int edge = ((Number) restored.third).intValue();
                    DisplayMetrics dm = floatBarView.getContext().getResources().getDisplayMetrics();

                    int floatViewWidth = floatBarView.getWidth();
                    int screenWidth = dm.widthPixels;

                    if (viewMode == ViewMode.SUBTITLE) {
                        WindowManager.LayoutParams layoutParams2 = layoutParams;
                        // Subtitle bars stay fully on screen. The upper bound is floored at 0
                        // because coerceIn rejects a minimum above its maximum, so a 1200-pixel
                        // bar on a 1080-pixel screen gets x 0.
                        int i11 = screenWidth - floatViewWidth;
                        layoutParams2.x = RangesKt.coerceIn(x, 0, i11 < 0 ? 0 : i11);
                    } else {
                        WindowManager.LayoutParams layoutParams3 = layoutParams;
                        // Other modes may hang half off either edge: a 200-pixel bar on a
                        // 1080-pixel screen gets x between -100 and 980.
                        int halfWidth = floatViewWidth / 2;
                        layoutParams3.x = RangesKt.coerceIn(x, 0 - halfWidth, screenWidth - halfWidth);
                    }

                    int floatViewHeight = floatBarView.getHeight();
                    DragBounds dragBounds = floatBarView.dragBounds;
                    layoutParams.y = RangesKt.coerceIn(y, 0, dragBounds.clamp(floatViewHeight));

                    // Docking is reapplied only in compact mode and only when a nonzero edge was
                    // saved.
                    if (viewMode == ViewMode.COMPACT && edge != 0) {
                        floatBarView.dockHelper.dock(edge);
                    }
                    BridgeLogger.info("FloatBarWindowHost", "[show] restored position: x=" + layoutParams.x + ", y=" + layoutParams.y + ", dockedEdge=" + edge);
                } else {
                    DisplayMetrics dm2 = floatBarView.getContext().getResources().getDisplayMetrics();
                    // Default x leaves a 16 dp margin at the right. At density 2.75 the margin is
                    // 44 pixels, so a 200-pixel bar on a 1080-pixel screen sits at x 836, and y
                    // keeps its existing value.
                    int margin = (int) (dm2.density * 16.0f);
                    layoutParams.x = dm2.widthPixels - floatBarView.getWidth() - margin;
                    BridgeLogger.info("FloatBarWindowHost", "[show] default position: x=" + layoutParams.x + ", y=" + layoutParams.y);
                }

                // A failing layout update is ignored, so the bar is still made visible.
                try {
                    windowManager.updateViewLayout(floatBarView, layoutParams);
                } catch (Exception ignored) {
                }

                floatBarView.setVisibility(0);
            }
        }
    }

    public DeferredTask(TextStyleSpec style, LayoutDir layoutDirection, List placeholders, EncodedPair text, ScreenDensity density, FontResolver fontResolver) {

        this.kind = 0;
        this.arg1 = style;
        this.arg2 = layoutDirection;
        this.arg3 = placeholders;
        this.arg4 = text;
        this.arg5 = density;
        this.arg6 = fontResolver;
    }
}
