/*
 * A tree of module groups parsed by Gson. Each group holds its own modules and a list of
 * sub-groups. The query methods filter modules through ModuleBean.isEnabled and recurse
 * depth-first into sub-groups. getModule looks up one id, and the effective-module methods collect
 * every active module into one flat list.
 */
package cn.norvavio.comb.bean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleGroupBean {
    @Expose
    @SerializedName("mg_id")
    public int id;
    @Expose
    @SerializedName("mg_name")
    public String name;
    @Expose
    @SerializedName("modules")
    public List<ModuleBean> modules;
    @Expose
    @SerializedName("sub")
    public List<ModuleGroupBean> subModules;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ModuleGroupBean> getSubModules() {
        return subModules;
    }

    public List<ModuleBean> getAllModules() {
        return modules;
    }

    /**
     * Returns null when modules is null. Otherwise it returns a new list, possibly empty, of the
     * enabled modules in list order.
     */
    public List<ModuleBean> getEffectiveModules() {
        List<ModuleBean> activeModules = null;
        if (modules != null) {
            activeModules = new ArrayList<>();
            for (int i = 0; i < modules.size(); i++) {
                ModuleBean moduleBean = modules.get(i);
                if (moduleBean.isEnabled()) {
                    activeModules.add(moduleBean);
                }
            }
        }
        return activeModules;
    }

    /**
     * 获取当前组和子组的所有模块 只返回有效的模块
     */
    public List<ModuleBean> getAllEffectiveModulesWithSubMg() {
        List<ModuleBean> allEffectiveModules = new ArrayList<>();
        addAllEffectiveModulesWithSubMg(allEffectiveModules);
        return allEffectiveModules;
    }

    /**
     * Appends into the caller's list depth-first: this group's enabled modules first, then each
     * non-null sub-group in order.
     */
    public void addAllEffectiveModulesWithSubMg(List<ModuleBean> allEffectiveModules) {
        List<ModuleBean> activeModules = getEffectiveModules();
        if (activeModules != null) {
            allEffectiveModules.addAll(activeModules);
        }
        if (subModules != null && !subModules.isEmpty()) {
            for (ModuleGroupBean subMg : subModules) {
                if (subMg != null) {
                    subMg.addAllEffectiveModulesWithSubMg(allEffectiveModules);
                }
            }
        }
    }

    /**
     * Searches this group's list first. The first module with the id decides: if it is disabled
     * the result is null and sub-groups are not searched. Otherwise sub-groups are searched
     * depth-first and the first hit wins.
     */
    public ModuleBean getModule(int moduleId) {
        if (modules != null) {
            for (ModuleBean module : modules) {
                if (module != null && module.id == moduleId) {
                    if (!module.isEnabled()) {
                        return null;
                    } else {
                        return module;
                    }
                }
            }
        }
        if (subModules != null) { // 遍历子组
            for (ModuleGroupBean mg : subModules) {
                if (mg != null) {
                    ModuleBean module = mg.getModule(moduleId); // 递归
                    if (module != null) {
                        return module;
                    }
                }
            }
        }
        return null;
    }

    public void setModules(List<ModuleBean> modules) {
        this.modules = modules;
    }

    @Override
    public String toString() {
        return "mg_id:" + id + " name:" + name;
    }
}
