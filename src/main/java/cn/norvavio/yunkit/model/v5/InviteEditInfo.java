package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.v3.RoleBaseInfo;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

/**
 * Invite-to-edit details. Unlike most models here, it is filled through a converter rather than
 * hand-written opt* calls.
 */
public class InviteEditInfo {

    @Exported
    @SerializedKey("fileid")
    public long fileid;

    @Exported
    @SerializedKey("groupid")
    public long groupid;

    @Exported
    @SerializedKey("period")
    public long period;

    @Exported
    @SerializedKey("creator")
    public CreatorBean creator;

    @Exported
    @SerializedKey("expired_at")
    public long expired_at;

    @Exported
    @SerializedKey("permission")
    public String permission;

    @Exported
    @SerializedKey("elink_url")
    public String elink_url;

    @Exported
    @SerializedKey("leid")
    public String leid;

    @Exported
    @SerializedKey("status")
    public String status;

    @Exported
    @SerializedKey("link")
    public LinkInfo link;

    /**
     * Null input and any conversion failure both return null, so callers cannot tell them apart.
     * The object is turned into a string and parsed again, with a fresh builder and converter on
     * every call.
     */
    public static InviteEditInfo fromJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            JsonConverterBuilder b = new JsonConverterBuilder();
            b.setup();
            return (InviteEditInfo) b.build().fromJson(object.toString(), InviteEditInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class CreatorBean {

        @Exported
        @SerializedKey("avatar")
        public String avatar;
        @Exported
        @SerializedKey("name")
        public String name;
        /**
         * This id is an int, while LinkMember.id is a String; the nested types are not
         * interchangeable.
         */
        @Exported
        @SerializedKey("id")
        public int id;
    }

    public static class LinkInfo {
        @Exported
        @SerializedKey("mtime")
        public long mtime;

        @Exported
        @SerializedKey("fver")
        public int fver;

        @Exported
        @SerializedKey("fsize")
        public long fsize;

        @Exported
        @SerializedKey("ctime")
        public long ctime;

        @Exported
        @SerializedKey("creator")
        public RoleBaseInfo creator;

        @Exported
        @SerializedKey("fsha")
        public String fsha;

        @Exported
        @SerializedKey("ftype")
        public String ftype;

        @Exported
        @SerializedKey("fname")
        public String fname;

        @Exported
        @SerializedKey("link")
        public LinkDetail link;

        @Exported
        @SerializedKey("link_members")
        public List<LinkMember> linkMembers;

        public static class LinkMember {
            @Exported
            @SerializedKey("status")
            public String status;

            @Exported
            @SerializedKey("id")
            public String id;

            @Exported
            @SerializedKey("avatar")
            public String avatar;

            @Exported
            @SerializedKey("corpid")
            public String corpid;

            @Exported
            @SerializedKey("name")
            public String name;

            @Exported
            @SerializedKey("permission")
            public String permission;

        }
    }


    /**
     * Declared at the outer level but used as the type of LinkInfo.link.
     */
    public static class LinkDetail {
        @Exported
        @SerializedKey("creator")
        public LinkCreatorBean creator;

        @Exported
        @SerializedKey("sid")
        public String sid;

        public static class LinkCreatorBean {
            @Exported
            @SerializedKey("corpid")
            public int corpid;

            @Exported
            @SerializedKey("avatar")
            public String avatar;

            @Exported
            @SerializedKey("name")
            public String name;

            @Exported
            @SerializedKey("id")
            public int id;
        }
    }

}
