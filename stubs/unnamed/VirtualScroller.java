// Stands in for the library's virtual scroller that ConstantsHolder builds once at class load.
package unnamed;

public final class VirtualScroller {
    public final int mode;

    public VirtualScroller(int mode) {
        this.mode = mode;
    }
}
