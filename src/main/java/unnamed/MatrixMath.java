package unnamed;

/** Geometry helpers on packed values (a corner radius: x float bits high, y low) and text escaping for scripts. */
public class MatrixMath {
    public static boolean radiusEquals(long a, long b) {
        return a == b;
    }

    public static String radiusToString(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 4294967295L));
        if (x == y) {
            return "CornerRadius.circular(" + Lists.toFixed(x) + ')';
        }
        return "CornerRadius.elliptical(" + Lists.toFixed(x) + ", " + Lists.toFixed(y) + ')';
    }

    /** A callback id made safe for a single-quoted JavaScript string; null gives null. */
    public static String escape(String text) {
        return escapeJson(text);
    }

    /** Escapes text to sit inside a single-quoted JavaScript string; null gives null. */

    public static String escapeJson(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
