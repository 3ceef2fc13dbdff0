/*
 * Holds a tree of module groups and indexes it into two id-keyed SparseArray tables, keeping only
 * modules whose ids appear in effectModuleIDs. setModuleGroupBeans, called from the constructor,
 * clears both tables and runs convert. convert walks each group and its subModules recursively,
 * removes unlisted modules from the group's own list and reorders the rest with sortByIds. Lookups
 * then read the tables, and getModule also hides disabled modules.
 */
package cn.norvavio.comb.bean;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;

import unnamed.ModuleProvider;
import com.google.gson.annotations.Expose;
import unnamed.ResultKt;

public class ProjectBean implements ModuleProvider {

    @Expose
    protected List<ModuleGroupBean> moduleGroupBeans;

    private final SparseArray<ModuleGroupBean> mModuleGroupMap = new SparseArray<>(20);

    private final SparseArray<ModuleBean> mAllModuleMap = new SparseArray<>(30);

    @Expose
    protected int[] effectModuleIDs;          //受动态配置影响的ModuleId

    public ProjectBean(List<ModuleGroupBean> moduleGroupBeans) {
        this(null, moduleGroupBeans);
    }

    /**
     * effectModuleIDs is assigned before setModuleGroupBeans because convert reads it; swapping
     * the two lines would filter against an empty id list.
     */
    public ProjectBean(int[] effectModuleIDs, List<ModuleGroupBean> moduleGroupBeans) {
        this.effectModuleIDs = effectModuleIDs;
        setModuleGroupBeans(moduleGroupBeans);
    }

    private void convert(List<ModuleGroupBean> moduleGroupBeans, SparseArray<ModuleGroupBean> moduleGroupBeanMap, SparseArray<ModuleBean> moduleBeanSparseArray) {
        // With no effect ids every module fails the match and is removed. Example: ids {3,7} and
        // modules 7,5,3 leave 7 and 3 indexed and 5 deleted.
        int[] effectIds = this.effectModuleIDs != null ? this.effectModuleIDs : new int[0];
        if (moduleGroupBeans != null) {
            for (ModuleGroupBean moduleGroupBean : moduleGroupBeans) {
                moduleGroupBeanMap.put(moduleGroupBean.id, moduleGroupBean);

                List<ModuleBean> beans = moduleGroupBean.modules;
                if (beans != null) {
                    Iterator<ModuleBean> iterator = beans.iterator();
                    //删除不在effectModuleIDs中的Module
                    while (iterator.hasNext()) {
                        ModuleBean moduleBean = iterator.next();
                        boolean del = true;
                        final int moduleId = moduleBean.id;
                        for (int effectID : effectIds) {
                            if (effectID == moduleId) {
                                moduleBeanSparseArray.put(moduleBean.id, moduleBean);
                                del = false;
                                break;
                            }
                        }
                        if (del) {
                            // Removal goes through the iterator and changes the group's list in
                            // place, so that list must support remove.
                            iterator.remove();
                        }
                    }
                    //进行排序
                    if (!beans.isEmpty()) {
                        beans = ResultKt.sortByIds(effectIds, beans);
                        moduleGroupBean.setModules(beans);
                    }
                }

                // Nested groups feed the same two tables, so ids should be unique across the whole
                // tree; a repeated id keeps the last one put.
                convert(moduleGroupBean.subModules, moduleGroupBeanMap, moduleBeanSparseArray);
            }
        }
    }

    @Override
    public ModuleBean getModule(int key) {
        ModuleBean moduleBean = mAllModuleMap.get(key);
        if (moduleBean != null && moduleBean.isEnabled())
            return moduleBean;
        return null;
    }

    @Override
    public ModuleGroupBean getModuleGroup(int key) {
        return mModuleGroupMap.get(key);
    }

    @Override
    public List<ModuleGroupBean> getAllModuleGroups() {
        return moduleGroupBeans;
    }

    public void setModuleGroupBeans(List<ModuleGroupBean> moduleGroupBeans) {
        this.moduleGroupBeans = moduleGroupBeans;
        mModuleGroupMap.clear();
        mAllModuleMap.clear();
        convert(moduleGroupBeans, mModuleGroupMap, mAllModuleMap);
    }

    @Override
    public int[] getEffectModuleIds() {
        return effectModuleIDs;
    }
}
