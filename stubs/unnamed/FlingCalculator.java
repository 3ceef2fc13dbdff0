// Stands in for Compose foundation's FlingCalculator: friction and the physical coefficient it decays with.
package unnamed;

public class FlingCalculator {
    public float friction;
    public float physicalCoefficient;
    /** Spring solve results (SpringForceModel.solve): the position reached and the velocity. */
    public float velocity;
    public float scale;
}
