package unnamed;

import android.graphics.Typeface;

// Stand-in for Compose UI's FontFamily.Resolver: resolves a request to a platform typeface.
public class FontResolver {
    public Resolved resolve(FontLookup request) {
        return new Resolved(Typeface.create(Typeface.DEFAULT, request.style == 1 ? (request.weight >= 600 ? Typeface.BOLD_ITALIC : Typeface.ITALIC) : (request.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL)));
    }

    /** The resolved typeface as a state holding it. */
    public static final class Resolved {
        public final Object value;

        public Resolved(Object value) {
            this.value = value;
        }
    }
}
