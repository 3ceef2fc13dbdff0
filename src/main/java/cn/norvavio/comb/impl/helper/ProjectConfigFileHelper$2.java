/*
 * Captures List<ModuleGroupBean> for loadFromDisk's fallback parse of a bare group list.
 */
package cn.norvavio.comb.impl.helper;

import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProjectConfigFileHelper$2 extends TypeToken<List<ModuleGroupBean>> {
    public ProjectConfigFileHelper$2() {
    }
}
