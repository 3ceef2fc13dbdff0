/*
 * Reads colours, points and single values from a JSON token stream and accepts several layouts:
 * arrays, two bare numbers in a row, and objects with x and y fields. parsePoint and parsePoints
 * use parseFloat to read object fields. Extra array elements are skipped so that the reader ends
 * after the closing bracket. Unknown layouts log through ParseWarnings and yield null or 0.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PointParser {
	/**
	 * The order of the names fixes what selectName returns: 0 for x and 1 for y.
	 */
	public static final KeyTable POINT_NAMES = KeyTable.of("x", "y");

	public static int parseColor(JsonTokenReader reader) {
		reader.beginArray();
		// Each component is a 0 to 1 fraction, scaled by 255 and truncated, so 0.5 gives 127. Any
		// fourth element, such as an alpha, is skipped, and the alpha is always 255.
		int red = (int) (reader.nextDouble() * 255.0d);
		int green = (int) (reader.nextDouble() * 255.0d);
		int blue = (int) (reader.nextDouble() * 255.0d);
		while (reader.hasNext()) {
			reader.skipValue();
		}
		reader.endArray();
		return Color.argb(255, red, green, blue);
	}

	public static PointF parsePoint(JsonTokenReader reader, float scale) {
		int kind = TokenTypes.ordinal(reader.peek());
		// kind 0 opens an array, 2 opens an object and 6 is a number, as the branches below read
		// them.
		if (kind == 0) {
			reader.beginArray();
			float x = (float) reader.nextDouble();
			float y = (float) reader.nextDouble();
			while (reader.peek() != 2) {
				reader.skipValue();
			}
			reader.endArray();
			return new PointF(x * scale, y * scale);
		} else if (kind != 2) {
			// Reads two consecutive numbers as x and y, then skips the remaining values of the
			// enclosing container.
			if (kind == 6) {
				float x = (float) reader.nextDouble();
				float y = (float) reader.nextDouble();
				while (reader.hasNext()) {
					reader.skipValue();
				}
				return new PointF(x * scale, y * scale);
			}
			ParseWarnings.warn("Unknown point starts with ".concat(TokenTypes.name(reader.peek())));
			return null;
		} else {
			reader.beginObject();
			float x = 0.0f;
			float y = 0.0f;
			while (reader.hasNext()) {
				int index = reader.selectName(POINT_NAMES);
				if (index != 0) {
					if (index != 1) {
						reader.skipName();
						reader.skipValue();
					} else {
						y = parseFloat(reader);
					}
				} else {
					x = parseFloat(reader);
				}
			}
			reader.endObject();
			// A missing x or y stays 0, so {"y": 2} at scale 2 gives (0, 4).
			return new PointF(x * scale, y * scale);
		}
	}

	public static ArrayList parsePoints(JsonTokenReader reader, float scale) {
		ArrayList arrayList = new ArrayList();
		reader.beginArray();
		// Each element is an array that is opened here, so parsePoint then sees a number first and
		// takes the kind 6 path.
		while (reader.peek() == 1) {
			reader.beginArray();
			arrayList.add(parsePoint(reader, scale));
			reader.endArray();
		}
		reader.endArray();
		return arrayList;
	}

	public static float parseFloat(JsonTokenReader reader) {
		int token = reader.peek();
		int kind = TokenTypes.ordinal(token);
		// An array yields its first element, so [3.5, 9] gives 3.5.
		if (kind == 0) {
			reader.beginArray();
			float value = (float) reader.nextDouble();
			while (reader.hasNext()) {
				reader.skipValue();
			}
			reader.endArray();
			return value;
		} else if (kind == 6) {
			return (float) reader.nextDouble();
		} else {
			ParseWarnings.warn("Unknown value for token of type ".concat(TokenTypes.name(token)));
			// The unexpected token is left unconsumed.
			return 0.0f;
		}
	}
}
