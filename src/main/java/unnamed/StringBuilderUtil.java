package unnamed;

public final class StringBuilderUtil {

    public static String appendValueAndChar(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
