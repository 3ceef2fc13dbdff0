/*
 * Models an edit invitation for a file: its file and group ids, period, expiry, permission, link
 * URL and status, the creator, and a nested link record with file metadata, link details and the
 * link's members. It is not read key by key from a JSONObject. Instead the given object is turned
 * back into text and that text is converted into this class, so every field is matched only by its
 * @SerializedName key.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.v3.RoleBaseInfo;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class InviteEditInfo {

    @Expose
    @SerializedName("fileid")
    public long fileid;

    @Expose
    @SerializedName("groupid")
    public long groupid;

    @Expose
    @SerializedName("period")
    public long period;

    @Expose
    @SerializedName("creator")
    public CreatorBean creator;

    @Expose
    @SerializedName("expired_at")
    public long expired_at;

    @Expose
    @SerializedName("permission")
    public String permission;

    @Expose
    @SerializedName("elink_url")
    public String elink_url;

    @Expose
    @SerializedName("leid")
    public String leid;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("link")
    public LinkInfo link;

    /**
     * Returns null both for null input and for any failure during setup or conversion. The
     * exception's stack trace is printed and not rethrown, so a caller cannot tell the two cases
     * apart from the return value.
     */
    public static InviteEditInfo fromJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            // setup() runs before build(), so the converter is configured before the conversion
            // uses it.
            JsonConverterBuilder b = new JsonConverterBuilder();
            b.setup();
            return b.build().fromJson(object.toString(), InviteEditInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class CreatorBean {

        @Expose
        @SerializedName("avatar")
        public String avatar;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("id")
        public int id;
    }

    /**
     * Record under the "link" key carrying mtime, ctime, fver, fsize, fsha, ftype and fname, a
     * creator, the link detail and the members list; a missing list stays null.
     */
    public static class LinkInfo {
        @Expose
        @SerializedName("mtime")
        public long mtime;

        @Expose
        @SerializedName("fver")
        public int fver;

        @Expose
        @SerializedName("fsize")
        public long fsize;

        @Expose
        @SerializedName("ctime")
        public long ctime;

        @Expose
        @SerializedName("creator")
        public RoleBaseInfo creator;

        @Expose
        @SerializedName("fsha")
        public String fsha;

        @Expose
        @SerializedName("ftype")
        public String ftype;

        @Expose
        @SerializedName("fname")
        public String fname;

        @Expose
        @SerializedName("link")
        public LinkDetail link;

        @Expose
        @SerializedName("link_members")
        public List<LinkMember> linkMembers;

        /**
         * One link member; id and corpid are strings here, whereas LinkCreatorBean holds corpid
         * and id as int.
         */
        public static class LinkMember {
            @Expose
            @SerializedName("status")
            public String status;

            @Expose
            @SerializedName("id")
            public String id;

            @Expose
            @SerializedName("avatar")
            public String avatar;

            @Expose
            @SerializedName("corpid")
            public String corpid;

            @Expose
            @SerializedName("name")
            public String name;

            @Expose
            @SerializedName("permission")
            public String permission;

        }
    }


    /**
     * Link detail with its sid and a creator of type LinkCreatorBean, which is separate from the
     * CreatorBean and RoleBaseInfo used elsewhere in this class.
     */
    public static class LinkDetail {
        @Expose
        @SerializedName("creator")
        public LinkCreatorBean creator;

        @Expose
        @SerializedName("sid")
        public String sid;

        public static class LinkCreatorBean {
            @Expose
            @SerializedName("corpid")
            public int corpid;

            @Expose
            @SerializedName("avatar")
            public String avatar;

            @Expose
            @SerializedName("name")
            public String name;

            @Expose
            @SerializedName("id")
            public int id;
        }
    }

}
