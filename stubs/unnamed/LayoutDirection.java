// Stand-in for Compose UI's LayoutDirection.
package unnamed;

public enum nn1 {
    Ltr,
    Rtl
}
