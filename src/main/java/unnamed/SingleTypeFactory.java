/*
 * Gson factory that hands out a fixed adapter for a single class. With kind 0 it matches only that
 * exact raw type; with any other kind it matches every raw type assignable to that class and wraps
 * the match in a HierarchyAdapter. Returning null tells Gson that this factory declines the type,
 * so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final JsonTypeAdapter adapter;
    public final int kind;

    public SingleTypeFactory(final Class type, final JsonTypeAdapter adapter, int kind) {
        this.kind = kind;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final JsonTypeAdapter create(final Gson context, final TypeToken typeToken) {
       switch (kind) {
           case 0: return typeToken.getRawType() == type ? adapter : null;
           default: {
               final Class parameterClass = typeToken.getRawType();

               // Example: with type Number, a request for Integer matches, but a request for
               // String gets null.
               if (type.isAssignableFrom(parameterClass)) {
                   return new HierarchyAdapter(this, parameterClass);
               }
               return null;
           }
       }
    }

    @Override
    public final String toString() {
       switch (kind) {
           case 0: return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
           default: return "Factory[typeHierarchy=" + type.getName() + ",adapter=" + adapter + "]";
       }
    }
}
