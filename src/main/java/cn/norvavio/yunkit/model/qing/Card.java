/*
 * A card with an optional note or file part and three required identifiers: target_id, id and
 * ctype. fromjsonObject builds each nested part through its own factory, which returns null when
 * that part is absent. Fields are final and set once in the constructors.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card extends YunData {

    private static final long serialVersionUID = -4100947037242924362L;

    @Expose
    @SerializedName(value = "note")
    public final CardNote note;

    @Expose
    @SerializedName(value = "file")
    public final CardFile file;

    @Expose
    @SerializedName(value = "target_id")
    public final String target_id;

    @Expose
    @SerializedName(value = "id")
    public final String id;

    @Expose
    @SerializedName(value = "ctype")
    public final String ctype;

    public Card(CardNote note, CardFile file, String target_id, String id, String ctype) {
        this.note = note;
        this.file = file;
        this.target_id = target_id;
        this.id = id;
        this.ctype = ctype;
    }

    /**
     * "note" and "file" are optional (optJSONObject gives null), but a missing target_id, id or
     * ctype makes getString throw.
     */
    public static Card fromjsonObject(JSONObject json) throws JSONException {
        return new Card(
                CardNote.fromjsonObject(json.optJSONObject("note")),
                CardFile.fromJsonObject(json.optJSONObject("file")),
                json.getString("target_id"),
                json.getString("id"),
                json.getString("ctype")
        );
    }

    public static class CardFile extends YunData {

        private static final long serialVersionUID = 5976915327033533093L;

        public final String fname;

        public CardFile(String fname) {
            this.fname = fname;
        }

        public static CardFile fromJsonObject(JSONObject json) throws JSONException {
            // Returns null when the file object is absent; a missing "fname" becomes an empty
            // string.
            return json == null ? null : new CardFile(json.optString("fname"));
        }
    }

    public static class CardNote extends YunData {

        private static final long serialVersionUID = -8601041963999680806L;

        public final String title;

        public CardNote(String title) {
            this.title = title;
        }

        /**
         * Same rule as CardFile: null object gives null, and a missing title gives an empty
         * string.
         */
        public static CardNote fromjsonObject(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }
            return new CardNote(json.optString("title"));
        }
    }
}
