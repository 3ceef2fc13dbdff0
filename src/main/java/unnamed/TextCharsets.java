package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * The UTF-8 charset (kotlin.text.Charsets) under the names the callers use.
 */
public final class TextCharsets {

    public static final Charset DEFAULT = Charsets.UTF_8;

    public static final Charset charset = Charsets.UTF_8;
}
