package unnamed;

/** Stand-in for material3's ButtonColors: the colours a button is drawn with (nothing is drawn here). */
public final class ButtonColors {
}
