/*
 * Holds the action string from a QR login reply together with a session. Parsing JSON fills only
 * action, which is required, and leaves session null. A session is attached only through the
 * two-argument constructor.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.session.Session;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrLoginInfo extends YunData {

    @Expose
    @SerializedName("session")
    public final Session session;
    @Expose
    @SerializedName("action")
    public final String action;

    private static final long serialVersionUID = -5493798414136040552L;

    public QrLoginInfo(JSONObject json) throws JSONException {
        super(json);
        // The session is not read from the reply; callers that need one must build the object with
        // the value constructor.
        this.session = null;
        this.action = json.getString("action");
    }

    public static QrLoginInfo fromJsonObject(JSONObject json) throws JSONException {
        return new QrLoginInfo(json);
    }

    public QrLoginInfo(Session session, String action) {
        super(YunData.EMPTY_JSON);
        this.session = session;
        this.action = action;
    }


}
