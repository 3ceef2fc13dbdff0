/*
 * Converts an HTTP response in the background: the body bytes are decoded into text, both forms
 * are handed to the listener, and the text is returned as it is when the target type is String, or
 * parsed from JSON into that type otherwise.
 */
package unnamed;

import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.lang.reflect.Type;

public class TextResponseConverter extends HttpConverter {
    public final MediaReceiverHelper listener;

    public TextResponseConverter(MediaReceiverHelper listener, Type type, ResultCallback config) {
        super(listener, type, config);
        this.listener = listener;
    }

    @Override
    public final Object onConvertBackground(HttpRequest request, IHttpResponse response) {
        byte[] bytes = response.toBytesSafe();
        String text = null;
        try {
            // The String constructor uses the platform default charset; if decoding throws, text
            // stays null and the listener receives null.
            text = new String(bytes);
        } catch (Exception e) {
            BridgeLogger.error("", e);
        }
        listener.setTextAndData(text, bytes);
        if (type == String.class) {
            return text;
        } else {
            return JsonContext.parser.fromJson(text, type);
        }
    }
}
