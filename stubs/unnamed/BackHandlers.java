package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberObserver;

import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

// Stands in for androidx.activity.compose's BackHandler with the activity's back dispatcher: the
// handlers in the composition, newest last; dispatch runs the newest enabled one.
public final class BackHandlers {
    static final ArrayDeque<Entry> entries = new ArrayDeque<>();

    private BackHandlers() {
    }

    public static void register(boolean enabled, Function0 onBack, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new Entry();
            composer.updateRememberedValue(remembered);
        }
        Entry entry = (Entry) remembered;
        entry.enabled = enabled;
        entry.onBack = onBack;
    }

    /** Runs the newest enabled handler; false when none is enabled. */
    public static boolean dispatch() {
        Iterator<Entry> it = entries.descendingIterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.enabled) {
                entry.onBack.invoke();
                return true;
            }
        }
        return false;
    }

    static final class Entry implements RememberObserver {
        boolean enabled;
        Function0 onBack;

        @Override
        public void onRemembered() {
            entries.add(this);
        }

        @Override
        public void onForgotten() {
            entries.remove(this);
        }

        @Override
        public void onAbandoned() {
            entries.remove(this);
        }
    }
}
