// Stands in for navigation's NavOptions.Builder inside a navigate options block: the enter and exit animations the block resets.
package unnamed;

public class NavOptionsBuilder {
    public int enterAnim;
    public int exitAnim;
}
