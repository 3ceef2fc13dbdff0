package unnamed;

import java.text.Bidi;

// Stand-in for Compose UI's TextLayoutResult.getBidiRunDirection: the direction of the run at an offset.
public final class SelectionMath {
    private SelectionMath() {
    }

    public static TextDirection resolveAt(TextLayoutResult layout, int offset) {
        Bidi bidi = new Bidi(layout.text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return (bidi.getLevelAt(offset) & 1) != 0 ? TextDirection.Rtl : TextDirection.Ltr;
    }
}
