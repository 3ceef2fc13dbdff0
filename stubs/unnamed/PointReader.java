package unnamed;

import android.graphics.PointF;

/**
 * Stand-in for Lottie's JsonUtils.jsonToPoint: a point written as [x, y] or {"x":..,"y":..},
 * scaled.
 */
public final class PointReader {
    private PointReader() {
    }

    public static PointF readPoint(LottieJsonReader reader, float scale) {
        boolean array = reader.peek() == 1;
        if (array) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (array) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }
}
