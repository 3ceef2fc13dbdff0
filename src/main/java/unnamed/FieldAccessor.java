/*
 * Writes one property of an object to a Gson JsonWriter. The value comes from the getter when one
 * was supplied, otherwise straight from the field. It is then written under serialName by the
 * serializer adapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FieldAccessor {
    public final JsonTypeAdapter serializer;
    public final JsonTypeAdapter nullSerializer;
    public final Field field;
    public final Method getter;
    public final boolean omitEmpty;
    public final boolean required;
    public final String propertyName;
    public final String serialName;

    public FieldAccessor(String serialName, Field field, Method getter, JsonTypeAdapter serializer, JsonTypeAdapter nullSerializer, boolean required, boolean omitEmpty) {
        this.getter = getter;
        this.serializer = serializer;
        this.nullSerializer = nullSerializer;
        this.required = required;
        this.omitEmpty = omitEmpty;
        this.serialName = serialName;
        this.field = field;
        // propertyName is always the Java field name, which can differ from serialName.
        this.propertyName = field.getName();
    }

    public final void write(JsonWriter jsonWriter, Object object) throws IOException, IllegalAccessException {
        Object head;
        Method getter = this.getter;
        if (getter != null) {
            try {
                // The getter is called with no arguments.
                head = getter.invoke(object, (Object[]) null);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the getter is rethrown as a JsonIOException that
                // names the getter. The getter's own exception is kept as the cause.
                String signature = ReflectionHelper.methodToString(getter, false);
                throw new JsonIOException(StringBuilderHelper.concat("Accessor ", signature, " threw exception"), e.getCause());
            }
        } else {
            // A field that cannot be read throws IllegalAccessException, which write declares.
            head = this.field.get(object);
        }

        // A value that points back to its owner is not written
        if (head != object) {
            // The name is emitted only together with its value, so a skipped self-reference leaves
            // no name without a value in the output.
            jsonWriter.name(this.serialName);

            JsonTypeAdapter adapter = this.serializer;
            adapter.write(jsonWriter, head);
        }
    }
}
