/*
 * Wraps a compiled java.util.regex.Pattern to offer whole-input matching, searching and
 * replacement. find and replaceWith walk matches as RegexMatchResult objects starting at index 0,
 * and the other methods call Matcher directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternWrapper implements Serializable {

    public final Pattern nativePattern;

    /**
     * The option argument is not read, so every pattern built here gets the same fixed flags.
     */
    public PatternWrapper(String str, int option) {
        str.getClass();
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Pattern compile = Pattern.compile(str, 66);
        compile.getClass();
        this.nativePattern = compile;
    }

    public static RegexMatchResult find(PatternWrapper regex, CharSequence input) {
        regex.getClass();
        input.getClass();
        Matcher matcher = regex.nativePattern.matcher(input);
        matcher.getClass();
        // The search starts at offset 0, and replaceWith treats a null result as no match.
        return RegexSupport.findNext(matcher, 0, input);
    }

    public final boolean matches(CharSequence charSequence) {
        charSequence.getClass();
        return this.nativePattern.matcher(charSequence).matches();
    }

    public final RegexMatchResult matchEntire(String str) {
        str.getClass();
        Matcher matcher = this.nativePattern.matcher(str);
        matcher.getClass();
        // Succeeds only if the whole string matches; otherwise the result is null.
        if (matcher.matches()) {
            return new RegexMatchResult(matcher, str);
        }
        return null;
    }

    public final String replace(String str, String replacement) {
        // The replacement follows Matcher.replaceAll syntax, so $ and backslash must be escaped to
        // appear literally.
        String replaceAll = this.nativePattern.matcher(str).replaceAll(replacement);
        replaceAll.getClass();
        return replaceAll;
    }

    public final String replaceWith(String input, Function1 transform) {
        input.getClass();
        RegexMatchResult find = find(this, input);
        if (find == null) {
            // With no match, the input text is returned unchanged.
            return input.toString();
        }
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        int i = 0;
        do {
            // The range end is treated as inclusive. With input "a1b2", pattern \d and a transform
            // giving "#", the loop appends "a#" then "b#" and ends with i = 4.
            sb.append(input, i, find.getRange().first);
            sb.append((CharSequence) transform.invoke(find));
            i = find.getRange().last + 1;
            find = find.next();
            // Stops once i reaches the input length, even if more matches would follow.
            if (i >= length) {
                break;
            }
        } while (find != null);
        // Copies any text after the last handled match.
        if (i < length) {
            sb.append(input, i, length);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        String pattern = this.nativePattern.toString();
        pattern.getClass();
        return pattern;
    }

    /**
     * Compiles with default flags, unlike the two-argument constructor.
     */
    public PatternWrapper(String str) {
        str.getClass();
        Pattern compile = Pattern.compile(str);
        compile.getClass();
        this.nativePattern = compile;
    }
}
