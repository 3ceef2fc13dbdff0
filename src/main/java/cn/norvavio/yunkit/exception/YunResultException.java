/*
 * Holds a server result string, with an optional code and parsed JSONObject, for a response
 * treated as an error; the HTML and XML exceptions extend it.
 */
package cn.norvavio.yunkit.exception;

import org.json.JSONObject;

public class YunResultException extends YunException {
    private String result;
    private int code;
    private JSONObject jsonObject;

    /**
     * The two- and three-argument forms leave code at 0 and jsonObject null.
     */
    public YunResultException(String result, String msg, Exception e) {
        super(msg, e);
        this.result = result;
    }

    public YunResultException(String result, String msg) {
        super(msg);
        this.result = result;
    }

    public YunResultException(String result, String msg, int code, JSONObject jsonObject) {
        super(msg);
        this.result = result;
        this.code = code;
        this.jsonObject = jsonObject;
    }

    public YunResultException(String result, String msg, int code, JSONObject jsonObject, String identify) {
        this(result, msg, code, jsonObject);
        setIdentify(identify);
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * May be null, since only the four- and five-argument constructors set it.
     */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String getSimpleName() {
        return "YunResultException";
    }

    /**
     * Shows result, code and the JSONObject's string form, printing null for any field left unset.
     */
    @Override
    public String toString() {
        return "YunResultException{" +
                "result='" + result + '\'' +
                ", code=" + code +
                ", jsonObject=" + jsonObject +
                '}';
    }
}
