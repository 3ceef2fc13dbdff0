/*
 * Gson factory that builds adapters for Collection types when kind is 0 and for Map types for any
 * other kind. It resolves the element type, or the key and value types, from the requested type's
 * Collection or Map supertype. It then fetches their adapters from the Gson context and pairs them
 * with a constructor from the ConstructorProvider. Types outside the chosen family get null, so
 * Gson moves on to other factories.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CollectionAndMapAdapterFactory implements TypeAdapterFactory {
    public final ConstructorProvider constructors;
    /**
     * 0 handles Collection subtypes; every other value handles Map subtypes.
     */
    public final int kind;

    public CollectionAndMapAdapterFactory(ConstructorProvider constructors, int i2) {
        this.kind = i2;
        this.constructors = constructors;
    }

    @Override
    public final JsonTypeAdapter create(Gson context, TypeToken typeToken) {
        switch (this.kind) {
            case 0: {
                Type type = typeToken.getType();
                Class rawType = typeToken.getRawType();
                Class<Collection> cls = Collection.class;
                if (!cls.isAssignableFrom(rawType)) {
                    return null;
                }
                // A wildcard such as ? extends List<String> is replaced by its first upper bound
                // before resolution.
                if (type instanceof WildcardType) {
                    type = ((WildcardType) type).getUpperBounds()[0];
                }
                BaseBreakIterator.checkArgument(Collection.class.isAssignableFrom(rawType));
                Type resolved = Notifier.resolve(type, rawType, Notifier.getSupertype(type, rawType, cls), new HashMap());
                // When the resolved supertype is not parameterized, as for a raw collection, the
                // element type falls back to Object.
                Type elementType = resolved instanceof ParameterizedType ? ((ParameterizedType) resolved).getActualTypeArguments()[0] : Object.class;
                return new HierarchyAdapter(context, elementType, context.getAdapter(TypeToken.get(elementType)), this.constructors.get(typeToken));
            }
            default: {
                Type type2 = typeToken.getType();
                Class rawType2 = typeToken.getRawType();
                Class<Map> cls2 = Map.class;
                if (!cls2.isAssignableFrom(rawType2)) {
                    return null;
                }
                Type[] typeArr;
                // Properties is fixed to String keys and values instead of resolving its Map
                // supertype.
                if (type2 == Properties.class) {
                    typeArr = new Type[]{String.class, String.class};
                } else {
                    if (type2 instanceof WildcardType) {
                        type2 = ((WildcardType) type2).getUpperBounds()[0];
                    }
                    BaseBreakIterator.checkArgument(Map.class.isAssignableFrom(rawType2));
                    Type resolved = Notifier.resolve(type2, rawType2, Notifier.getSupertype(type2, rawType2, cls2), new HashMap());
                    // An unparameterized map falls back to Object for both the key and the value.
                    typeArr = resolved instanceof ParameterizedType ? ((ParameterizedType) resolved).getActualTypeArguments() : new Type[]{Object.class, Object.class};
                }
                Type type3 = typeArr[0];
                // Boolean keys, primitive or boxed, use BuiltinAdapters.BOOLEAN_KEY instead of the
                // context's adapter for the key type.
                JsonTypeAdapter keyAdapter = type3 != Boolean.TYPE && type3 != Boolean.class ? context.getAdapter(TypeToken.get(type3)) : BuiltinAdapters.BOOLEAN_KEY;
                return new MultiTypeAdapter(this, context, type3, keyAdapter, typeArr[1], context.getAdapter(TypeToken.get(typeArr[1])), this.constructors.get(typeToken));
            }
        }
    }
}
