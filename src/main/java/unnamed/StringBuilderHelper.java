package unnamed;

import android.view.textclassifier.TextSelection;

import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;

/**
 * Static string-building helpers (string templates and StringBuilder endings), hashCode steps of
 * the form (hash(value) + previous) * factor, and a few small helpers reached through the same
 * name.
 */
public final class StringBuilderHelper {

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concat(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String concatTwo(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concatThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String buildMessage(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String format(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String wrap(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String surround(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String build(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String joinParts(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    // encoding already carries its separator, e.g. ";charset=utf-8".
    public static String joinContentType(String contentType, String encoding) {
        return contentType + encoding;
    }

    public static String appendEncoding(String contentType, String encoding) {
        return contentType + encoding;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder appendFour(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendParts(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendEntry(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static String appendAndToString(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendClosed(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishInt(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String endWithInt(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String endWithString(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendToString(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static String tokenName(Object token) {
        return String.valueOf(token);
    }

    public static int hashFloat(float value, int previous, int factor) {
        return (Float.hashCode(value) + previous) * factor;
    }

    public static int mixFloatHash(float value, int previous, int factor) {
        return (Float.hashCode(value) + previous) * factor;
    }

    /** Digest length in bytes of the fcsync hash types 1 (MD5), 2 (SHA-1) and 3 (SHA-256). */
    public static int digestSize(int hashType) {
        switch (hashType) {
            case 1:
                return 16;
            case 2:
                return 20;
            case 3:
                return 32;
            default:
                return 0;
        }
    }

    public static int normalizeMode(int mode) {
        return mode;
    }

    // Asks the classifier to classify the suggested selection as well (API 31+).
    public static TextSelection.Request.Builder configure(TextSelection.Request.Builder builder) {
        return builder.setIncludeTextClassification(true);
    }

    /** A request builder for the given sign type, with its API alias and path set. */
    public static SignReqBuilder createBuilder(AccountSecurityApi api, int signType, String alias, String path) {
        SignReqBuilder builder = api.create(signType);
        builder.addApiAlias(alias);
        builder.addPath(path);
        return builder;
    }
}
