/*
 * Parses the "contacts" array of a JSON object into a list of ContactInfo, kept in array order.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactListInfo extends YunData {

    @Expose
    @SerializedName("contacts")
    public final ArrayList<ContactInfo> contactInfos;

    public ContactListInfo(JSONObject json) throws JSONException {
        super(json);
        // getJSONArray and getJSONObject throw JSONException if the key is missing or not an
        // array, or if an element is not an object, so parsing fails as a whole rather than
        // skipping entries.
        JSONArray contactInfoArray = json.getJSONArray("contacts");
        int length = contactInfoArray.length();
        contactInfos = new ArrayList<ContactInfo>(length);
        for (int i = 0; i < length; i++) {
            ContactInfo contactInfo = ContactInfo.fromJsonObject(contactInfoArray.getJSONObject(i));
            contactInfos.add(contactInfo);
        }
    }
}
