// Stands in for Compose's fling spline: the velocity factor at a time fraction of a fling, here that of a
// quadratic ease-out.
package unnamed;

public final class FlingSpline {
    private FlingSpline() {
    }

    public static Position flingPosition(float time) {
        float t = Math.max(0f, Math.min(1f, time));
        return new Position(2f * (1f - t));
    }

    public static final class Position {
        public final float velocityCoefficient;

        public Position(float velocityCoefficient) {
            this.velocityCoefficient = velocityCoefficient;
        }
    }
}
