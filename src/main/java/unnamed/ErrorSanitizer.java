/*
 * Turns error text and error objects into length-capped strings with credentials and file paths
 * masked. sanitize first cuts the text to twice the limit, replaces secret-like matches with
 * "[REDACTED]", replaces path-like matches with "[PATH]", then cuts to the limit. sanitizeError
 * uses this with limits of 128 for the name, 512 for the message and 2048 for the stack, and turns
 * an empty stack into null.
 */
package unnamed;

import cn.norvavio.ainote.core.telemetry.startup.SanitizedError;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class ErrorSanitizer {

    /**
     * Case-insensitive patterns applied in list order: bearer tokens, cookie values, and values
     * after credential-style keys joined by "=" or ":".
     */
    public static final List REDACTION_PATTERNS = CollectionUtils.listOf(new Regex[]{new Regex("bearer\\s+[a-z0-9._\\-]+", RegexOption.IGNORE_CASE), new Regex("cookie[=:][^\\s;]*", RegexOption.IGNORE_CASE), new Regex("(?:authorization|token|wps_sid|kso_sid|app_secret)[=:]\\s*[^\\s&]+", RegexOption.IGNORE_CASE)});
    /**
     * Matches a Windows drive path, or a Unix path under /Users, /home or /data, up to the next
     * whitespace, quote or backslash.
     */
    public static final Regex PATH_PATTERN = new Regex("(?:[A-Za-z]:\\\\|/(?:Users|home|data)/)[^\\s\"'\\\\]+");

    public static final String sanitize(int i, String text) {
        // Cutting to twice the limit before redaction bounds the regex work. It also lets a secret
        // that crosses the final limit be matched whole and masked before the last cut. For
        // example, a limit of 128 first cuts at 256.
        int i2 = i * 2;
        String value;
        if (text == null) {
            // A null input becomes the empty string, so sanitize never returns null.
            value = "";
        } else {
            value = text.toString();
            if (value.length() > i2) {
                value = value.substring(0, i2);
            }
        }
        Iterator iterator = ((Iterable) REDACTION_PATTERNS).iterator();
        while (iterator.hasNext()) {
            value = ((Regex) iterator.next()).replace(value, "[REDACTED]");
        }
        String replace = PATH_PATTERN.replace(value, "[PATH]").toString();
        // The final cap: the result is at most i characters even after the replacements.
        return replace.length() > i ? replace.substring(0, i) : replace;
    }

    public static final SanitizedError sanitizeError(Object obj) {
        String th = null;
        if (obj == null) {
            return null;
        }
        // Input that is already a SanitizedError is passed through sanitize again with the same
        // limits instead of being trusted as is.
        if (obj instanceof SanitizedError) {
            SanitizedError cm = (SanitizedError) obj;
            String name = sanitize(128, cm.getName());
            String message = sanitize(512, cm.getMessage());
            String stack = cm.getStack();
            String result = stack;
            if (result != null) {
                String sanitize = sanitize(2048, result);
                // A stack that sanitizes to an empty string is stored as null, matching the
                // Throwable path.
                if (sanitize.length() > 0) {
                    result = sanitize;
                } else {
                    result = null;
                }
            }
            return new SanitizedError(name, message, result);
        }
        // For a non-Throwable object, the name is its class's simple name, the message is its
        // toString, and there is no stack.
        Throwable th2 = (Throwable) (!(obj instanceof Throwable) ? null : obj);
        Class clazz;
        if (th2 != null) {
            clazz = th2.getClass();
        } else {
            clazz = obj.getClass();
        }
        String simpleName = sanitize(128, clazz.getSimpleName());
        String message;
        // A Throwable with a null message falls back to its toString.
        if (th2 != null && (message = th2.getMessage()) != null) {
            th = message;
        } else {
            th = obj.toString();
        }
        String sanitizeMessage = sanitize(512, th);
        String stackTraceText;
        if (th2 != null) {
            // Prints the full stack trace into memory so that the same redaction and the 2048 cap
            // apply to it.
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th2.printStackTrace(printWriter);
            printWriter.flush();
            String stringWriter2 = stringWriter.toString();
            stackTraceText = stringWriter2;
        } else {
            stackTraceText = null;
        }
        String sanitizeStackTrace = sanitize(2048, stackTraceText != null ? stackTraceText : "");
        // Non-Throwable input produces an empty string here, which becomes a null stack.
        if (sanitizeStackTrace.length() <= 0) {
            sanitizeStackTrace = null;
        }
        return new SanitizedError(simpleName, sanitizeMessage, sanitizeStackTrace);
    }
}
