/*
 * Captures the generic type ContentWrapper<List<ModuleGroupBean>> so that loadFromDisk can parse
 * the wrapped form of the project file.
 */
package cn.norvavio.comb.impl.helper;

import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProjectConfigFileHelper$1 extends TypeToken<ContentWrapper<List<ModuleGroupBean>>> {
    public ProjectConfigFileHelper$1() {
    }
}
