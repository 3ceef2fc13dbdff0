// Stand-in for androidx.core's FontResourcesParserCompat.FamilyResourceEntry: the font files of a font-family resource.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FontFamilyEntry {
    public final List<Integer> fontResIds = new ArrayList<>();
}
