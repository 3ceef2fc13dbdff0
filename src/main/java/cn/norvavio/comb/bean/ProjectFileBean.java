/*
 * Describes one project file: carries its project id, version and index, and answers every module,
 * group and effect-id query by forwarding to the ModuleProvider passed in.
 */
package cn.norvavio.comb.bean;

import java.util.List;

import unnamed.ModuleProvider;
import com.google.gson.annotations.Expose;
import unnamed.ProjectFile;

public class ProjectFileBean extends ProjectBean implements ProjectFile {

    @Expose
    final int projectID;

    //配置版本号
    @Expose
    final int version;

    final int index;

    @Expose
    final ModuleProvider projectConfig;

    public ProjectFileBean(ModuleProvider projectConfig, int projectID, int version, int index, String projectFile) {
        // Passing null groups leaves the inherited tables empty, so the overrides below are the
        // only lookups that return data.
        super(null);
        this.projectConfig = projectConfig;
        this.projectID = projectID;
        this.version = version;
        this.index = index;
    }

    @Override
    public ModuleBean getModule(int moduleId) {
        return projectConfig.getModule(moduleId);
    }

    @Override
    public ModuleGroupBean getModuleGroup(int moduleGroupId) {
        return projectConfig.getModuleGroup(moduleGroupId);
    }

    @Override
    public List<ModuleGroupBean> getAllModuleGroups() {
        return projectConfig.getAllModuleGroups();
    }

    public int getProjectID() {
        return projectID;
    }

    public int getVersion() {
        return version;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int[] getEffectModuleIds() {
        return projectConfig.getEffectModuleIds();
    }
}
