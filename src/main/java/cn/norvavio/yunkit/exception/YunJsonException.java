/*
 * Signals a JSON parse failure, keeping the JSONException as its cause along with an optional
 * numeric code.
 */
package cn.norvavio.yunkit.exception;

import org.json.JSONException;

public class YunJsonException extends YunException {
    private int code;

    public YunJsonException(String msg, int code, JSONException e) {
        super(msg, e);
        this.code = code;
    }

    /**
     * Without a code argument, getCode returns 0.
     */
    public YunJsonException(String msg, JSONException e) {
        super(msg, e);
    }

    public YunJsonException(String message, JSONException e, String identify) {
        this(message, e);
        setIdentify(identify);
    }

    /**
     * Each identify variant delegates to the matching constructor and then sets the identify.
     */
    public YunJsonException(String message, int code, JSONException e, String identify) {
        this(message, code, e);
        setIdentify(identify);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getSimpleName() {
        return "YunJsonException";
    }
}
