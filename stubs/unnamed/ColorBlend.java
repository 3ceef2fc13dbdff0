// Stand-in for Lottie's GammaEvaluator: blends two colors in linear light.
package unnamed;

public final class ColorBlend {
    private ColorBlend() {
    }

    public static int evaluate(float fraction, int start, int end) {
        if (start == end) {
            return start;
        }
        float a = channel(start >> 24, end >> 24, fraction, false);
        float r = channel(start >> 16, end >> 16, fraction, true);
        float g = channel(start >> 8, end >> 8, fraction, true);
        float b = channel(start, end, fraction, true);
        return Math.round(a * 255f) << 24 | Math.round(r * 255f) << 16 | Math.round(g * 255f) << 8 | Math.round(b * 255f);
    }

    private static float channel(int start, int end, float fraction, boolean gamma) {
        float s = (start & 0xFF) / 255f;
        float e = (end & 0xFF) / 255f;
        if (!gamma) {
            return s + fraction * (e - s);
        }
        float linear = toLinear(s) + fraction * (toLinear(e) - toLinear(s));
        return toSrgb(linear);
    }

    private static float toLinear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4);
    }

    private static float toSrgb(float c) {
        return c <= 0.0031308f ? c * 12.92f : (float) (1.055 * Math.pow(c, 1 / 2.4) - 0.055);
    }
}
