// Stands in for Compose's FlingCalculator: how far and how long a fling with a given start velocity runs.
package unnamed;

public class FlingDecay {
    private static final float INFLEXION = 0.35f;

    private final float friction;
    private final float physicalCoefficient;

    public FlingDecay(float friction, float density) {
        this.friction = friction;
        this.physicalCoefficient = 9.80665f * 39.37f * density * 160f * 0.84f;
    }

    public Info flingInfo(float velocity) {
        double l = Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient));
        double decelMinusOne = FlingConstants.DECELERATION - 1.0;
        long duration = (long) (1000.0 * Math.exp(l / decelMinusOne));
        float distance = (float) (friction * physicalCoefficient * Math.exp(FlingConstants.DECELERATION / decelMinusOne * l));
        return new Info(velocity, distance, duration);
    }

    public static final class Info {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public Info(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }
    }
}
