/*
 * Captures ContentWrapper<List<ModuleGroupBean>> so that CDNDiffResponseCallback can parse the
 * text produced by merging a patch.
 */
package cn.norvavio.comb.impl.response;

import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CDNDiffProcessor$1$1 extends TypeToken<ContentWrapper<List<ModuleGroupBean>>> {
    public CDNDiffProcessor$1$1() {
    }
}
