package kotlinx.coroutines.android;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Stand-in for kotlinx-coroutines-android's main dispatcher factory, which kotlinx.coroutines
 * looks up by this name on Android: Dispatchers.Main (and so lifecycleScope and viewModelScope)
 * runs on the Android main looper; Main.immediate runs at once when already on it.
 */
public final class AndroidDispatcherFactory implements MainDispatcherFactory {
    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return new LooperDispatcher(new Handler(Looper.getMainLooper()), false);
    }

    @Override
    public int getLoadPriority() {
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return "The main dispatcher runs on the Android main looper";
    }

    static final class LooperDispatcher extends MainCoroutineDispatcher {
        private final Handler handler;
        private final boolean immediate;
        private LooperDispatcher immediateDispatcher;

        LooperDispatcher(Handler handler, boolean immediate) {
            this.handler = handler;
            this.immediate = immediate;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            if (immediate) {
                return this;
            }
            if (immediateDispatcher == null) {
                immediateDispatcher = new LooperDispatcher(handler, true);
            }
            return immediateDispatcher;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return !immediate || Looper.myLooper() != handler.getLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            handler.post(block);
        }

        @Override
        public String toString() {
            return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
        }
    }
}
