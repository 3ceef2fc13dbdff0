// Stands in for androidx.core's ListViewAutoScrollHelper: the list it scrolls and the scroll ramp.
package unnamed;

public class ListViewAutoScrollHelper {
    public final ListScrollView target;
    public final ListScrollView listTarget;
    public final ScrollerState scroller = new ScrollerState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListViewAutoScrollHelper(ListScrollView target) {
        this.target = target;
        this.listTarget = target;
    }

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        float velocity = scroller.targetVelocityY;
        return velocity != 0.0F && listTarget.canScrollList(velocity > 0.0F ? 1 : -1);
    }
}
