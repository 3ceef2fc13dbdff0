// Stand-in for androidx.core's TypefaceCompat and FontResourcesParserCompat: typefaces from font resources.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TypefaceLoader {
    public static final TypefaceCache cache = new TypefaceCache(16);
    public static final Impl impl = new Impl();

    private TypefaceLoader() {
    }

    public static String createKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    /** The font files named by the font-family tag; null when there is none. */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        FontFamilyEntry entry = null;
        for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("font-family".equals(parser.getName())) {
                entry = new FontFamilyEntry();
            } else if ("font".equals(parser.getName()) && entry != null) {
                int id = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "font", 0);
                if (id == 0) {
                    id = parser.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "font", 0);
                }
                if (id != 0) {
                    entry.fontResIds.add(id);
                }
            }
        }
        return entry;
    }

    /** The first font of the family that loads; the callback hears of it on the main thread. */
    public static Typeface createFromFamily(Context context, FontFamilyEntry entry, Resources resources, int id, String path, int cookie, int style, FontCallback callback, boolean isRequestFromLayoutInflator) {
        Typeface typeface = null;
        for (int fontId : entry.fontResIds) {
            typeface = impl.createFromFile(context, resources, fontId, resources.getString(fontId));
            if (typeface != null) {
                break;
            }
        }
        if (typeface != null) {
            cache.put(createKey(resources, id, path, cookie, style), typeface);
            Typeface result = typeface;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFontRetrieved(result));
        } else {
            callback.fail(-3);
        }
        return typeface;
    }

    public static final class Impl {
        /** Copies the font resource to a cache file and loads it from there; null on failure. */
        public Typeface createFromFile(Context context, Resources resources, int id, String path) {
            File file = new File(context.getCacheDir(), "font_" + id);
            try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
                StringUtils2.copyStream(in, out);
            } catch (IOException | RuntimeException e) {
                return null;
            }
            try {
                return Typeface.createFromFile(file);
            } catch (RuntimeException e) {
                return null;
            } finally {
                file.delete();
            }
        }
    }
}
