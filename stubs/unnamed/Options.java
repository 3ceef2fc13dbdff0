// Stand-in for Compose UI's FontFamily.Resolver: turns a font request into a typeface.
package unnamed;

import android.graphics.Typeface;

public class Options {
    public Typeface resolve(Object fontFamily, int weight, int style) {
        return Typeface.create(Typeface.DEFAULT, style);
    }
}
