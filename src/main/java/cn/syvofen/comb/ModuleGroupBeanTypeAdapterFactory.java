package cn.syvofen.comb;

import cn.norvavio.comb.bean.ModuleBean;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import unnamed.JsonContext;
import unnamed.JsonTypeAdapter;
import unnamed.ModuleBeanTypeAdapter;
import unnamed.MultiTypeAdapter;
import unnamed.TypeAdapterFactory;

public class ModuleGroupBeanTypeAdapterFactory implements TypeAdapterFactory {

  @Override
  public final JsonTypeAdapter create(JsonContext gson, TypeToken type) {
    // Matches on raw type only, so type arguments are ignored; any type other than ModuleGroupBean
    // or ModuleBean gets null.
    if (type.getRawType() == ModuleGroupBean.class) {
      MultiTypeAdapter adapter = new MultiTypeAdapter();
      adapter.gson = gson;
      // Both list types are set before the adapter is returned, so it is never handed out with
      // them unset.
      adapter.moduleType = (new ModuleGroupBeanTypeAdapter$1()).getType();
      adapter.groupType = (new ModuleGroupBeanTypeAdapter$2()).getType();
      return adapter;
    } else if (type.getRawType() == ModuleBean.class) {
      ModuleBeanTypeAdapter adapter = new ModuleBeanTypeAdapter();
      adapter.context = gson;
      return adapter;
    }
    return null;
  }

}
