package unnamed;

/**
 * Stand-in for Compose foundation's Arrangement values: each one is just its name.
 */
public class Arrangements {
    public static final Arrangements Top = new Arrangements("Top");
    public static final Arrangements Bottom = new Arrangements("Bottom");
    public static final Arrangements Center = new Arrangements("Center");
    public static final Arrangements Start = new Arrangements("Start");
    public static final Arrangements End = new Arrangements("End");
    public static final Arrangements SpaceBetween = new Arrangements("SpaceBetween");
    public static final Arrangements SpaceAround = new Arrangements("SpaceAround");
    public static final Arrangements SpaceEvenly = new Arrangements("SpaceEvenly");

    public final String name;

    protected Arrangements(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
