/*
 * Captures the generic type List<ModuleBean> through Gson's subclassed TypeToken.
 */
package cn.syvofen.comb;

import cn.norvavio.comb.bean.ModuleBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModuleGroupBeanTypeAdapter$1 extends TypeToken<List<ModuleBean>> {
}
