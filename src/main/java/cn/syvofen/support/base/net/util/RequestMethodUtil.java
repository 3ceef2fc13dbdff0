/*
 * Maps HTTP method names to integer codes 0 through 7 and back, in the order GET, POST, PUT,
 * DELETE, HEAD, OPTIONS, TRACE, PATCH. For the eight known methods the two conversions are
 * inverses: getMethodString(getMethodCode("patch")) is "PATCH". Unknown input on either side is
 * reported through CoroutineErrors.illegalArgument.
 */
package cn.syvofen.support.base.net.util;

import unnamed.CoroutineErrors;
import unnamed.LogHelper;
import unnamed.StringBuilderHelper;

public final class RequestMethodUtil {

    private RequestMethodUtil() {

    }

    /**
     * Matching ignores case. Null or an unknown name is reported through CoroutineErrors.illegalArgument and
     * then treated as GET (0).
     */
    public static int getMethodCode(String method) {
        // equalsIgnoreCase is called on the literal, so a null method simply fails each test
        // instead of throwing.
        if ("GET".equalsIgnoreCase(method)) {
            return 0;
        } else if ("POST".equalsIgnoreCase(method)) {
            return 1;
        } else if ("PUT".equalsIgnoreCase(method)) {
            return 2;
        } else if ("DELETE".equalsIgnoreCase(method)) {
            return 3;
        } else if ("HEAD".equalsIgnoreCase(method)) {
            return 4;
        } else if ("OPTIONS".equalsIgnoreCase(method)) {
            return 5;
        } else if ("TRACE".equalsIgnoreCase(method)) {
            return 6;
        } else if ("PATCH".equalsIgnoreCase(method)) {
            return 7;
        } else {
            CoroutineErrors.illegalArgument(StringBuilderHelper.concat("Unknown request method string: ", method));
            return 0;
        }
    }

    /**
     * The codes must match getMethodCode's numbering; changing one mapping without the other
     * breaks the round trip. Any other code is reported and yields null, so callers must handle a
     * null result.
     */
    public static String getMethodString(int methodCode) {
        switch (methodCode) {
            case 0:
                return "GET";
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 4:
                return "HEAD";
            case 5:
                return "OPTIONS";
            case 6:
                return "TRACE";
            case 7:
                return "PATCH";
            default:
                CoroutineErrors.illegalArgument(LogHelper.concat(methodCode, "Unknown request method code: "));
                return null;
        }
    }
}
