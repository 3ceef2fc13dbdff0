package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/** Converts a picked HEIC/HEIF image to a JPEG file in the cache, so the page can show it. */
public final class HeicImageConverter {
    public static final List<String> HEIC_MIME_TYPES = Arrays.asList("image/heic", "image/heif", "image/heic-sequence", "image/heif-sequence");

    private HeicImageConverter() {
    }

    /** The JPEG file, or null when the image could not be decoded. */
    public static File convert(Context context, Uri uri, int sampleSize) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            bitmap = BitmapFactory.decodeStream(input, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "heic_convert");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, "heic_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
