/*
 * Declares lookups for module groups and modules by integer id, plus listing all groups and effect
 * ids.
 */
package unnamed;

import cn.norvavio.comb.bean.ModuleBean;
import cn.norvavio.comb.bean.ModuleGroupBean;

import java.util.List;

public interface ModuleProvider {
    List getAllModuleGroups();
    int[] getEffectModuleIds();
    ModuleGroupBean getModuleGroup(int id);
    ModuleBean getModule(int id);
}
