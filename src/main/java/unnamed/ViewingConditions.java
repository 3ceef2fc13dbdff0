/*
 * Precomputes one shared set of color appearance viewing parameters in a static initializer, from
 * the D65 white point, the background Y and the xyzToRgb matrix in ColorUtils. The constructor
 * only stores its ten arguments, so STANDARD is the only derived instance here. STANDARD passes
 * its locals by position, and several land in fields of other names: the local nonlinearAdaptation
 * fills adaptingLuminance, and the fourth root of backgroundLuminance fills nonlinearAdaptation.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions STANDARD;
    public final float adaptingLuminance;
    public final float surroundFactor;
    public final float baseExponent;
    public final float chromaticInduction;
    public final float discounting;
    public final float lightness;
    public final float[] whitePoint;
    public final float backgroundLuminance;
    public final float nonlinearAdaptation;
    public final float degreeOfAdaptation;

    static {
        float[] whitePointD65 = ColorUtils.whitePointD65;
        float adaptingLuminance = (float) ((ColorUtils.backgroundY() * 63.66197723675813) / 100.0);
        float[][] m = ColorUtils.xyzToRgb;
        // Transforms the white point into the matrix's RGB space, one row per channel.
        float rW = m[0][0] * whitePointD65[0] + m[0][1] * whitePointD65[1] + m[0][2] * whitePointD65[2];
        float gW = m[1][0] * whitePointD65[0] + m[1][1] * whitePointD65[1] + m[1][2] * whitePointD65[2];
        float bW = m[2][0] * whitePointD65[0] + m[2][1] * whitePointD65[1] + m[2][2] * whitePointD65[2];
        float fl = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        float dc = (float) (1 * fl);
        // Keeps the discount factor in [0, 1] so the channel blends below stay between no and full
        // adaptation.
        if (dc > 1.0) {
            dc = 1f;
        } else if (dc < 0.0) {
            dc = 0f;
        }
        float rIn = 100 / rW;
        // Blends full adaptation (100 / channel white) with none (1) by dc; dc 1 gives exactly 100
        // / rW.
        float rD = (1 * dc) * rIn + 1 - dc;
        float gIn = 100 / gW;
        float gD = (1 * dc) * gIn + 1 - dc;
        float bIn = 100 / bW;
        float bD = (1 * dc) * bIn + 1 - dc;
        float rgbD0 = rD;
        float rgbD1 = gD;
        float rgbD2 = bD;
        float[] rgbD = {rD, gD, bD};
        float k = 1 / (5 * adaptingLuminance + 1);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1 - k4;
        // k^4 weights the luminance directly against a cube-root term scaled by 0.1; a large
        // adaptingLuminance drives k toward 0 and the result toward the cube-root term.
        float backgroundLuminance = (0.1f * oneMinusK4 * oneMinusK4 * (float) Math.cbrt(5.0 * adaptingLuminance)) + (k4 * adaptingLuminance);
        float nonlinearAdaptation = ColorUtils.backgroundY() / whitePointD65[1];
        float degreeOfAdaptation = (float) Math.sqrt(nonlinearAdaptation) + 1.48F;
        float baseExponent = 0.725F / (float) Math.pow(nonlinearAdaptation, 0.2);
        float rAfadi = (float) Math.pow(rgbD0 * backgroundLuminance * rW / 100.0, 0.42);
        float gAfadi = (float) Math.pow(rgbD1 * backgroundLuminance * gW / 100.0, 0.42);
        float bAfadi = (float) Math.pow(rgbD2 * backgroundLuminance * bW / 100.0, 0.42);
        // Each channel maps x to 400x / (x + 27.13), a saturating response that approaches 400 as
        // x grows.
        float[] rgbAfadi = {400 * rAfadi / (rAfadi + 27.13f), 400 * gAfadi / (gAfadi + 27.13f), 400 * bAfadi / (bAfadi + 27.13f)};
        // Weights the adapted red twice, green once and blue by 0.05 before scaling by
        // baseExponent.
        float surroundFactor = (0.05f * rgbAfadi[2] + (rgbAfadi[0] * 2 + rgbAfadi[1])) * baseExponent;
        STANDARD = new ViewingConditions(nonlinearAdaptation, surroundFactor, baseExponent, baseExponent, 0.69f, 1f, rgbD, backgroundLuminance, (float) Math.pow(backgroundLuminance, (float) 0.25), degreeOfAdaptation);
    }

    public ViewingConditions(float adaptingLuminance, float surroundFactor, float baseExponent, float chromaticInduction, float discounting, float lightness, float[] whitePoint, float backgroundLuminance, float nonlinearAdaptation, float degreeOfAdaptation) {
        this.adaptingLuminance = adaptingLuminance;
        this.surroundFactor = surroundFactor;
        this.baseExponent = baseExponent;
        this.chromaticInduction = chromaticInduction;
        this.discounting = discounting;
        this.lightness = lightness;
        this.whitePoint = whitePoint;
        this.backgroundLuminance = backgroundLuminance;
        this.nonlinearAdaptation = nonlinearAdaptation;
        this.degreeOfAdaptation = degreeOfAdaptation;
    }
}
