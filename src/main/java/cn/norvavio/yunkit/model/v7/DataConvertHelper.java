/*
 * Converts V7 API models into the older account, file, group, link, tag and roaming model classes.
 * Most converters rebuild the legacy JSON shape with org.json, using keys such as fileid, groupid,
 * fname and corpid. They then pass that object to the legacy type's JSON constructor or factory,
 * so the legacy parsing code still fills those types. A few converters set fields directly or pass
 * the V7 object to a legacy constructor. Two methods read the current session from YunConfig to
 * fill userid. Failure handling differs between methods: a JSONException is either printed or
 * swallowed, and most methods then return null.
 */
package cn.norvavio.yunkit.model.v7;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.model.account.LoginStatusInfo;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.company.PlainWatermarkNew;
import cn.norvavio.yunkit.model.plussvr.CompoundPermission;
import cn.norvavio.yunkit.model.plussvr.CompoundPermissions;
import cn.norvavio.yunkit.model.plussvr.Workspaces;
import cn.norvavio.yunkit.model.qing.FileHistories;
import cn.norvavio.yunkit.model.qing.PreVersionInfo;
import cn.norvavio.yunkit.model.qing.RoamingInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v1.groups.Config;
import cn.norvavio.yunkit.model.v1.groups.PlainWatermarkV1;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v3.GroupInfo;
import cn.norvavio.yunkit.model.v3.GroupMember;
import cn.norvavio.yunkit.model.v3.tags.TagItem;
import cn.norvavio.yunkit.model.v5.CompaniesInfo;
import cn.norvavio.yunkit.model.v5.DeviceInfo;
import cn.norvavio.yunkit.model.v5.FileInfoV5;
import cn.norvavio.yunkit.model.v5.FileLinkInfoV5;
import cn.norvavio.yunkit.model.v5.FileSearchInfo;
import cn.norvavio.yunkit.model.v5.SpecialFilesInfo;
import cn.norvavio.yunkit.model.v5.share.ShareLinkSettingInfo;
import cn.norvavio.yunkit.model.v5.tag.TagFilesV5;
import cn.norvavio.yunkit.model.v7.account.MemberItem;
import cn.norvavio.yunkit.model.v7.account.UserProfileV7;
import cn.norvavio.yunkit.model.v7.base.CreatedBean;
import cn.norvavio.yunkit.model.v7.base.DataList;
import cn.norvavio.yunkit.model.v7.base.ErrorDataV7;
import cn.norvavio.yunkit.model.v7.base.LinkBean;
import cn.norvavio.yunkit.model.v7.base.TagItemBean;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.model.v7.company.CompanyInfoV7;
import cn.norvavio.yunkit.model.v7.doclib.DoclibItem;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;
import cn.norvavio.yunkit.model.v7.file.FileSearchInfoItemV7;
import cn.norvavio.yunkit.model.v7.file.PermissionRole;
import cn.norvavio.yunkit.model.v7.latest.RemoteFileV7;
import cn.norvavio.yunkit.model.v7.romaing.DeviceInfoV7;
import cn.norvavio.yunkit.model.v7.session.SessionInfoV7;
import cn.norvavio.yunkit.model.v7.tag.TagItemV7;
import cn.norvavio.yunkit.util.JsonUtil;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * V7 数据转换工具类
 * 将 V7 新版 API 数据模型转换为旧版模型以兼容上层
 */
public class DataConvertHelper {

    /**
     * Label and type identifiers. The tag converters compare each label's type with TYPE_SYS and
     * skip any label whose type differs.
     */
    public static final String TYPE_DRIVE = "drive";
    public static final String TYPE_FILE = "file";
    public static final String TYPE_SYS = "sys";

    /**
     * Copies six fields one to one from the V7 permission role, with roleId stored as userRoleId.
     * A null permissionRole throws a NullPointerException on the first field read.
     */
    public static CompoundPermission getCompoundPermission(PermissionRole permissionRole) {
        CompoundPermission compoundPermission = new CompoundPermission();
        compoundPermission.setSubjectId(permissionRole.subjectId);
        compoundPermission.setUserRoleId(permissionRole.roleId);
        compoundPermission.setSubjectName(permissionRole.subjectName);
        compoundPermission.setSubjectAvatar(permissionRole.subjectAvatar);
        compoundPermission.setId(permissionRole.id);
        compoundPermission.setSubjectType(permissionRole.subjectType);
        return compoundPermission;
    }

    /**
     * hasCustomPermission becomes isSelfperm, and each item is converted by getCompoundPermission
     * in list order, so perms keeps the server's ordering. dataList.items is iterated without a
     * null check, so it must be non-null; an empty list yields an empty perms list.
     */
    public static CompoundPermissions getCompoundPermissions(DataList<PermissionRole> dataList) {
        CompoundPermissions permissions = new CompoundPermissions();
        permissions.setIsSelfperm(dataList.hasCustomPermission);
        ArrayList<CompoundPermission> temp = new ArrayList<>();
        for (PermissionRole pRole : dataList.items) {
            CompoundPermission compoundPerm = getCompoundPermission(pRole);
            temp.add(compoundPerm);
        }
        permissions.setPerms(temp);
        return permissions;
    }

    /**
     * V7 -> V5
     */
    public static String getLinkPermission(String roleId) {
        // Only role id "1" (read) and "4" (write) have a legacy name; any other id returns the
        // empty string rather than failing. Because this is a String switch, a null roleId throws
        // a NullPointerException. getRoleIdByPermission maps these two names back, so
        // getRoleIdByPermission(getLinkPermission("4"), x) returns "4".
        String permission = "";
        switch (roleId) {
            case "1":
                permission = "read";
                break;
            case "4":
                permission = "write";
                break;
            default:
        }
        return permission;
    }

    /**
     * Renames the two V7 group roles that differ from the legacy names: "owner" becomes "creator"
     * and "normal" becomes "member". Any other value, such as "admin", is returned unchanged; null
     * throws from the switch.
     */
    public static String getRoleFromV7(String roleV5) {
        switch (roleV5) {
            case "owner":
                return "creator";
            case "normal":
                return "member";
            default:
                return roleV5;
        }
    }

    /**
     * Maps legacy role names to V7 names. "manager" becomes "admin", and both "member" and
     * "read_member" become "normal", so the read-only distinction does not survive the trip. For
     * example, getRoleToV7("read_member") gives "normal", and getRoleFromV7 of that gives
     * "member".
     */
    public static String getRoleToV7(String role) {
        switch (role) {
            case "manager":
                return "admin";
            case "member":
            case "read_member":
                return "normal";
            default:
                return role;
        }
    }

    /**
     * Maps "read" to role id "1" and "write" to "4". "comment", any unknown value and an input
     * that TextUtil.isEmpty reports as empty all fall back to defaultRole. For example,
     * ("comment", "2") returns "2" and ("write", "2") returns "4". The default label shares the
     * "comment" body, so unknown and comment permissions behave the same way.
     */
    public static String getRoleIdByPermission(String permission, String defaultRole) {
        String retPermission = "";
        if (!TextUtil.isEmpty(permission)) {
            switch (permission) {
                case "read":
                    retPermission = "1";
                    break;
                case "write":
                    retPermission = "4";
                    break;
                default:
                case "comment":
                    retPermission = defaultRole;
                    break;
            }
        } else {
            retPermission = defaultRole;
        }
        return retPermission;
    }

    /**
     * Avatar and status come from the nested userInfo only when it is present; otherwise both
     * become empty strings. The role goes through getRoleFromV7, so a V7 "owner" appears here as
     * "creator". The last two constructor arguments are "" and null in both branches.
     */
    public static GroupMember getGroupMember(MemberItem memberItem) {
        MemberItem.UserInfo userV7 = memberItem.userInfo;
        if (userV7 != null) {
            return new GroupMember(memberItem.itemId, memberItem.nickName,
                    userV7.avatar, memberItem.companyId,
                    getRoleFromV7(memberItem.role), userV7.status, "", null);
        } else {
            return new GroupMember(memberItem.itemId, memberItem.nickName, "",
                    memberItem.companyId, getRoleFromV7(memberItem.role), "", "", null);
        }

    }

    /**
     * Rebuilds the legacy watermark JSON from the V1 setting and tags it with the caller's
     * groupId, which the setting does not carry. It returns null when watermarkV1 is null or when
     * a put throws JSONException. watermarkV1.setting must be non-null, because it is read without
     * a check.
     */
    public static PlainWatermarkNew fromPlainWatermarkV1(PlainWatermarkV1 watermarkV1, String groupId) {
        JSONObject jsonObject = new JSONObject();
        if (watermarkV1 != null) {
            try {
                jsonObject.put("angle", watermarkV1.setting.styleAngle);
                jsonObject.put("color", watermarkV1.setting.styleFontColor);
                jsonObject.put("enable", watermarkV1.setting.enable);
                jsonObject.put("font", watermarkV1.setting.styleFont);
                jsonObject.put("font_size", watermarkV1.setting.styleFontSize);
                jsonObject.put("group_id", groupId);
                jsonObject.put("interval", watermarkV1.setting.styleInterval);
                jsonObject.put("opacity", watermarkV1.setting.styleFontOpacity / 100);
                jsonObject.put("line_break", watermarkV1.setting.styleLineBreak);
                jsonObject.put("apply_type", watermarkV1.setting.applyRangeDoc);
                // The legacy format expects content as an object rather than plain text, so the
                // text goes under "value" with "control" fixed at 0.
                JSONObject contentJson = new JSONObject();
                contentJson.put("control", 0);
                contentJson.put("value", watermarkV1.setting.content);
                jsonObject.put("content", contentJson);
                return new PlainWatermarkNew(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each V7 version entry becomes one object in the "histories" array, in list order. groupId
     * comes from the caller and is written into every entry. A null items list yields an empty
     * array. On JSONException the stack trace is printed and whatever was built so far is still
     * wrapped into FileHistories. dataList itself must be non-null.
     */
    public static FileHistories fromFileHistoriesV7(DataList<FileInfoV7> dataList, String groupId) {
        JSONObject jsonObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            if (dataList.items != null) {
                for (FileInfoV7 fileInfoV7 : dataList.items) {
                    JSONObject historyObj = new JSONObject();
                    historyObj.put("id", fileInfoV7.id);
                    historyObj.put("groupid", groupId);
                    historyObj.put("fileid", fileInfoV7.fileId);
                    historyObj.put("fsize", fileInfoV7.size);
                    historyObj.put("fver", fileInfoV7.version);

                    // createdBy and modifiedBy are dereferenced without checks, so every item must
                    // carry both. Each becomes a legacy user object in which companyId is stored
                    // as corpid.
                    JSONObject creatorObj = new JSONObject();
                    creatorObj.put("id", fileInfoV7.createdBy.id);
                    creatorObj.put("name", fileInfoV7.createdBy.name);
                    creatorObj.put("avatar", fileInfoV7.createdBy.avatar);
                    creatorObj.put("corpid", fileInfoV7.createdBy.companyId);
                    historyObj.put("creator", creatorObj);

                    JSONObject modifierObj = new JSONObject();
                    modifierObj.put("id", fileInfoV7.modifiedBy.id);
                    modifierObj.put("name", fileInfoV7.modifiedBy.name);
                    modifierObj.put("avatar", fileInfoV7.modifiedBy.avatar);
                    modifierObj.put("corpid", fileInfoV7.modifiedBy.companyId);
                    historyObj.put("modifier", modifierObj);

                    historyObj.put("mtime", fileInfoV7.mtime);

                    jsonArray.put(historyObj);
                }
            }
            jsonObj.put("histories", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new FileHistories(jsonObj);
    }

    /**
     * Returns null for a null dataList or on JSONException, and the exception is not printed.
     * total is copied even when items is null or empty, and the "files" key is written in both
     * cases, so callers get an empty array rather than a missing key.
     */
    public static FileSearchInfo fromFileSearchInfoV7(DataList<FileSearchInfoItemV7> dataList) {
        JSONObject jsonObject = new JSONObject();
        if (dataList != null) {
            try {
                jsonObject.put("total", dataList.total);
                JSONArray filesJson = new JSONArray();
                if (dataList.items != null && !dataList.items.isEmpty()) {
                    for (FileSearchInfoItemV7 infoItemV7 : dataList.items) {
                        JSONObject fileJson = new JSONObject();
                        fileJson.put("fname", infoItemV7.file.name);
                        fileJson.put("ftype", infoItemV7.file.type);
                        fileJson.put("ctime", infoItemV7.file.ctime);
                        fileJson.put("mtime", infoItemV7.file.mtime);
                        // The V7 driveId fills the legacy groupid, so the drive acts as the group
                        // in the legacy shape.
                        fileJson.put("groupid", infoItemV7.file.driveId);
                        fileJson.put("parentid", infoItemV7.file.parentId);
                        fileJson.put("id", infoItemV7.file.id);

                        // Unlike the history converters, the search creator and modifier objects
                        // omit corpid. item.file and both user references must be non-null.
                        JSONObject creatorObj = new JSONObject();
                        creatorObj.put("id", infoItemV7.file.createdBy.id);
                        creatorObj.put("name", infoItemV7.file.createdBy.name);
                        creatorObj.put("avatar", infoItemV7.file.createdBy.avatar);
                        fileJson.put("creator", creatorObj);

                        JSONObject modifierObj = new JSONObject();
                        modifierObj.put("id", infoItemV7.file.modifiedBy.id);
                        modifierObj.put("name", infoItemV7.file.modifiedBy.name);
                        modifierObj.put("avatar", infoItemV7.file.modifiedBy.avatar);
                        fileJson.put("modifier", modifierObj);

                        // The V7 highlights value is nested under highlight.file_name, which is
                        // the only highlight field this shape fills.
                        JSONObject highlight = new JSONObject();
                        highlight.put("file_name", infoItemV7.highlights);
                        fileJson.put("highlight", highlight);
                        filesJson.put(fileJson);
                    }
                }
                jsonObject.put("files", filesJson);
                return new FileSearchInfo(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Only the session id and user id are carried over. Every other Session field is left to
     * whatever Session.fromJson does with absent keys. It returns null for null input or on
     * JSONException.
     */
    public static Session fromV7SessionInfo(SessionInfoV7 sessionInfoV7) {
        if (sessionInfoV7 != null) {
            JSONObject sessionJson = new JSONObject();
            try {
                sessionJson.put("wps_sid", sessionInfoV7.wpsSid);
                sessionJson.put("userid", sessionInfoV7.userId);
                return Session.fromJson(sessionJson);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The response's msg becomes the legacy "result" value. The "devices" key is added only when
     * data is non-null and has at least one item, so an empty list produces a DeviceInfo without
     * devices. If data is non-null, its items list must also be non-null, because isEmpty is
     * called on it.
     */
    public static DeviceInfo getDeviceInfo(YunDataV7<DataList<DeviceInfoV7>> response) {
        if (response == null) {
            return null;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("result", response.msg);
            if (response.data != null && !response.data.items.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (DeviceInfoV7 deviceInfo : response.data.items) {
                    jsonArray.put(getJsonObject(deviceInfo));
                }
                jsonObject.put("devices", jsonArray);
            }
            return DeviceInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Merges the two halves of a V7 device into one flat legacy object. The local half supplies
     * serialnum, type, detail and mtime. The cloud half supplies corpid, name, deviceid (from
     * driveId) and folderid (from fileId). Either half may be absent; when both are null, only id
     * is written.
     */
    private static JSONObject getJsonObject(DeviceInfoV7 deviceInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", deviceInfo.id);
        if (deviceInfo.local != null) {
            jsonObject.put("serialnum", deviceInfo.local.deviceId);
            jsonObject.put("type", deviceInfo.local.type);
            jsonObject.put("detail", deviceInfo.local.name);
            jsonObject.put("mtime", deviceInfo.local.mtime);
        }
        if (deviceInfo.cloud != null) {
            jsonObject.put("corpid", deviceInfo.cloud.companyId);
            jsonObject.put("name", deviceInfo.cloud.name);
            jsonObject.put("deviceid", deviceInfo.cloud.driveId);
            jsonObject.put("folderid", deviceInfo.cloud.fileId);
        }
        return jsonObject;
    }

    /**
     * Builds the legacy creator object used three times by getFileLinkInfoV5, with companyId
     * stored as corpid. createdBean must be non-null.
     */
    private static JSONObject getCreateObj(CreatedBean createdBean) throws JSONException {
        JSONObject createObj = new JSONObject();
        createObj.put("id", createdBean.id);
        createObj.put("name", createdBean.name);
        createObj.put("name", createdBean.name);
        createObj.put("avatar", createdBean.avatar);
        createObj.put("corpid", createdBean.companyId);
        return createObj;
    }

    /**
     * Sets the fields directly instead of going through JSON, with result fixed to "ok". A company
     * account means companyId > 1, so ids 0 and 1 give false and 2 gives true. companyid is the
     * decimal string of the number, so 0 becomes "0". By contrast, fromUserProfileV7 tests
     * companyId > 0 for is_plus.
     */
    public static LoginStatusInfo getLoginStatusInfoFromV7(UserProfileV7 userProfile) {
        LoginStatusInfo loginStatus = new LoginStatusInfo();
        loginStatus.companyid = String.valueOf(userProfile.companyId);
        loginStatus.userid = userProfile.user_id;
        loginStatus.loginmode = userProfile.login_mode;
        loginStatus.isCompanyAccount = userProfile.companyId > 1;
        loginStatus.result = "ok";
        return loginStatus;
    }

    /**
     * Builds the four legacy sections: fileinfo, user_acl, linkinfo and groupinfo. Only
     * JSONException is caught, so a null permission or drive throws a NullPointerException out of
     * this method rather than returning null. groupid and parentid both take parentId.
     */
    public static FileInfoV5 getFileInfoV5(FileInfoV7 fileInfoV7) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", "ok");
            JSONObject fileJson = new JSONObject();
            fileJson.put("fileid", fileInfoV7.id);
            fileJson.put("groupid", fileInfoV7.parentId);
            fileJson.put("parentid", fileInfoV7.parentId);
            fileJson.put("fname", fileInfoV7.name);
            fileJson.put("fsize", fileInfoV7.size);
            fileJson.put("ftype", fileInfoV7.type);
            fileJson.put("mtime", fileInfoV7.mtime);
            fileJson.put("fver", fileInfoV7.version);
            fileJson.put("ctime", fileInfoV7.ctime);
            // The hash, creator and modifier are optional in V7. When any of them is null, the
            // matching legacy key (fsha, creator or modifier) is simply omitted.
            if (fileInfoV7.hash != null) {
                fileJson.put("fsha", fileInfoV7.hash.sum);
            }
            if (fileInfoV7.createdBy != null) {
                JSONObject createBy = new JSONObject();
                createBy.put("id", fileInfoV7.createdBy.id);
                createBy.put("name", fileInfoV7.createdBy.name);
                createBy.put("avatar", fileInfoV7.createdBy.avatar);
                createBy.put("corpid", fileInfoV7.createdBy.companyId);
                fileJson.put("creator", createBy);
            }
            if (fileInfoV7.modifiedBy != null) {
                JSONObject modifyBy = new JSONObject();
                modifyBy.put("id", fileInfoV7.modifiedBy.id);
                modifyBy.put("name", fileInfoV7.modifiedBy.name);
                modifyBy.put("avatar", fileInfoV7.modifiedBy.avatar);
                modifyBy.put("corpid", fileInfoV7.modifiedBy.companyId);
                fileJson.put("modifier", modifyBy);
            }
            jsonObject.put("fileinfo", fileJson);

            // Each V7 boolean becomes 1 or 0. Some legacy rights share a source: history and
            // update both come from update, manage_perm and manage_link both come from permCtl,
            // and read comes from preview.
            JSONObject userACL = new JSONObject();
            userACL.put("comment", fileInfoV7.permission.comment ? 1 : 0);
            userACL.put("copy", fileInfoV7.permission.copy ? 1 : 0);
            userACL.put("delete", fileInfoV7.permission.delete ? 1 : 0);
            userACL.put("download", fileInfoV7.permission.download ? 1 : 0);
            userACL.put("history", fileInfoV7.permission.update ? 1 : 0);
            userACL.put("manage_perm", fileInfoV7.permission.permCtl ? 1 : 0);
            userACL.put("manage_link", fileInfoV7.permission.permCtl ? 1 : 0);
            userACL.put("move", fileInfoV7.permission.move ? 1 : 0);
            userACL.put("new_empty", fileInfoV7.permission.newEmpty ? 1 : 0);
            userACL.put("read", fileInfoV7.permission.preview ? 1 : 0);
            userACL.put("rename", fileInfoV7.permission.rename ? 1 : 0);
            userACL.put("saveas", fileInfoV7.permission.saveas ? 1 : 0);
            userACL.put("secret", fileInfoV7.permission.secret ? 1 : 0);
            userACL.put("share", fileInfoV7.permission.share ? 1 : 0);
            userACL.put("update", fileInfoV7.permission.update ? 1 : 0);
            userACL.put("upload", fileInfoV7.permission.upload ? 1 : 0);

            jsonObject.put("user_acl", userACL);

            // link_url is always written, even without a link object. The remaining link keys
            // appear only when link is non-null. collaboration_switch and status both take
            // link.status, and groupid again uses parentId.
            JSONObject linkInfoJson = new JSONObject();
            linkInfoJson.put("link_url", fileInfoV7.linkUrl);
            if (fileInfoV7.link != null) {
                linkInfoJson.put("sid", fileInfoV7.link.id);
                linkInfoJson.put("collaboration_switch", fileInfoV7.link.status);
                linkInfoJson.put("status", fileInfoV7.link.status);
                linkInfoJson.put("fileid", fileInfoV7.id);
                linkInfoJson.put("groupid", fileInfoV7.parentId);
            }
            jsonObject.put("linkinfo", linkInfoJson);

            // groupinfo carries only the drive's company id. drive must be non-null here.
            JSONObject groupinfo = new JSONObject();
            groupinfo.put("corpid", fileInfoV7.drive.companyId);
            jsonObject.put("groupinfo", groupinfo);

            return new FileInfoV5(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each V7 file is wrapped by the FileInfoV3 constructor together with the caller's type, in
     * list order. nextPageToken is passed through so the caller can request the next page, and the
     * first argument is fixed to "". items must be non-null.
     */
    public static SpecialFilesInfo getSpecialFilesInfoFromV7(DataList<FileInfoV7> dataList, String type) {
        ArrayList<FileInfoV3> files = new ArrayList<>();
        for (FileInfoV7 file : dataList.items) {
            files.add(new FileInfoV3(file, type));
        }
        return new SpecialFilesInfo("", dataList.nextPageToken, files);
    }

    /**
     * Turns a single V7 company into the legacy list response: one company object inside
     * "companies" with result "ok". postalCode is renamed to postal and type to ctype. It returns
     * null on JSONException.
     */
    public static CompaniesInfo fromCompanyInfoV7(CompanyInfoV7 companyInfoV7) {
        JSONObject companyJson = new JSONObject();
        try {
            companyJson.put("id", companyInfoV7.id);
            companyJson.put("name", companyInfoV7.name);
            companyJson.put("status", companyInfoV7.status);
            companyJson.put("phone", companyInfoV7.phone);
            companyJson.put("email", companyInfoV7.email);
            companyJson.put("domain", companyInfoV7.domain);
            companyJson.put("country", companyInfoV7.country);
            companyJson.put("province", companyInfoV7.province);
            companyJson.put("city", companyInfoV7.city);
            companyJson.put("postal", companyInfoV7.postalCode);
            companyJson.put("address", companyInfoV7.address);
            companyJson.put("ctype", companyInfoV7.type);
            companyJson.put("ctime", companyInfoV7.ctime);
            companyJson.put("mtime", companyInfoV7.mtime);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(companyJson);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", "ok");
            jsonObject.put("companies", jsonArray);
            return new CompaniesInfo(jsonObject);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The company id becomes the workspace id, and new_view is always reported as {value: true}.
     * The companies array holds whatever JsonUtil.toJson produces for the V7 object, not the
     * renamed legacy keys that fromCompanyInfoV7 writes.
     */
    public static Workspaces getWorkspacesFromV7(CompanyInfoV7 companyInfoV7) {
        JSONObject json = new JSONObject();
        try {
            json.put("workspace", companyInfoV7.id);
            JSONObject newViewObj = new JSONObject();
            newViewObj.put("value", true);
            json.put("new_view", newViewObj);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(JsonUtil.toJson(companyInfoV7));
            json.put("companies", jsonArray);
            return new Workspaces(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The same link data is written under three keys, so legacy readers of any of them see it.
     * clink and linkinfo hold identical content, and fileinfo holds the file-side view. creator
     * and opts must be non-null. Only JSONException is caught, in which case the method returns
     * null after printing the trace.
     */
    public static FileLinkInfoV5 getFileLinkInfoV5(LinkBean linkBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", "ok");
            JSONObject clinkObj = new JSONObject();
            clinkObj.put("sid", linkBean.id);
            clinkObj.put("fileid", linkBean.fileId);
            clinkObj.put("link_url", linkBean.url);
            clinkObj.put("creator", getCreateObj(linkBean.creator));
            clinkObj.put("expire_time", linkBean.opts.expireTime);
            clinkObj.put("expire_period", linkBean.opts.expirePeriod);
            clinkObj.put("status", linkBean.status);
            clinkObj.put("ranges", linkBean.scope);
            clinkObj.put("group_corpid", linkBean.creator.companyId);
            // link_permission and permission both come from getLinkPermission, so roleId "1" gives
            // "read", "4" gives "write" and any other id gives "". group_corpid is the creator's
            // company id, not the drive's.
            clinkObj.put("link_permission", getLinkPermission(linkBean.roleId));
            clinkObj.put("permission", getLinkPermission(linkBean.roleId));
            jsonObject.put("clink", clinkObj);
            JSONObject linkInfoJson = new JSONObject();
            linkInfoJson.put("sid", linkBean.id);
            linkInfoJson.put("fileid", linkBean.fileId);
            linkInfoJson.put("link_url", linkBean.url);
            linkInfoJson.put("creator", getCreateObj(linkBean.creator));
            linkInfoJson.put("expire_time", linkBean.opts.expireTime);
            linkInfoJson.put("expire_period", linkBean.opts.expirePeriod);
            linkInfoJson.put("status", linkBean.status);
            linkInfoJson.put("ranges", linkBean.scope);
            linkInfoJson.put("group_corpid", linkBean.creator.companyId);
            linkInfoJson.put("link_permission", getLinkPermission(linkBean.roleId));
            linkInfoJson.put("permission", getLinkPermission(linkBean.roleId));
            jsonObject.put("linkinfo", linkInfoJson);
            // fileid and id both hold the link's fileId, and drive_id keeps the V7 drive id for
            // readers of the file view.
            JSONObject fileJson = new JSONObject();
            fileJson.put("fileid", linkBean.fileId);
            fileJson.put("id", linkBean.fileId);
            fileJson.put("link_url", linkBean.url);
            fileJson.put("creator", getCreateObj(linkBean.creator));
            fileJson.put("mtime", linkBean.mtime);
            fileJson.put("ctime", linkBean.ctime);
            fileJson.put("drive_id", linkBean.driveId);
            jsonObject.put("fileinfo", fileJson);
            return new FileLinkInfoV5(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each V7 doclib item is wrapped by the GroupInfo constructor in list order; an empty items
     * list yields an empty list. items must be non-null.
     */
    public static List<GroupInfo> getGroupsFromV7(DataList<DoclibItem> dataList) {
        ArrayList<GroupInfo> groupInfo = new ArrayList<>();
        for (DoclibItem doclibItem : dataList.items) {
            groupInfo.add(new GroupInfo(doclibItem));
        }
        return groupInfo;
    }

    /**
     * Builds one PreVersionInfo per V7 version. A JSONException drops only that entry, and
     * conversion continues with the rest. A null items list gives an empty result. dataList must
     * be non-null.
     */
    public static ArrayList<PreVersionInfo> fromHistoriesV7(DataList<FileInfoV7> dataList, String groupId) {
        ArrayList<PreVersionInfo> preVersionInfos = new ArrayList<>();
        // userid is the signed-in user from the shared session, not the version's modifier. With
        // no session, uid is null, and org.json's put with a null value removes the key instead of
        // storing null.
        Session session = YunConfig.instance().getContext().getSession();
        String uid = session != null ? session.getUserId() : null;
        if (dataList.items != null) {
            for (FileInfoV7 historyFile : dataList.items) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", historyFile.id);
                    jsonObject.put("groupid", groupId);
                    jsonObject.put("fileid", historyFile.fileId);
                    jsonObject.put("userid", uid);
                    jsonObject.put("fsize", historyFile.size);
                    jsonObject.put("mtime", historyFile.mtime);
                    // reason is fixed at -1, and nickname and picture come from modifiedBy, which
                    // must be non-null. isfirst is true only for version 1; for example, version 1
                    // gives true and version 3 gives false.
                    jsonObject.put("reason", -1);
                    jsonObject.put("user_nickname", historyFile.modifiedBy.name);
                    jsonObject.put("user_pic", historyFile.modifiedBy.avatar);
                    jsonObject.put("isfirst", historyFile.version == 1);
                    jsonObject.put("fver", historyFile.version);
                    PreVersionInfo preVersionInfo = new PreVersionInfo(jsonObject);
                    preVersionInfos.add(preVersionInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return preVersionInfos;
    }

    /**
     * Writes into the caller's jsonObject rather than a fresh one, so keys the caller set earlier
     * are kept and may be overwritten. If a put throws partway through, the method returns null,
     * but the keys already written stay in the caller's object.
     */
    public static RoamingInfo getRoamingInfoFromLatestFile(JSONObject jsonObject, RemoteFileV7 remoteFileV7) {
        if (remoteFileV7 != null) {
            try {
                jsonObject.put("result", "ok");
                jsonObject.put("ctime", remoteFileV7.ctime);
                // A zero mtime falls back to ctime. Either way the value is multiplied by 1000 as
                // a long, while ctime itself is stored unscaled. For example, ctime 5 with mtime 0
                // gives mtime 5000, and mtime 7 gives 7000.
                if (remoteFileV7.mtime == 0) {
                    jsonObject.put("mtime", remoteFileV7.ctime * 1000L);
                } else {
                    jsonObject.put("mtime", remoteFileV7.mtime * 1000L);
                }
                jsonObject.put("roamingid", remoteFileV7.id);
                jsonObject.put("operation", remoteFileV7.operation);

                // file_ctime and file_mtime are copied without scaling. The file's type becomes
                // app_type.
                if (remoteFileV7.file != null) {
                    jsonObject.put("file_ctime", remoteFileV7.file.ctime);
                    jsonObject.put("file_mtime", remoteFileV7.file.mtime);
                    jsonObject.put("size", remoteFileV7.file.size);
                    jsonObject.put("name", remoteFileV7.file.name);
                    jsonObject.put("fileid", remoteFileV7.file.id);
                    jsonObject.put("app_type", remoteFileV7.file.type);
                }

                // userid is taken from the current session and omitted when no one is signed in.
                // status comes from the drive only when the drive is present.
                Session session = YunConfig.instance().getContext().getSession();
                if (session != null) {
                    jsonObject.put("userid", session.getUserId());
                }
                if (remoteFileV7.drive != null) {
                    jsonObject.put("status", remoteFileV7.drive.status);
                }
                return new RoamingInfo(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Deprecated
    public static String getErrorMsg(int code) {
        return null;
    }

    @Deprecated
    public static ErrorDataV7 getErrorData(String code) {
        return null;
    }

    /**
     * Unlike getTagItemFromTagItemResultV7, a null or empty input returns null here, not an empty
     * result. Each label of type TYPE_SYS on each item adds one tagfile entry with status "ok". A
     * file with two system labels therefore appears twice, once per tag id. Every label's type
     * must be non-null, because equals is called on it.
     */
    public static TagFilesV5 getTagFilesV5FromTagItemResultV7(List<TagItemV7> itemV7List) {
        JSONObject jsonObject = new JSONObject();
        if (itemV7List != null && !itemV7List.isEmpty()) {
            try {
                jsonObject.put("result", "ok");
                jsonObject.put("tagid", 1); // 固定的占位 tagid
                JSONArray jsonArray = new JSONArray();
                for (TagItemV7 itemV7 : itemV7List) {
                    if (itemV7.labels != null && !itemV7.labels.isEmpty()) {
                        for (TagItemBean tagItemBean : itemV7.labels) {
                            if (tagItemBean.type.equals(TYPE_SYS)) {
                                JSONObject tagFile = new JSONObject();
                                tagFile.put("tagid", tagItemBean.id);
                                tagFile.put("fileid", itemV7.object.id);
                                tagFile.put("status", "ok");
                                jsonArray.put(tagFile);
                            }
                        }
                    }
                }
                jsonObject.put("tagfiles", jsonArray);
                return new TagFilesV5(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Maps each object id to its converted system tag. A null or empty input yields an empty map,
     * but any JSONException abandons the whole conversion and returns null.
     */
    public static Map<String, List<TagItem>> getTagItemFromTagItemResultV7(List<TagItemV7> itemV7List) {
        Map<String, List<TagItem>> tagItemsMap = new HashMap<>();
        if (itemV7List != null && !itemV7List.isEmpty()) {
            // 只转换系统标签，ctime/atime 以当前时间填充
            for (TagItemV7 itemV7 : itemV7List) {
                if (itemV7.labels != null && !itemV7.labels.isEmpty()) {
                    for (TagItemBean tagItemBean : itemV7.labels) {
                        if (tagItemBean.type.equals(TYPE_SYS)) {
                            // A new single-element list is created for every matching label, and
                            // put replaces any earlier entry for the same object id. So if an item
                            // has system labels A and B, only B's TagItem remains for that id. Two
                            // items with the same object id behave the same way.
                            List<TagItem> tagItems = new ArrayList<>();
                            JSONObject itemJsonObject = new JSONObject();
                            try {
                                itemJsonObject.put("id", itemV7.object.id);
                                itemJsonObject.put("fileid", itemV7.object.id);
                                itemJsonObject.put("source", itemV7.object.type);
                                JSONObject tagJson = new JSONObject();
                                tagJson.put("id", tagItemBean.id);
                                tagJson.put("name", tagItemBean.name);
                                tagJson.put("type", tagItemBean.type);
                                itemJsonObject.put("tag", tagJson);
                                long currentTimeMillis = System.currentTimeMillis();
                                itemJsonObject.put("ctime", currentTimeMillis);
                                itemJsonObject.put("atime", currentTimeMillis);
                                TagItem tagItem = TagItem.fromJsonObject(itemJsonObject);
                                tagItems.add(tagItem);
                            } catch (JSONException e) {
                                return null;
                            }
                            tagItemsMap.put(itemV7.object.id, tagItems);
                        }
                    }
                }
            }
        }
        return tagItemsMap;
    }

    /**
     * Delegates to ShareLinkSettingInfo.convertV1 on the inner config. It returns null when either
     * the wrapper or its config field is null.
     */
    public static ShareLinkSettingInfo fromV1ShareLinkSettingInfo(Config config) {
        if (config != null && config.config != null) {
            return ShareLinkSettingInfo.convertV1(config.config);
        }
        return null;
    }

    /**
     * Renames V7 fields to the legacy profile keys: avatar to pic, gender to sex and nick_name to
     * nickname. It returns null for null input or on JSONException.
     */
    public static UserProfile fromUserProfileV7(UserProfileV7 userProfileV7) {
        JSONObject userProfileJsonObject = null;
        if (userProfileV7 != null) {
            try {
                userProfileJsonObject = new JSONObject();
                userProfileJsonObject.put("userid", userProfileV7.user_id);
                userProfileJsonObject.put("account", userProfileV7.account);
                userProfileJsonObject.put("pic", userProfileV7.avatar);
                userProfileJsonObject.put("status", userProfileV7.status);
                userProfileJsonObject.put("nickname", userProfileV7.nick_name);
                userProfileJsonObject.put("regtime", userProfileV7.regtime);
                userProfileJsonObject.put("sex", userProfileV7.gender);
                userProfileJsonObject.put("companyid", userProfileV7.companyId);
                userProfileJsonObject.put("loginmode", userProfileV7.login_mode);
                // is_plus is true for any positive companyId, so companyId 1 gives true here but
                // false for isCompanyAccount in getLoginStatusInfoFromV7. The single V7 role is
                // wrapped in a one-element array because the legacy role field is a list.
                userProfileJsonObject.put("is_plus", userProfileV7.companyId > 0);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(userProfileV7.role);
                userProfileJsonObject.put("role", jsonArray);
                return new UserProfile(userProfileJsonObject);
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Deprecated
    public static ArrayList<RoamingInfo> getRoamingInfosFromV7(List<RemoteFileV7> remoteFileV7List, boolean directions) {
        return null;
    }
}
