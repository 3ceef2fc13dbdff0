// Stands in for Compose's fling spline: the share of distance covered and the velocity factor at a time
// fraction of a fling, here a quadratic ease-out.
package unnamed;

public final class FlingSpline {
    private FlingSpline() {
    }

    public static Position flingPosition(float time) {
        float t = Math.max(0f, Math.min(1f, time));
        return new Position(1f - (1f - t) * (1f - t), 2f * (1f - t));
    }

    public static final class Position {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public Position(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }
    }
}
