// Stands in for navigation's NavOptions.Builder inside a navigate options block: two int options (e, f) the block resets.
package unnamed;

public class NavOptionsBuilder {
    public int e;
    public int f;
}
