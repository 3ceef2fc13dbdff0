package unnamed;

/**
 * Stand-in for Compose UI's Alignment values (Alignment.Companion): each one is just its name,
 * kept on the layout node so a run can read it.
 */
public final class Alignments {
    public static final Alignments TopStart = new Alignments("TopStart");
    public static final Alignments TopCenter = new Alignments("TopCenter");
    public static final Alignments TopEnd = new Alignments("TopEnd");
    public static final Alignments CenterStart = new Alignments("CenterStart");
    public static final Alignments Center = new Alignments("Center");
    public static final Alignments CenterEnd = new Alignments("CenterEnd");
    public static final Alignments BottomStart = new Alignments("BottomStart");
    public static final Alignments BottomCenter = new Alignments("BottomCenter");
    public static final Alignments BottomEnd = new Alignments("BottomEnd");
    public static final Alignments Top = new Alignments("Top");
    public static final Alignments CenterVertically = new Alignments("CenterVertically");
    public static final Alignments Bottom = new Alignments("Bottom");
    public static final Alignments Start = new Alignments("Start");
    public static final Alignments CenterHorizontally = new Alignments("CenterHorizontally");
    public static final Alignments End = new Alignments("End");

    public final String name;

    private Alignments(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
