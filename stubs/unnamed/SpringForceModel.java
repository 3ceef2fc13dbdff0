// Stands in for androidx.dynamicanimation's SpringForce: a damped spring towards finalPosition.
package unnamed;

public final class SpringForceModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    /** Thresholds for a pixel-valued property: 0.75 px and 0.75 px per 16 ms frame. */
    public float positionThreshold = 0.75f;
    public float velocityThreshold = 46.875f;

    public SpringForceModel(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** The state after deltaMillis: position in velocity, velocity in scale (as the frame loop reads them). */
    public FlingCalculator solve(float position, float velocity, long deltaMillis) {
        double t = deltaMillis / 1000.0;
        double x0 = position - finalPosition;
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double x;
        double v;
        if (zeta > 1.0) {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double g1 = -zeta * omega + root;
            double g2 = -zeta * omega - root;
            double c2 = (g1 * x0 - velocity) / (g1 - g2);
            double c1 = x0 - c2;
            x = c1 * Math.exp(g1 * t) + c2 * Math.exp(g2 * t);
            v = c1 * g1 * Math.exp(g1 * t) + c2 * g2 * Math.exp(g2 * t);
        } else if (zeta == 1.0) {
            double c2 = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (x0 + c2 * t) * decay;
            v = (c2 - omega * (x0 + c2 * t)) * decay;
        } else {
            double damped = omega * Math.sqrt(1.0 - zeta * zeta);
            double sinC = (zeta * omega * x0 + velocity) / damped;
            double decay = Math.exp(-zeta * omega * t);
            x = decay * (x0 * Math.cos(damped * t) + sinC * Math.sin(damped * t));
            v = -zeta * omega * x + decay * (-damped * x0 * Math.sin(damped * t) + damped * sinC * Math.cos(damped * t));
        }
        FlingCalculator state = new FlingCalculator();
        state.velocity = (float) (x + finalPosition);
        state.scale = (float) v;
        return state;
    }
}
