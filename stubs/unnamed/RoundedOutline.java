package unnamed;

// Stand-in for Compose UI's Outline.Rounded.
public final class RoundedOutline extends DrawSpec {
    public final RoundRect roundRect;

    public RoundedOutline(RoundRect roundRect) {
        this.roundRect = roundRect;
    }
}
