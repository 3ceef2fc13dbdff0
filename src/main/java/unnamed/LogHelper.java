package unnamed;

import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;

/**
 * Static string-building helpers (string templates and StringBuilder starters), login-core log
 * calls that prefix a value and hand it to LogCore, and hashCode steps of the form
 * (hash(value) + previous) * factor.
 */
public final class LogHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String join(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String keyValue(Object key, Object value) {
        return String.valueOf(key) + value;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withLong(String prefix, long value) {
        return prefix + value;
    }

    public static String surround(char end, String prefix, String value) {
        return prefix + value + end;
    }

    public static String concatInts(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWith(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static void addJoinedPath(String prefix, String id, String suffix, SignReqBuilder builder) {
        builder.addPath(prefix + id + suffix);
    }

    public static void log(String prefix, Object value, LogCore.Companion log, String tag) {
        log.i(tag, prefix + value);
    }

    public static void logVerbose(String prefix, Object value, LogCore.Companion log, String tag) {
        log.i(tag, prefix + value);
    }

    public static void logPrefixed(String prefix, Object value, LogCore.Companion log, String tag) {
        log.i(tag, prefix + value);
    }

    public static void logStep(String prefix, Object value, LogCore.Companion log, String tag) {
        log.i(tag, prefix + value);
    }

    public static void logConcat(String prefix, Object value, LogCore.Companion log, String tag) {
        log.i(tag, prefix + value);
    }

    public static void logMessage(String prefix, Object value, LogCore.Companion log, String tag) {
        log.e(tag, prefix + value);
    }

    public static void logFailure(String prefix, Object value, LogCore.Companion log, String tag) {
        log.e(tag, prefix + value);
    }

    public static int hashLong(long value, int previous, int factor) {
        return (Long.hashCode(value) + previous) * factor;
    }

    public static int hashCombineLong(long value, int previous, int factor) {
        return (Long.hashCode(value) + previous) * factor;
    }

    public static int combineHash(long value, int previous, int factor) {
        return (Long.hashCode(value) + previous) * factor;
    }

    public static int mixHash(long value, int previous, int factor) {
        return (Long.hashCode(value) + previous) * factor;
    }

    public static int mixHash(int value, int previous, int factor) {
        return (value + previous) * factor;
    }

    public static int mixIntHash(int value, int previous, int factor) {
        return (value + previous) * factor;
    }

    public static int hashCombineInt(int value, int previous, int factor) {
        return (value + previous) * factor;
    }
}
