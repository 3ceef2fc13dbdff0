/*
 * One Gson TypeAdapter whose behaviour is fixed by the kind each constructor sets: kind 0 reads
 * and writes maps, kind 1 a ModuleGroupBean, kind 2 wraps a delegate adapter and picks a
 * runtime-type adapter when writing, and kind 3 converts enum constants to and from names. The
 * three slot fields hold different objects for each kind, and read and write cast them by kind.
 * The map constructor builds two kind-2 wrappers for its key and value adapters. It reads through
 * their delegates but writes values through the wrapper.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.annotations.SerializedName;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonSyntaxException;

public final class MultiTypeAdapter extends TypeAdapter {

    /**
     * Set once by the constructor used; read and write switch on it, and every value other than 0,
     * 1 and 2 takes the enum branch.
     */
    public final int kind;
    /**
     * Per kind the slots hold: 0 key wrapper, value wrapper, map constructor; 1 Gson, modules
     * Type, sub Type; 2 Gson, delegate adapter, declared Type; 3 name-to-constant map,
     * toString-to-constant map, constant-to-name map.
     */
    public Object firstSlot;
    public Object secondSlot;
    public Object thirdSlot;

    /**
     * Map adapter (kind 0); the ObjectConstructor supplies the empty map that read fills.
     */
    public MultiTypeAdapter(TypeAdapterFactory factory, Gson context, Type keyType, TypeAdapter keyAdapter, Type valueType, TypeAdapter valueAdapter, ObjectConstructor mapSupplier) {
        this.kind = 0;
        this.firstSlot = new MultiTypeAdapter(context, keyAdapter, keyType);
        this.secondSlot = new MultiTypeAdapter(context, valueAdapter, valueType);
        this.thirdSlot = mapSupplier;
    }

    public MultiTypeAdapter(Class enumClass) {
        this.kind = 3;
        this.firstSlot = new HashMap();
        this.secondSlot = new HashMap();
        this.thirdSlot = new HashMap();

        try {
            // Keeps only enum-constant fields, leaving out other declared fields such as the
            // synthetic values array. It makes them accessible so get works even when the enum
            // type itself is not public.
            Field[] fields = AccessController.doPrivileged((PrivilegedAction<Field[]>) () -> {
                ArrayList<Field> constants = new ArrayList<>();
                for (Field f : enumClass.getDeclaredFields()) {
                    if (f.isEnumConstant()) {
                        constants.add(f);
                    }
                }
                Field[] result = constants.toArray(new Field[0]);
                AccessibleObject.setAccessible(result, true);
                return result;
            });
            int fieldCount = fields.length;

            for(int i = 0; i < fieldCount; ++i) {
                Field field = fields[i];
                // Enum constants are static, so the field is read with a null receiver.
                Enum constant = (Enum)field.get((Object)null);
                String serializedName = constant.name();
                String displayName = constant.toString();
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    serializedName = annotation.value();
                    String[] alternates = annotation.alternate();
                    int alternateCount = alternates.length;

                    // Alternates go into the name map before the primary name, so if an alternate
                    // equals another constant's primary name, the primary name put later wins.
                    for(int j = 0; j < alternateCount; ++j) {
                        String alternate = alternates[j];
                        ((HashMap)this.firstSlot).put(alternate, constant);
                    }
                }

                ((HashMap)this.firstSlot).put(serializedName, constant);
                ((HashMap)this.secondSlot).put(displayName, constant);
                ((HashMap)this.thirdSlot).put(constant, serializedName);
            }

        } catch (IllegalAccessException e) {
            // After setAccessible an IllegalAccessException is not expected, so it is rethrown as
            // an AssertionError rather than declared.
            throw new AssertionError(e);
        }
    }

    /**
     * Wrapper adapter (kind 2): reads go straight to the delegate, and writes may switch to an
     * adapter for the value's runtime class.
     */
    public MultiTypeAdapter(Gson context, TypeAdapter delegateAdapter, Type type) {
        this.kind = 2;
        this.firstSlot = context;
        this.secondSlot = delegateAdapter;
        this.thirdSlot = type;
    }

    /**
     * Bean adapter (kind 1). No slot is filled here, so firstSlot must hold the Gson, and
     * secondSlot and thirdSlot the Types, before a "modules" or "sub" property is read or any bean
     * is written.
     */
    public MultiTypeAdapter() {
        this.kind = 1;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch(this.kind) {
            case 0:
                // A NULL token is followed by nextNull, so a JSON null gives a null map rather
                // than an empty one.
                JsonToken token = reader.peek();
                if (token == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    Map map = (Map)((ObjectConstructor)this.thirdSlot).construct();
                    // Accepts two layouts: an array of [key, value] pairs, such as
                    // [[1,"a"],[2,"b"]] giving {1="a", 2="b"}, or a plain JSON object whose names
                    // are read as keys.
                    if (token == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();

                        while(reader.hasNext()) {
                            reader.beginArray();
                            // Reads through the delegate stored in each wrapper's secondSlot, not
                            // through the wrapper itself.
                            Object key = ((TypeAdapter)((MultiTypeAdapter)this.firstSlot).secondSlot).read(reader);
                            Object previous = map.put(key, ((TypeAdapter)((MultiTypeAdapter)this.secondSlot).secondSlot).read(reader));
                            // A key already mapped to a non-null value aborts the whole read with
                            // JsonSyntaxException.
                            if (previous != null) {
                                throw new JsonSyntaxException("duplicate key: " + key);
                            }

                            reader.endArray();
                        }

                        reader.endArray();
                    } else {
                        // In object form, a name such as "1" becomes a value, so an Integer key
                        // adapter can turn it into the key 1.
                        reader.beginObject();

                        while(reader.hasNext()) {
                            // Turn the pending property name into a value so the key adapter can read it
                            JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);

                            Object key = ((TypeAdapter)((MultiTypeAdapter)this.firstSlot).secondSlot).read(reader);
                            Object previous = map.put(key, ((TypeAdapter)((MultiTypeAdapter)this.secondSlot).secondSlot).read(reader));
                            if (previous != null) {
                                throw new JsonSyntaxException("duplicate key: " + key);
                            }
                        }

                        reader.endObject();
                    }

                    return map;
                }
            case 1:
                Gson context = (Gson)this.firstSlot;
                // Switches the caller's reader to lenient parsing; the setting stays on the reader
                // after this method returns.
                reader.setStrictness(Strictness.LENIENT);
                ModuleGroupBean bean = new ModuleGroupBean();
                reader.beginObject();

                while(reader.hasNext()) {
                    String name = reader.nextName();
                    // Properties may come in any order; unknown names are skipped and absent ones
                    // leave the bean's defaults in place.
                    switch (name) {
                        case "sub":
                            // Nested lists go back through Gson with the stored Types, so their
                            // element adapters come from the same Gson.
                            bean.subModules = (List)context.fromJson(reader, TypeToken.get((Type)this.thirdSlot));
                            break;
                        case "mg_id":
                            bean.id = reader.nextInt();
                            break;
                        case "mg_name":
                            bean.name = reader.nextString();
                            break;
                        case "modules":
                            bean.modules = (List)context.fromJson(reader, TypeToken.get((Type)this.secondSlot));
                            break;
                        default:
                            reader.skipValue();
                    }
                }

                reader.endObject();
                return bean;
            case 2:
                return ((TypeAdapter)this.secondSlot).read(reader);
            default:
                // Enum read: a JSON null gives null, and otherwise a string is looked up by
                // serialized name or alternate first.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    String value = reader.nextString();
                    Enum byName = (Enum)((HashMap)this.firstSlot).get(value);
                    Enum result;
                    // If no name matches, the constant's toString text is tried, so "RED" still
                    // finds RED. A string matching neither gives null rather than an error.
                    if (byName == null) {
                        result = (Enum)((HashMap)this.secondSlot).get(value);
                    } else {
                        result = byName;
                    }

                    return result;
                }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch(this.kind) {
            case 0:
                // Always writes the object form, using String.valueOf for keys: key 1 becomes "1"
                // and a null key becomes "null". Values go through the kind-2 value wrapper.
                Map map = (Map)obj;
                MultiTypeAdapter adapter = (MultiTypeAdapter)this.secondSlot;
                if (map == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    Iterator iter = map.entrySet().iterator();

                    while(iter.hasNext()) {
                        Map.Entry e = (Map.Entry)iter.next();
                        jsonWriter.name(String.valueOf(e.getKey()));
                        adapter.write(jsonWriter, e.getValue());
                    }

                    jsonWriter.endObject();
                }

                return;
            case 1:
                // Writes all four properties in a fixed order, mg_id, mg_name, modules, sub, with
                // the lists serialized by Gson using the stored Types.
                ModuleGroupBean bean = (ModuleGroupBean)obj;
                jsonWriter.beginObject();
                jsonWriter.name("mg_id");
                jsonWriter.value(bean.id);
                jsonWriter.name("mg_name");
                jsonWriter.value(bean.name);
                jsonWriter.name("modules");
                Gson ctx = (Gson)this.firstSlot;
                ctx.toJson(bean.modules, (Type)this.secondSlot, jsonWriter);
                jsonWriter.name("sub");
                ctx.toJson(bean.subModules, (Type)this.thirdSlot, jsonWriter);
                jsonWriter.endObject();
                return;
            case 2:
                TypeAdapter declaredAdapter = (TypeAdapter)this.secondSlot;
                Type type = (Type)this.thirdSlot;
                Type runtimeType = type;
                // The value's class replaces the declared type only for a plain Class or a
                // TypeVariable; a parameterized type such as List<String> is kept. For example,
                // declared Object with value 5 gives runtime type Integer.
                if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                }

                TypeAdapter chosenAdapter = declaredAdapter;
                // When the runtime type is the declared type, the declared adapter is used without
                // asking Gson for another.
                if (runtimeType != type) {
                    TypeAdapter runtimeAdapter = ((Gson)this.firstSlot).getAdapter(TypeToken.get(runtimeType));
                    chosenAdapter = declaredAdapter;
                    // A non-reflective runtime adapter is always used. A reflective one is used
                    // only if the declared adapter also ends up reflective.
                    if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                        // Prefer the declared adapter unless it is itself reflective
                        TypeAdapter current = declaredAdapter;
                        TypeAdapter next = declaredAdapter;
                        TypeAdapter previous = declaredAdapter;

                        // Follows serialization delegates from the declared adapter until it
                        // reaches an adapter that does not delegate or one that delegates to
                        // itself. The last adapter reached is the one tested below.
                        while(true) {
                            if (!(current instanceof SerializationDelegatingTypeAdapter)) {
                                chosenAdapter = next;
                                break;
                            }

                            next = ((SerializationDelegatingTypeAdapter)current).getSerializationDelegate();
                            if (next == current) {
                                chosenAdapter = previous;
                                break;
                            }

                            current = next;
                            previous = next;
                        }

                        if (chosenAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            chosenAdapter = runtimeAdapter;
                        } else {
                            chosenAdapter = declaredAdapter;
                        }
                    } else {
                        chosenAdapter = runtimeAdapter;
                    }
                }

                // A null obj reaches here with the declared adapter, since the runtime type stays
                // as declared.
                chosenAdapter.write(jsonWriter, obj);
                return;
            default:
                // A null constant writes JSON null; otherwise the serialized name from the
                // constant-to-name map is written.
                if (((Enum)obj) == null) {
                    jsonWriter.value((String)null);
                } else {
                    jsonWriter.value((String)((HashMap)this.thirdSlot).get(obj));
                }
        }
    }
}
