package unnamed;

import cn.norvavio.comb.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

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
}
