/*
 * Runs one of four jobs, chosen by variant, when invoked. Variants 0 to 2 copy attachments from
 * the given paths through the loader, with count as the limit, and return a JSON string with code
 * 0. They differ only in layout: a fileList of per-file objects, flat tempFilePaths, tempFiles and
 * md5s arrays, or tempFiles and md5s nested under data. Any other variant builds an array of count
 * object descriptors for an enum's elements. Any Throwable, including a checked JSON error, is
 * rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class FileTask2 implements Function0 {
    /**
     * The EnumDescriptor constructor fixes this at 3, which reaches the default branch. The other
     * constructor takes it from its caller.
     */
    public final int variant;
    /**
     * The attachment limit for variants 0 to 2, or the number of enum elements to describe in the
     * default branch.
     */
    public final int count;
    public final Object source;
    public final Object argument;

    public FileTask2(int count, String source, EnumDescriptor argument) {
        this.variant = 3;
        this.count = count;
        this.source = source;
        this.argument = argument;
    }

    /**
     * A variant above 2 reaches the default branch, which casts source to String and argument to
     * EnumDescriptor. This constructor only supplies those types when it gets 0 to 2.
     */
    public FileTask2(FeedbackAttachmentLoader loader, List paths, int count, int variant) {
        this.variant = variant;
        this.source = loader;
        this.argument = paths;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0: {
                    FeedbackAttachmentLoader loader = (FeedbackAttachmentLoader) this.source;
                    List paths = (List) this.argument;
                    int limit = this.count;

                    List<FeedbackAttachment> fileList = loader.copyAttachments(paths, limit);

                    JSONObject json = new JSONObject();
                    json.put("code", 0);

                    // Initial capacity comes from CollectionUtil.sizeOrDefault, with 10 as the
                    // fallback.
                    List<JSONObject> fileArray = new ArrayList<>(CollectionUtil.sizeOrDefault(fileList, 10));
                    for (FeedbackAttachment file : fileList) {
                        JSONObject fileObject = new JSONObject();
                        fileObject.put("filepath", file.path);
                        fileObject.put("filename", file.name);
                        fileObject.put("size", file.size);
                        // The same size is written under both "size" and "filesize", so a reader
                        // of either key gets the same number.
                        fileObject.put("filesize", file.size);
                        fileObject.put("type", file.type);
                        // fileid carries the attachment's md5 rather than a separate id.
                        fileObject.put("fileid", file.md5);
                        // safedoc is written as false for every file.
                        fileObject.put("safedoc", false);
                        fileArray.add(fileObject);
                    }
                    json.put("fileList", new JSONArray(fileArray));

                    return json.toString();
                }
                case 1: {
                    FeedbackAttachmentLoader loader = (FeedbackAttachmentLoader) this.source;
                    List paths = (List) this.argument;
                    int limit = this.count;

                    List<FeedbackAttachment> fileList = loader.copyAttachments(paths, limit);

                    JSONObject json = new JSONObject();
                    json.put("code", 0);

                    List<String> filePaths = new ArrayList<>(CollectionUtil.sizeOrDefault(fileList, 10));
                    for (FeedbackAttachment file : fileList) {
                        filePaths.add(file.path);
                    }
                    json.put("tempFilePaths", new JSONArray(filePaths));

                    // tempFiles is built by the same AttachmentJson helper that variant 2 uses, so
                    // both layouts describe files identically.
                    json.put("tempFiles", AttachmentJson.toTempFiles(fileList));

                    List<String> md5s = new ArrayList<>(CollectionUtil.sizeOrDefault(fileList, 10));
                    for (FeedbackAttachment file : fileList) {
                        md5s.add(file.md5);
                    }
                    json.put("md5s", new JSONArray(md5s));

                    return json.toString();
                }
                case 2: {
                    FeedbackAttachmentLoader loader = (FeedbackAttachmentLoader) this.source;
                    List paths = (List) this.argument;
                    int limit = this.count;

                    List<FeedbackAttachment> fileList = loader.copyAttachments(paths, limit);

                    JSONObject json = new JSONObject();
                    json.put("code", 0);

                    JSONObject dataObject = new JSONObject();
                    dataObject.put("tempFiles", AttachmentJson.toTempFiles(fileList));

                    List<String> md5s = new ArrayList<>(CollectionUtil.sizeOrDefault(fileList, 10));
                    for (FeedbackAttachment file : fileList) {
                        md5s.add(file.md5);
                    }
                    dataObject.put("md5s", new JSONArray(md5s));

                    json.put("data", dataObject);

                    return json.toString();
                }
                default: {
                    // One descriptor per element, named "<serial name>.<element name>"
                    String prefix = (String) this.source;
                    EnumDescriptor descriptor = (EnumDescriptor) this.argument;
                    // Slot i takes element name i. For a prefix "Mode" and count 2, the names are
                    // "Mode.<element 0>" and "Mode.<element 1>".
                    SerialDescriptor[] result = new SerialDescriptor[this.count];
                    int index = 0;
                    while (index < this.count) {
                        // Each element descriptor has no child descriptors and a builder that does
                        // nothing.
                        result[index] = AppHelpers.keyedState(prefix + "." + descriptor.getElementName(index), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], (Function1) builder -> Unit.INSTANCE);
                        index++;
                    }

                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Catches everything, including ClassCastException from the casts above, and passes it
            // on untouched.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes without being
        // wrapped.
        throw (T) thrown;
    }
}
