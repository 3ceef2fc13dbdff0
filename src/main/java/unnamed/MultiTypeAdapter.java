package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import cn.norvavio.comb.bean.ModuleGroupBean;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonSyntaxException;

/**
 * One adapter whose behaviour is chosen by kind: 0 handles maps, 1 a ModuleGroupBean, 2 wraps a
 * delegate and picks a runtime-type adapter on write, and 3 (the default branch) maps enum
 * constants to strings. Each kind stores different things in the three slots, so the casts in read
 * and write must match the constructor that set kind.
 */
public final class MultiTypeAdapter extends JsonTypeAdapter {

    public final int kind;
    public Object firstSlot;
    public Object secondSlot;
    public Object thirdSlot;

    /**
     * Kind 0. Key and value adapters are wrapped in kind-2 adapters, so values of a subclass are
     * written with their runtime adapter. The supplier gives a new map on every read.
     */
    public MultiTypeAdapter(CollectionAndMapAdapterFactory factory, Gson context, Type keyType, JsonTypeAdapter keyAdapter, Type valueType, JsonTypeAdapter valueAdapter, ValueSupplier2 mapSupplier) {
        this.kind = 0;
        this.firstSlot = new MultiTypeAdapter(context, keyAdapter, keyType);
        this.secondSlot = new MultiTypeAdapter(context, valueAdapter, valueType);
        this.thirdSlot = mapSupplier;
    }

    /**
     * Kind 3 builds three lookups. firstSlot maps the serialized name and its alternates to the
     * constant, secondSlot maps toString() to the constant, and thirdSlot maps the constant to the
     * serialized name used when writing.
     */
    public MultiTypeAdapter(Class enumClass) {
        this.kind = 3;
        this.firstSlot = new HashMap();
        this.secondSlot = new HashMap();
        this.thirdSlot = new HashMap();

        try {
            // Each field is read with a null receiver and cast to Enum, so the action must return
            // only static enum-constant fields.
            Field[] fields = (Field[])AccessController.doPrivileged(new PrivilegedTask(1, enumClass));
            int fieldCount = fields.length;

            for(int i = 0; i < fieldCount; ++i) {
                Field field = fields[i];
                Enum constant = (Enum)field.get((Object)null);
                String serializedName = constant.name();
                String displayName = constant.toString();
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    serializedName = annotation.value();
                    String[] alternates = annotation.alternate();
                    int alternateCount = alternates.length;

                    // Alternates are only accepted on read; write always emits serializedName.
                    // Later puts win, so a name shared by two constants resolves to the one
                    // handled last.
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
            // The fields were made readable above, so an access failure is treated as impossible.
            throw new AssertionError(e);
        }
    }

    public MultiTypeAdapter(Gson context, JsonTypeAdapter delegateAdapter, Type type) {
        this.kind = 2;
        this.firstSlot = context;
        this.secondSlot = delegateAdapter;
        this.thirdSlot = type;
    }

    public MultiTypeAdapter() {
        this.kind = 1;
    }

    @Override
    public final Object read(JsonReader reader) {
        switch(this.kind) {
            case 0:
                // Token 9 is followed by nextNull, so a JSON null gives a null map rather than an
                // empty one.
                int token = reader.peek();
                if (token == 9) {
                    reader.nextNull();
                    return null;
                } else {
                    Map map = (Map)((ValueSupplier2)this.thirdSlot).supply();
                    // Array form: each entry is a two-element array, e.g. [[k1,v1],[k2,v2]]. The
                    // key is read before the value.
                    if (token == 1) {
                        reader.beginArray();

                        while(reader.hasNext()) {
                            reader.beginArray();
                            Object key = ((JsonTypeAdapter)((MultiTypeAdapter)this.firstSlot).secondSlot).read(reader);
                            Object previous = map.put(key, ((JsonTypeAdapter)((MultiTypeAdapter)this.secondSlot).secondSlot).read(reader));
                            // Duplicates are found through the previous value. A repeated key
                            // whose earlier value was null is therefore not rejected.
                            if (previous != null) {
                                throw new JsonSyntaxException("duplicate key: " + key);
                            }

                            reader.endArray();
                        }

                        reader.endArray();
                    } else {
                        reader.beginObject();

                        while(reader.hasNext()) {
                            RecordingStatusCompanion.INSTANCE.getClass();
                            // Turn the pending property name into a value so the key adapter can read it
                            if (reader instanceof ElementTreeReader) {
                                ElementTreeReader treeReader = (ElementTreeReader)reader;
                                treeReader.expect(5);
                                // The entry comes from the iterator on top of the stack. The value
                                // is pushed before the key so the key is popped and read first.
                                Map.Entry entry = (Map.Entry)((Iterator)treeReader.peekStack()).next();
                                treeReader.push(entry.getValue());
                                treeReader.push(new PrimitiveValue((String)entry.getKey()));
                            } else {
                                // A peeked value of 0 means nothing has been peeked yet. Each of
                                // the three accepted name tokens is swapped for a value token so
                                // the key adapter reads the name. Any other token fails as a
                                // syntax error.
                                int peeked = reader.peeked;
                                if (peeked == 0) {
                                    peeked = reader.doPeek();
                                }

                                if (peeked == 13) {
                                    reader.peeked = 9;
                                } else if (peeked == 12) {
                                    reader.peeked = 8;
                                } else {
                                    if (peeked != 14) {
                                        throw reader.syntaxError("a name");
                                    }

                                    reader.peeked = 10;
                                }
                            }

                            Object key = ((JsonTypeAdapter)((MultiTypeAdapter)this.firstSlot).secondSlot).read(reader);
                            Object previous = map.put(key, ((JsonTypeAdapter)((MultiTypeAdapter)this.secondSlot).secondSlot).read(reader));
                            if (previous != null) {
                                throw new JsonSyntaxException("duplicate key: " + key);
                            }
                        }

                        reader.endObject();
                    }

                    // An empty object or array returns the supplier's empty map, never null.
                    return map;
                }
            case 1:
                Gson context = (Gson)this.firstSlot;
                // The strictness change stays on the reader after this method returns.
                reader.strictness = 1;
                ModuleGroupBean bean = new ModuleGroupBean();
                reader.beginObject();

                while(reader.hasNext()) {
                    String name = reader.nextName();
                    // Unknown names are skipped. Absent names leave the bean's defaults. "sub"
                    // uses the type in thirdSlot and "modules" the one in secondSlot.
                    switch (name) {
                        case "sub":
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
                // Reads always go to the declared delegate; runtime types only matter when
                // writing.
                return ((JsonTypeAdapter)this.secondSlot).read(reader);
            default:
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                } else {
                    String value = reader.nextString();
                    // Serialized names and alternates take priority over toString() names. An
                    // unmatched string returns null instead of throwing.
                    Enum byName = (Enum)((HashMap)this.firstSlot).get(value);
                    Enum result;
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
                // Maps are always written as a JSON object with String.valueOf keys, even though
                // read also accepts the array form. The key adapter is not used, and a null key is
                // written as "null".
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
                ModuleGroupBean bean = (ModuleGroupBean)obj;
                jsonWriter.beginObject();
                jsonWriter.name("mg_id");
                jsonWriter.numberValue(bean.id);
                jsonWriter.name("mg_name");
                jsonWriter.stringValue(bean.name);
                jsonWriter.name("modules");
                Gson ctx = (Gson)this.firstSlot;
                ctx.toJson(bean.modules, (Type)this.secondSlot, jsonWriter);
                jsonWriter.name("sub");
                ctx.toJson(bean.subModules, (Type)this.thirdSlot, jsonWriter);
                jsonWriter.endObject();
                return;
            case 2:
                JsonTypeAdapter declaredAdapter = (JsonTypeAdapter)this.secondSlot;
                Type type = (Type)this.thirdSlot;
                Type runtimeType = type;
                // The runtime class replaces the declared type only for a raw Class or a type
                // variable. Parameterized types keep the declared adapter.
                if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                }

                JsonTypeAdapter chosenAdapter = declaredAdapter;
                if (runtimeType != type) {
                    JsonTypeAdapter runtimeAdapter = ((Gson)this.firstSlot).getAdapter(TypeToken.get(runtimeType));
                    chosenAdapter = declaredAdapter;
                    // A reflective runtime adapter only wins if the declared adapter, once
                    // unwrapped through its serialization delegates, is also reflective. A custom
                    // declared adapter is kept. The loop stops when a delegate returns itself.
                    if (runtimeAdapter instanceof ReflectiveAdapter) {
                        // Prefer the declared adapter unless it is itself reflective
                        JsonTypeAdapter current = declaredAdapter;
                        JsonTypeAdapter next = declaredAdapter;
                        JsonTypeAdapter previous = declaredAdapter;

                        while(true) {
                            if (!(current instanceof SerializationDelegatingAdapter)) {
                                chosenAdapter = next;
                                break;
                            }

                            next = ((SerializationDelegatingAdapter)current).serializationDelegate();
                            if (next == current) {
                                chosenAdapter = previous;
                                break;
                            }

                            current = next;
                            previous = next;
                        }

                        if (chosenAdapter instanceof ReflectiveAdapter) {
                            chosenAdapter = runtimeAdapter;
                        } else {
                            chosenAdapter = declaredAdapter;
                        }
                    } else {
                        // A non-reflective runtime adapter is always used, because it is specific
                        // to the subclass.
                        chosenAdapter = runtimeAdapter;
                    }
                }

                chosenAdapter.write(jsonWriter, obj);
                return;
            default:
                // A null constant is written as a null string value.
                if (((Enum)obj) == null) {
                    jsonWriter.stringValue((String)null);
                } else {
                    jsonWriter.stringValue((String)((HashMap)this.thirdSlot).get(obj));
                }
        }
    }
}
