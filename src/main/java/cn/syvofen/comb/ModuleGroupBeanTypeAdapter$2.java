/*
 * Captures the generic type List<ModuleGroupBean> through Gson's subclassed TypeToken.
 */
package cn.syvofen.comb;

import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModuleGroupBeanTypeAdapter$2 extends TypeToken<List<ModuleGroupBean>> {
}
