package unnamed;

public final class Location {
    public int location;

    public Location(int location) {
        this.location = location;
    }

    /**
     * Integer.MIN_VALUE marks "no location". Every other value, including 0 and negatives, counts
     * as set.
     */
    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder(super.toString()).append("{ location = "), this.location, " }");
    }
}
