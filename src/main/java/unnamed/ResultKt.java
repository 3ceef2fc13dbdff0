package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import cn.norvavio.comb.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultKt {
    private ResultKt() {
    }

    /**
     * The modules in the order of ids; ids without a module are skipped.
     */
    public static List<ModuleBean> sortByIds(int[] ids, List<ModuleBean> modules) {
        ArrayList<ModuleBean> sorted = new ArrayList<>(modules.size());
        for (int id : ids) {
            for (ModuleBean module : modules) {
                if (module.id == id) {
                    sorted.add(module);
                    break;
                }
            }
        }
        return sorted;
    }

    /**
     * Compose runtime LaunchedEffect keyed on key.
     */
    public static void effect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * Compose runtime DisposableEffect keyed on key.
     */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * The coroutine scope of rememberCoroutineScope, bound to the composition.
     */
    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
