package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.Supplier;

import kotlin.io.ByteStreamsKt;

/**
 * Copies what a SEND or SEND_MULTIPLE intent shares (its streams, then its text) into a request's
 * payload directory of the share store, and describes each copy as a ShareImportItem.
 */
public final class ShareImportProcessor {
    public final PendingShareStore store;
    public final ActivityHandle handle;
    public final String progressText;
    public final Supplier requestIdSupplier;
    public final Supplier clock = () -> System.currentTimeMillis();

    public ShareImportProcessor(PendingShareStore store, ActivityHandle handle, String progressText, Supplier requestIdSupplier) {
        this.store = store;
        this.handle = handle;
        this.progressText = progressText;
        this.requestIdSupplier = requestIdSupplier;
    }

    public final ArrayList copyContents(Intent intent, File payloadDir) throws Exception {
        ArrayList<Uri> streams = new ArrayList<>();
        if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
            ArrayList<Uri> shared = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (shared != null) {
                streams.addAll(shared);
            }
        } else {
            Uri shared = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (shared != null) {
                streams.add(shared);
            }
        }
        ArrayList<ShareImportItem> items = new ArrayList<>();
        if (!streams.isEmpty()) {
            this.handle.showMessage(this.progressText);
        }
        ContentResolver resolver = this.handle.activity.getContentResolver();
        for (Uri uri : streams) {
            String itemId = "item_" + items.size();
            String fileName = this.handle.displayName(uri);
            if (fileName == null) {
                fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : itemId;
            }
            int dot = fileName.lastIndexOf('.');
            String ext = dot > 0 ? fileName.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
            String mime = resolver.getType(uri);
            if (mime == null && !ext.isEmpty()) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            if (mime == null) {
                mime = intent.getType();
            }
            if (ext.isEmpty() && mime != null) {
                String fromMime = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                ext = fromMime != null ? fromMime : "";
            }
            File target = new File(payloadDir, ext.isEmpty() ? itemId : itemId + "." + ext);
            InputStream input = resolver.openInputStream(uri);
            if (input == null) {
                throw new IllegalStateException("Cannot open shared stream " + uri);
            }
            try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
                ByteStreamsKt.copyTo(in, out, 8192);
            }
            items.add(new ShareImportItem(itemId, target.getAbsolutePath(), fileName, ext, mime, kindOf(mime), null, 64));
        }
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null && text.toString().trim().length() > 0) {
            String itemId = "item_" + items.size();
            items.add(new ShareImportItem(itemId, null, itemId + ".txt", "txt", "text/plain", "text", text.toString(), 2));
        }
        return items;
    }

    public static String kindOf(String mime) {
        if (mime == null) {
            return "file";
        }
        if (mime.startsWith("image/")) {
            return "image";
        }
        if (mime.startsWith("video/")) {
            return "video";
        }
        if (mime.startsWith("audio/")) {
            return "audio";
        }
        return "file";
    }
}
