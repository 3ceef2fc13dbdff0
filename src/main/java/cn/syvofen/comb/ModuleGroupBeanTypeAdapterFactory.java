/*
 * Gson factory that gives ModuleGroupBean and ModuleBean their own adapters and passes each
 * adapter the Gson instance that asked for it. The group adapter also receives the list types of
 * both bean classes, which the $1 and $2 TypeToken subclasses exist to carry.
 */
package cn.syvofen.comb;

import cn.norvavio.comb.bean.ModuleBean;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import unnamed.ModuleBeanTypeAdapter;
import unnamed.MultiTypeAdapter;
import com.google.gson.TypeAdapterFactory;

public class ModuleGroupBeanTypeAdapterFactory implements TypeAdapterFactory {

  @Override
  public final TypeAdapter create(Gson gson, TypeToken type) {
    if (type.getRawType() == ModuleGroupBean.class) {
      MultiTypeAdapter adapter = new MultiTypeAdapter();
      adapter.firstSlot = gson;
      adapter.secondSlot = (new ModuleGroupBeanTypeAdapter$1()).getType();
      adapter.thirdSlot = (new ModuleGroupBeanTypeAdapter$2()).getType();
      return adapter;
    } else if (type.getRawType() == ModuleBean.class) {
      ModuleBeanTypeAdapter adapter = new ModuleBeanTypeAdapter();
      adapter.context = gson;
      return adapter;
    }
    // Returning null tells Gson to try its other factories for this type.
    return null;
  }

}
