package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson's builder under the names its callers use. Every "exported only" call is
 * excludeFieldsWithoutExposeAnnotation; clearing convertEnabled turns HTML escaping off.
 */
public class JsonConverterBuilder {
    private final GsonBuilder builder = new GsonBuilder();
    public boolean convertEnabled = true;

    public JsonConverterBuilder excludeFieldsWithoutExportedAnnotation() {
        builder.excludeFieldsWithoutExposeAnnotation();
        return this;
    }

    public JsonConverterBuilder configure() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder init() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder setup() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder applyDefaults() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder exportedFieldsOnly() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder excludeUnexportedFields() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public JsonConverterBuilder excludeNonExported() {
        return excludeFieldsWithoutExportedAnnotation();
    }

    public Gson create() {
        if (!convertEnabled) {
            builder.disableHtmlEscaping();
        }
        return builder.create();
    }

    public Gson build() {
        return create();
    }
}
