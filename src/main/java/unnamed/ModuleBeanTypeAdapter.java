package unnamed;

import cn.norvavio.comb.bean.ModuleBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes a ModuleBean by its JSON names; the value tree goes through the context.
 */
public final class ModuleBeanTypeAdapter extends TypeAdapter<ModuleBean> {
    public Gson context;

    @Override
    public ModuleBean read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        reader.setStrictness(Strictness.LENIENT);
        ModuleBean bean = new ModuleBean();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "id":
                    bean.id = reader.nextInt();
                    break;
                case "name":
                    bean.name = reader.nextString();
                    break;
                case "expire_time":
                    bean.expireTime = reader.nextLong();
                    break;
                case "effective_time":
                    bean.effectiveTime = reader.nextLong();
                    break;
                case "value":
                    bean.value = context.fromJson(reader, JsonElement.class);
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();
        return bean;
    }

    @Override
    public void write(JsonWriter jsonWriter, ModuleBean bean) throws IOException {
        if (bean == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        jsonWriter.value(bean.id);
        jsonWriter.name("name");
        jsonWriter.value(bean.name);
        jsonWriter.name("expire_time");
        jsonWriter.value(bean.expireTime);
        jsonWriter.name("effective_time");
        jsonWriter.value(bean.effectiveTime);
        jsonWriter.name("value");
        context.toJson(bean.value, JsonElement.class, jsonWriter);
        jsonWriter.endObject();
    }
}
