package unnamed;

// Stand-in for Compose UI's FontFamily reference.
public class FontFamilyRef {
}
