// Stands in for navigation's AnimBuilder, the anim { } block of a navigate call's options: the enter and exit animations the block resets.
package unnamed;

public class AnimBuilder {
    public int enterAnim;
    public int exitAnim;
}
