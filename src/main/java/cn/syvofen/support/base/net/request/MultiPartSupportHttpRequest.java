/*
 * Wraps an HttpRequest with a map of named form parts, each either a FilePart (a name plus a File)
 * or a StringPart (text). The Builder holds an HttpRequest.Builder for the ordinary fields and
 * collects the parts by key, and build() hands that inner builder to the superclass constructor.
 * The map stays null until a part is added.
 */
package cn.syvofen.support.base.net.request;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class MultiPartSupportHttpRequest extends HttpRequest {
    private HashMap<String, Part> multiplePartsForm;
    public MultiPartSupportHttpRequest(Builder builder) {
        super(builder.httpBuilder);
        // The request keeps the builder's map object itself, so parts added to the same builder
        // after build() show up in this request too.
        this.multiplePartsForm = builder.multiplePartsForm;
    }

    public HashMap<String, Part> getMultiplePartsForm() {
        return multiplePartsForm;
    }

    public static final class Builder {
        protected final HttpRequest.Builder httpBuilder;
        protected HashMap<String, Part> multiplePartsForm;

        public Builder(HttpRequest.Builder httpBuilder) {
            this.httpBuilder = httpBuilder;
        }

        public Builder(MultiPartSupportHttpRequest request) {
            if (request.getMultiplePartsForm() != null) {
                // Copies into a new map so parts added to the new builder don't reach the source
                // request; the Part objects themselves are shared.
                multiplePartsForm = new HashMap<>(request.getMultiplePartsForm());
            }
            this.httpBuilder = new HttpRequest.Builder(request);
        }

        public Builder addFormParam(String key, Part part) {
            if (multiplePartsForm == null) {
                multiplePartsForm = new HashMap<>();
            }
            // A repeated key replaces the earlier part.
            multiplePartsForm.put(key, part);
            return this;
        }

        public MultiPartSupportHttpRequest build() {
            return new MultiPartSupportHttpRequest(this);
        }

    }

    public interface Part {
    }

    public static class FilePart implements Part {
        public final String fileName;
        public final File file;
        public FilePart(String fileName, File file) {
            this.fileName = fileName;
            this.file = file;
        }

        public boolean isValid() {
            // TextUtils.isEmpty is true for both null and "", so a null or empty fileName makes
            // the part invalid.
            return file != null && !TextUtils.isEmpty(fileName);
        }
    }

    public static class StringPart implements Part {

        public final String content;

        public StringPart(String content) {
            this.content = content;
        }

        public boolean isValid() {
            return !TextUtils.isEmpty(content);
        }
    }
}
