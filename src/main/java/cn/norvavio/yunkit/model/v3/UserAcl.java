/*
 * Carries a user's permission flags, one int per action such as read, upload, share, delete or
 * manage_link, parsed from JSON or built from arguments. The JSON constructor fills all sixteen
 * flags. The thirteen-argument constructor fills read through saveas and zeroes comment,
 * managePerm and manageLink. The twelve-argument form chains to it with saveas set to 0.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 权限
 */
public class UserAcl extends YunData {

    /**
     * Each flag is a plain int; the code here only stores it and reads 0 whenever the key is
     * absent.
     */
    @Expose
    @SerializedName("read")
    public final int read;
    @Expose
    @SerializedName("new_empty")
    public final int newEmpty;
    @Expose
    @SerializedName("upload")
    public final int upload;
    @Expose
    @SerializedName("update")
    public final int update;
    @Expose
    @SerializedName("rename")
    public final int rename;
    @Expose
    @SerializedName("move")
    public final int move;
    @Expose
    @SerializedName("copy")
    public final int copy;
    @Expose
    @SerializedName("share")
    public final int share;
    @Expose
    @SerializedName("delete")
    public final int delete;
    @Expose
    @SerializedName("download")
    public final int download;
    @Expose
    @SerializedName("history")
    public final int history;
    @Expose
    @SerializedName("secret")
    public final int secret;
    @Expose
    @SerializedName("saveas")
    public final int saveas;
    @Expose
    @SerializedName("comment")
    public final int comment;
    @Expose
    @SerializedName("manage_perm")
    public final int managePerm;
    @Expose
    @SerializedName("manage_link")
    public final int manageLink;

    /**
     * Every flag goes through optInt, so an absent key or a value that cannot be converted to a
     * number gives 0 rather than an exception. A numeric string such as "1" still converts to 1.
     */
    public UserAcl(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        this.read = jsonObject.optInt("read");
        this.newEmpty = jsonObject.optInt("new_empty");
        this.upload = jsonObject.optInt("upload");
        this.update = jsonObject.optInt("update");
        this.rename = jsonObject.optInt("rename");
        this.move = jsonObject.optInt("move");
        this.copy = jsonObject.optInt("copy");
        this.share = jsonObject.optInt("share");
        this.delete = jsonObject.optInt("delete");
        this.download = jsonObject.optInt("download");
        this.history = jsonObject.optInt("history");
        this.secret = jsonObject.optInt("secret");
        this.saveas = jsonObject.optInt("saveas");
        this.comment = jsonObject.optInt("comment");
        this.managePerm = jsonObject.optInt("manage_perm");
        this.manageLink = jsonObject.optInt("manage_link");
    }

    /**
     * A null input returns null rather than an instance with all flags zero.
     */
    public static UserAcl fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserAcl(jsonObject);
    }

    @Override
    public String toString() {
        return "UserAcl{" +
                "read=" + read +
                ", newEmpty=" + newEmpty +
                ", upload=" + upload +
                ", update=" + update +
                ", rename=" + rename +
                ", move=" + move +
                ", copy=" + copy +
                ", share=" + share +
                ", delete=" + delete +
                ", download=" + download +
                ", history=" + history +
                ", secret=" + secret +
                ", saveas=" + saveas +
                ", managePerm=" + managePerm +
                ", manageLink=" + manageLink +
                '}';
    }

    /**
     * @param read    读权限
     */
    public UserAcl(int read, int newEmpty, int upload, int update, int rename, int move, int copy, int share, int delete, int download, int history, int secret, int saveas) {
        // The parent receives EMPTY_JSON because no response object exists. The three flags that
        // have no parameter are zeroed after the thirteen assigned from arguments.
        super(EMPTY_JSON);
        this.read = read;
        this.newEmpty = newEmpty;
        this.upload = upload;
        this.update = update;
        this.rename = rename;
        this.move = move;
        this.copy = copy;
        this.share = share;
        this.delete = delete;
        this.download = download;
        this.history = history;
        this.secret = secret;
        this.saveas = saveas;

        // 直接置零
        this.comment = 0;
        this.managePerm = 0;
        this.manageLink = 0;
    }

    /**
     * Same argument order as the thirteen-argument form, minus saveas, which is passed as 0. For
     * example, passing read=1 and 0 elsewhere gives read 1, and saveas, comment, managePerm and
     * manageLink all 0.
     */
    public UserAcl(int read, int newEmpty, int upload, int update, int rename, int move, int copy, int share, int delete, int download, int history, int secret) {
        this(read, newEmpty, upload, update, rename, move, copy, share, delete, download, history, secret, 0);
    }

}
