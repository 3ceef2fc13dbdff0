package cn.syvofen.support.base.net.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Okhttp3Util {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Okhttp3Util() {
    }
}
