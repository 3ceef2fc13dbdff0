package unnamed;

/**
 * Appends the two parts to the builder and returns its text.
 */
public final class StringConcatHelper {

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
