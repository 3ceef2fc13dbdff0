package cn.norvavio.longofflinejni.bridge;

import java.nio.charset.Charset;

import unnamed.ArrayUtils;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.MatchResult;
import unnamed.StringBuilderHelper;
import unnamed.StringUtils;

/**
 * AndroidClient HTML 注入器
 *
 * 负责在 HTML 头部注入 AndroidClient JS 代码。
 *
 * 注入策略：
 * 1. 优先在 <head> 标签后插入
 * 2. 如果没有 <head> 标签，尝试在 <html> 标签后插入
 * 3. 如果也没有，尝试在 <!doctype> 声明后插入
 * 4. 如果都没有，在 HTML 内容最前面插入
 */
public final class AndroidClientHtmlInjector {
    public static final AndroidClientHtmlInjector INSTANCE = new AndroidClientHtmlInjector();

    /**
     * The optional "\s[^>]*" group allows attributes but still requires "head" to end the name, so
     * "<header>" does not match. Flags are 0, so matching is case-sensitive and "<HEAD>" or
     * "<!DOCTYPE" falls through to the next rule.
     */
    private static final Regex headTagRegex = new Regex("<head(?:\\s[^>]*)?>", RegexOption.IGNORE_CASE);
    private static final Regex htmlTagRegex = new Regex("<html(?:\\s[^>]*)?>", RegexOption.IGNORE_CASE);
    private static final Regex doctypeRegex = new Regex("<!doctype[^>]*>", RegexOption.IGNORE_CASE);

    private AndroidClientHtmlInjector() {
    }

    private final String insertAfterTag(final String html, final Regex tagRegex, final String script) {
        final MatchResult match = tagRegex.find(html, 0);
        if (match == null) {
            return null;
        }
        // The range end is the inclusive index of '>'. For "<head>" at 0, last is 5 and the script
        // goes in at 6.
        final int insertPos = match.getRange().getLast() + 1;
        return StringBuilderHelper.concat(html.substring(0, insertPos), script, html.substring(insertPos));
    }

    /**
     * 注入 AndroidClient JS 代码到 HTML 头部
     *
     * @param html 要注入的 HTML 字符串
     * @return 注入后的完整 HTML 字符串；脚本为空时原样返回
     */
    public final String injectIntoHtml(final String html) {
        // The script is read on every call. A blank value means the HTML is returned unchanged.
        String script = ArrayUtils.injectScript;

        if (StringUtils.isBlank(script)) {
            return html;
        }

        final String wrappedScript = StringBuilderHelper.wrap("<script>", script, "</script>");

        final String result = insertAfterTag(html, headTagRegex, wrappedScript);
        if (result != null) {
            return result;
        }
        final String result2 = insertAfterTag(html, htmlTagRegex, wrappedScript);
        if (result2 != null) {
            return result2;
        }

        final String result3 = insertAfterTag(html, doctypeRegex, wrappedScript);
        if (result3 != null) {
            return result3;
        }

        // With no tag found, the script is prepended and followed by a newline.
        return StringBuilderHelper.concat(wrappedScript, "\n", html);
    }

    /**
     * 注入 AndroidClient JS 代码到 HTML 字节数组
     *
     * @param htmlBytes HTML 原始字节数组
     * @param contentType MIME 类型，非 text/html 时原样返回
     * @return 注入后的完整 HTML 字节数组
     */
    public final byte[] injectIntoHtmlBytes(final byte[] htmlBytes, final String contentType) {
        // The comparison is exact, so "text/html; charset=utf-8" is returned unchanged. A null
        // contentType throws.
        if (!contentType.equalsIgnoreCase("text/html")) {
            return htmlBytes;
        }

        // Bytes are always decoded and re-encoded as UTF-8, whatever charset the page declares.
        final Charset charset = Charsets.UTF_8;
        final String html = new String(htmlBytes, charset);
        final String wrappedScript = injectIntoHtml(html);

        return wrappedScript.getBytes(charset);
    }
}
