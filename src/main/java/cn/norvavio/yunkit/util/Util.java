/*
 * Static helpers shared across the kit: hex and Base64 text conversion, URL host and protocol
 * extraction, IP-like string checks, joining and placeholder interpolation, and unwrapping of
 * wrapped YunException types. Proxy state is split between sProxy and YunConfig's network manager.
 * setProxy writes both, cleanProxy clears both, and hasProxy reads only sProxy. setUserAgent and
 * the kit-type checks read YunConfig.instance().
 */
package cn.norvavio.yunkit.util;

import cn.norvavio.yunkit.SDKVersion;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.exception.YunCommitException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunStoreException;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.YunRequest;

public class Util {

    private static final Pattern HOST_PATTERN = Pattern.compile("(?<=//|)((\\w|-)+\\.)+\\w+");
    private static final Pattern VERIFY_AS_IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
    /**
     * Holds the last proxy given to setProxy, or null; volatile so every thread sees the current
     * value in hasProxy.
     */
    private static volatile Proxy sProxy;

    /**
     * Masks each byte to 0..255 and writes it as two lowercase hex digits, so -1 gives "ff" and 10
     * gives "0a"; null input yields null.
     */
    public static String byteArrayToHexString(byte[] groupId) {
        if (groupId == null) return null;
        StringBuilder builder = new StringBuilder(groupId.length * 2);

        for (int i = 0; i < groupId.length; ++i) {
            int v = groupId[i] & 255;
            if (v < 16) {
                builder.append('0');
            }

            builder.append(Integer.toHexString(v));
        }

        return builder.toString();
    }

    /**
     * Clears the network manager's proxy first, then the local record that hasProxy reads.
     */
    public static void cleanProxy() {
        YunConfig.instance().getNetworkManager().cleanProxy();
        sProxy = null;
    }

    /**
     * flush and sync push the data to disk before close. If any step throws, the remaining steps
     * are skipped and the exception is ignored; the stream is still closed.
     */
    public static void closeQuietly(FileOutputStream stream) {
        if (stream != null) {
            try {
                stream.flush();
                stream.getFD().sync();
            } catch (IOException e) {
                //Ignore exception
            } finally {
                silentlyClose(stream);
            }
        }
    }

    public static boolean containsIgnoreCase(List<String> list, String str) {
        // The case-insensitive comparator makes contains ignore case, so "ABC" matches "abc"; the
        // set is rebuilt from the list on every call.
        TreeSet<String> set = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        set.addAll(list);
        return set.contains(str);
    }

    /**
     *
     * @param m (兆字节）
     * @return long 字节（byte) 根据换算方式：1M = 1048576字节，即(1M字节=2^20字节)换算
     */
    public static long convertM2Byte(long m) {
        return m * 1024 * 1024;
    }

    /**
     * Errors and RuntimeExceptions are rethrown unchanged and never returned; any other Throwable
     * is cast to Exception and returned inside a new YunException, leaving the throw to the
     * caller.
     */
    public static YunException convertThrow(Throwable e) {
        if (e instanceof Error)
            throw (Error) e;
        else if (e instanceof RuntimeException)
            throw (RuntimeException) e;
        else
            return new YunException((Exception) e);
    }

    /**
     * Decodes the text's UTF-8 bytes with Base64.decode using flag 2 and reads the result as
     * UTF-8; the null fallback covers only UnsupportedEncodingException.
     */
    public static String decodeFromBase64(String base64Str) {
        String r = null;
        try {
            byte[] baseByte = Base64.decode(base64Str.getBytes("utf-8"), 2);
            r = new String(baseByte, "utf-8");
        } catch (UnsupportedEncodingException e) {
            r = null;
        }
        return r;
    }

    /**
     * Scales nReadBytesFromWlan to a per-second rate over timeIntervalMs and returns how far
     * realTimeIntervalMs falls below it, rounded, or 0 otherwise. Worked: 500 bytes over 1000 ms
     * gives 500.0, so a realTimeIntervalMs of 200 returns 300.
     */
    public static long downloadLimitWaitTimeMs(long nReadBytesFromWlan, long timeIntervalMs, long realTimeIntervalMs) {
        // A timeIntervalMs of 0 makes this Infinity, giving Long.MAX_VALUE, or NaN when nothing
        // was read, giving 0.
        double nLimitBytesPerSecond = nReadBytesFromWlan * 1000.0 / timeIntervalMs;
        if (realTimeIntervalMs < nLimitBytesPerSecond) {
            double diff = (nLimitBytesPerSecond - realTimeIntervalMs);
            return Math.round(diff);
        }

        return 0L;
    }

    public static String encodeToBase64(byte[] data) {
        String r = null;
        try {
            // Uses flag 2, the same flag decodeFromBase64 passes, and reads the encoded bytes as
            // UTF-8.
            byte[] baseByte = Base64.encode(data, 2);
            r = new String(baseByte, "utf-8");
        } catch (UnsupportedEncodingException e) {
            r = null;
        }
        return r;
    }

    public static String encodeToBase64(String data) {
        String r = null;
        try {
            // Sends the string's UTF-8 bytes through the byte-array overload.
            r = Util.encodeToBase64(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            r = null;
        }
        return r;
    }

    /**
     * Draws 32 characters uniformly from 26 uppercase letters and 10 digits using SecureRandom,
     * about 165 bits of randomness.
     */
    public static String generateCsrfToken() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int len = 32;
        Random rd = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char upper = Character.toUpperCase(chars.charAt(rd.nextInt(chars.length())));
            sb.append(upper);
        }
        return sb.toString();
    }

    /**
     * Walks up the superclass chain from type and returns the first generic superclass whose raw
     * class is classOfSuper, with its type arguments; for class Foo extends Base<String>, asking
     * Foo.class for Base.class yields Base<String>.
     */
    public static Type getGenericSuperclass(Type type, Class<?> classOfSuper) {
        Type s;
        do {
            s = getTypeClass(type).getGenericSuperclass();
            // Past Object the superclass is null; getTypeClass(null) gives null, the comparison
            // fails and the loop ends, so the method returns null.
            if (classOfSuper.equals(getTypeClass(s))) return s;
            type = s;
        } while(s != null);

        return null;
    }

    /**
     * Returns "" for null, empty or unparseable text; java.net.URL needs a known scheme, so
     * "example.com" alone gives "".
     */
    public static String getHostFromUrl(String urlStr) {
        if (urlStr == null || urlStr.isEmpty()) return "";
        try {
            URL url = new URL(urlStr);
            return url.getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public static String getProtocolAndHost(String url) {
        if (url == null || url.isEmpty()) return "";
        try {
            URL parsedUrl = new URL(url);
            return parsedUrl.getProtocol() + "://" + parsedUrl.getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * Gives the raw class of a Class or ParameterizedType; any other Type kind, and null, yields
     * null.
     */
    public static Class<?> getTypeClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType)type).getRawType();
        }
        return null;
    }

    public static boolean hasProxy() {
        return sProxy != null;
    }

    /**
     * Reads two hex digits per output byte, the first into the high nibble, so "0aff" gives {0x0a,
     * (byte) 0xff}; with an odd length, charAt runs past the end and throws.
     */
    public static byte[] hexStringToByteArray(String groupId) {
        int len = groupId.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(groupId.charAt(i), 16) << 4) + Character.digit(groupId.charAt(i + 1), 16));
        }

        return data;
    }

    /**
     * 字符串内插
     *
     * @param str 待插值字符串。其内插值部分书写为：“{变量名}”。如{name}
     * @param params 插值参数数组，每个元素为字符串数组，其中下标0的值为变量名，下标1为该变量值
     * @return 插值完成后的字符串
     */
    public static String interpolation(String str, String[]... params) {
        if (params == null) {
            return str;
        }

        StringBuilder res = new StringBuilder(str);
        for (String[] param : params) {
            // Null entries and entries with fewer than two elements are skipped.
            if (param == null || param.length < 2) continue;
            String key = param[0];
            String val = param[1];
            // Occurrences are replaced one at a time until none remain, and later entries see text
            // already substituted, so a value can introduce a placeholder filled by a later entry;
            // "Hi {name}" with {"name", "Bob"} gives "Hi Bob".
            int pos = res.indexOf("{" + key + "}");

            while (pos >= 0) {
                // A null key or null value leaves that entry's placeholders untouched.
                if (key == null || val == null) break;
                // The start index equals pos here, and the end adds the two braces to the key
                // length.
                res.replace(res.indexOf("{" + key + "}"), pos + key.length() + 2, val);
                pos = res.indexOf("{" + key + "}");
            }
        }

        return res.toString();
    }

    /**
     * The result depends only on the configured kit type being 2.
     */
    public static boolean isI18N(String url) {
        return YunConfig.instance().kitType() == 2;
    }

    /**
     * matches() requires the whole host to fit one of the two alternatives.
     */
    public static boolean isIp(String host) {
        Matcher matcher = VERIFY_AS_IP_ADDRESS.matcher(host);
        return matcher.matches();
    }

    /**
     * Appends each string followed by the joiner, then drops the last joiner, so join(',', "a",
     * "b") gives "a,b"; a null or empty array gives "", and null elements appear as "null".
     */
    public static String join(char joiner, String... strings) {
        if (strings == null) return "";
        StringBuilder builder = new StringBuilder();

        for (String string : strings) {
            builder.append(string);
            builder.append(joiner);
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length()-1);
        }

        return builder.toString();
    }

    /**
     * Works like the String overload, so join('-', 1, 23) gives "1-23"; a null or empty array
     * gives "".
     */
    public static String join(char joiner, int... ids) {
        if (ids != null) {
            StringBuilder builder = new StringBuilder();

            for (int id : ids) {
                builder.append(id);
                builder.append(joiner);
            }

            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }

            return builder.toString();
        }
        return "";
    }

    /**
     * 还原被包装过的YunException
     * @return 原YunException，或者，如果本异常不是包装异常，则返回本异常
     */
    public static YunException revert(YunException e1) {
        // Only one level of wrapping is removed.
        if (e1 instanceof YunStoreException) {
            return ((YunStoreException) e1).getYunException();
        } else if (e1 instanceof YunCommitException) {
            return ((YunCommitException) e1).getYunException();
        } else {
            return e1;
        }
    }

    /**
     * Expects "host:port" and splits at the first colon; text without a colon changes nothing, and
     * a non-numeric port throws NumberFormatException before any state changes.
     */
    public static void setProxy(String proxy) {
        int position = proxy.indexOf(":");

        if(position != -1) {
            int port = Integer.parseInt(proxy.substring(position+1));
            String hostname = proxy.substring(0, position);
            Proxy proxy1 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostname, port));

            try {
                // sProxy is set before the network manager call, so it stays set even if that call
                // throws and the exception is swallowed.
                sProxy = proxy1;
                YunConfig.instance().getNetworkManager().setProxy(proxy1);
            } catch (Exception ignored) {
                //ignore exception
            }
        }
    }

    /**
     * Builds "qing/<sdk version> (<platform>;U;<language>) Version/<app version> App/<app platform
     * uid>" from the current YunContext and adds it as the User-Agent header.
     */
    public static void setUserAgent(YunRequest request) {
        YunContext ctx = YunConfig.instance().getContext();
        String kClientVersion = SDKVersion.get();
        String platform = ctx.getPlatform();
        String language = ctx.getPlatformLanguage();
        StringBuilder sb = new StringBuilder("qing");
        sb.append("/");
        sb.append(kClientVersion);
        sb.append(" ");
        sb.append("(").append(platform).append(";U;").append(language).append(") ");
        sb.append("Version/").append(ctx.getAppVersion());
        sb.append(" ");
        sb.append("App/");
        sb.append(ctx.getAppPlatformUId());
        String userAgentString = sb.toString();
        request.addHeader("User-Agent", userAgentString);
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; unchecked exceptions
     * still propagate.
     */
    public static void silentlyClose(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static boolean supportProxy() {
        YunConfig.instance().getQingServer();
        // Reports proxy support only for kit type 1.
        return YunConfig.instance().kitType() == 1;
    }
}
