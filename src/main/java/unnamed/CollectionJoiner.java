/*
 * Joins a list's elements into one string between a prefix and a postfix, and bit flags can
 * replace the separator, drop either bracket or turn off the element formatter. It also has a
 * helper that always throws UnsupportedOperationException with the given message.
 */
package unnamed;

import java.util.List;

public abstract class CollectionJoiner {

    public static String joinToString(
            List list,
            String separator,
            ElementFormatter elementFormatter,
            int flags) {
        // Flag bits work as follows: 1 forces ", " as the separator, 2 drops the "[\n\t" prefix, 4
        // drops the "\n]" postfix and 32 ignores the formatter. For example, flags 6 with
        // separator "|" on [a, b] gives "a|b".
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        String prefix = (flags & 2) != 0 ? "" : "[\n\t";
        if ((flags & 4) == 0) {
            postfix = "\n]";
        }
        if ((flags & 32) != 0) {
            elementFormatter = null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int count = 0;
        for (Object obj : list) {
            ++count;
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            if (elementFormatter != null) {
                sb.append((CharSequence) elementFormatter.format(obj));
            } else {
                // Null and CharSequence elements are appended directly, so a null element shows as
                // "null". A Character is appended as a char, and anything else through toString.
                if (obj == null ? true : obj instanceof CharSequence) {
                    sb.append((CharSequence) obj);
                } else {
                    if (obj instanceof Character) {
                        sb.append(((Character) obj).charValue());
                    } else {
                        sb.append((CharSequence) obj.toString());
                    }
                }
            }
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    public static final void unsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }
}
