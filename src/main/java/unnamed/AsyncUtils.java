/*
 * Runs a remembered task on an Executor taken from a composition local, but only when that
 * executor is present and canRunParallel accepts the source text's length. runOnExecutor compares
 * its arguments, layout direction and density against the previous composition and builds a new
 * DeferredTask only when something changed or nothing was remembered yet. canRunParallel combines
 * an API-level and length check with a processor count that it computes once and caches in
 * multiCore.
 */
package unnamed;

import android.os.Build;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class AsyncUtils {
    /**
     * Null until the first call that passes the API and length checks; from then on it caches
     * whether at least four processors are available.
     */
    public static Boolean multiCore;
    public static final androidx.compose.runtime.ProvidableCompositionLocal executorHolder;

    static {
        DefaultsLambda defaults = new DefaultsLambda(12);
        executorHolder = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaults);
    }

    public static final void runOnExecutor(
        final EncodedPair source,
        final TextStyleSpec out,
        final FontResolver state,
        final List keepResults,
        Composer composer,
        final int i
    ) {
        Executor executor = (Executor) composer.consume(executorHolder);

        if (executor != null && canRunParallel(source.text.length())) {
            composer.startReplaceGroup(-518708178);
            LayoutDir layoutDir = (LayoutDir) composer.consume(ServiceKey.localLayoutDir);
            ScreenDensity density = (ScreenDensity) composer.consume(ServiceKey.localBounds);

            try {
                // The single | makes every composer.changed call run, so slot reads stay in step
                // from one composition to the next. For out and source, caller bits that already
                // say changed ((i & 0x30) == 32, (i & 0x6) == 4) count as changed.
                boolean needsChange =
                    ((i & 0x70 ^ 0x30) > 32 && composer.changed(out) || (i & 0x30) == 32)
                        | composer.changed(layoutDir.ordinal())
                        | composer.changedInstance(keepResults)
                        | ((i & 0xe ^ 0x6) > 4 && composer.changed(source) || (i & 0x6) == 4)
                        | composer.changed(density)
                        | composer.changedInstance(state);

                Object cached = composer.rememberedValue();

                if (needsChange || cached == Composer.Companion.getEmpty()) {
                    DeferredTask task = new DeferredTask(
                        out, layoutDir, keepResults, source, density, state
                    );

                    composer.updateRememberedValue(task);
                    cached = task;
                }

                Runnable runnable = (Runnable) cached;
                // The runnable goes to the executor on every composition that reaches here,
                // including those that reuse the remembered instance.
                executor.execute(runnable);
            } catch (RejectedExecutionException ignored) {
                // work the executor refuses is skipped
            }

            composer.endReplaceGroup();
            return;
        }

        // The empty group gives the no-executor branch its own key, so switching branches replaces
        // the task's slots.
        composer.startReplaceGroup(-517807721);
        composer.endReplaceGroup();
    }

    public static final boolean canRunParallel(int size) {
        // Only lengths 8 through 999 qualify: a length of 7 or 1000 returns false even on a device
        // with many cores.
        if (Build.VERSION.SDK_INT >= 28 && size >= 8 && size < 1000) {
            if (multiCore == null) {
                multiCore = Runtime.getRuntime().availableProcessors() >= 4;
            }
            Boolean isMultiCore = multiCore;
            if (isMultiCore) {
                return true;
            }
        }
        return false;
    }
}
