/*
 * Captures ContentWrapper<List<ModuleGroupBean>> so that CDNAllRequester's converter parses the
 * full config download into wrapped module groups.
 */
package cn.norvavio.comb.impl.response;

import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CDNAllProcessor$2 extends TypeToken<ContentWrapper<List<ModuleGroupBean>>> {
    public CDNAllProcessor$2() {
    }
}
