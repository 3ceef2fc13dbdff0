/*
 * Turns one full-text search hit into a RoamingInfo record that also keeps the highlighted
 * snippets and the file type. The static factory filters by extension, then reads the creator, the
 * optional highlight arrays and the tags. It maps the hit onto the long base constructor, filling
 * fields the hit lacks with empty strings, zero or null. Any parse failure is printed and yields
 * null. Callers must treat null both as a filtered-out file and as an unreadable record.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.qing.JSONParam;
import cn.norvavio.yunkit.model.qing.RoamingInfo;
import cn.norvavio.yunkit.model.qing.TagInfos;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullTextRoamingInfo extends RoamingInfo {

    public final String contains_key_file_content;
    public final String contains_key_file_name;
    public final String ftype;

    /**
     * fileTypes are compared with lower-cased extensions, so entries must be lower case to match.
     * A null or empty array turns the filter off, and folders always pass it.
     */
    public static FullTextRoamingInfo fromJsonObject(JSONObject json, String[] fileTypes) {
        try {
            String fname = json.getString("fname");
            // For example, "Report.DOCX" gives "docx". A missing fname throws here, and the outer
            // catch turns that into null.
            String extType = getExtType(fname).toLowerCase();
            if (fileTypes != null && fileTypes.length > 0 && !"folder".equals(json.getString("ftype"))) {
                boolean isValid = false;
                for (String fileType : fileTypes) {
                    // A null entry in fileTypes makes equals throw, and the outer catch then
                    // returns null for the whole hit.
                    if (fileType.equals(extType)) {
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    return null;
                }
            }
            // creator is required: without it getJSONObject throws and the whole hit yields null.
            JSONObject jCreator = json.getJSONObject("creator");
            JSONObject jHighlight = null;
            // highlight is optional. The empty catch leaves it null, and both snippets then stay
            // empty strings.
            try {
                jHighlight = json.getJSONObject("highlight");
            } catch (JSONException e) {
            }
            String fileContentHiglight = "";
            String fileNameHiglight = "";
            if (jHighlight != null) {
                JSONArray jFileContent = null;
                try {
                    jFileContent = jHighlight.getJSONArray("file_content");
                } catch (JSONException e) {
                }
                JSONArray jFileName = null;
                try {
                    jFileName = jHighlight.getJSONArray("file_name");
                } catch (JSONException e) {
                }
                // Only the first snippet of each highlight array is kept; any later ones are
                // ignored.
                if (jFileContent != null && jFileContent.length() > 0) {
                    fileContentHiglight = jFileContent.getString(0);
                }
                if (jFileName != null && jFileName.length() > 0) {
                    fileNameHiglight = jFileName.getString(0);
                }
            }
            // tags is optional; without it tagInfos stays null.
            JSONArray jTags = json.optJSONArray("tags");
            TagInfos tagInfos = null;
            if (jTags != null) {
                tagInfos = TagInfos.fromJSONArray(jTags);
            }
            // ctime fills both the modify-time and the create-time slots, and path fills both
            // filePath and highLightPath. Only mtime is multiplied by 1000, so mtime 1700 becomes
            // a devModifyTime of 1700000. Any key read with a get method (id, ctime, path, fsize,
            // deleted, mtime, ftype, file_grouptype) makes the hit null when it is absent.
            FullTextRoamingInfo roamingInfo = new FullTextRoamingInfo("" + json.getLong("id"),
                    "",
                    null,
                    fname,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    json.getLong("ctime"),
                    0L,
                    json.getLong("ctime"),
                    "",
                    json.getString("path"),
                    json.getLong("fsize"),
                    "" + (jCreator != null ? jCreator.getLong("id") : ""),
                    false,
                    json.getString("path"),
                    "",
                    null,
                    json.getBoolean("deleted"),
                    json.getLong("mtime") * 1000,
                    fileContentHiglight,
                    fileNameHiglight,
                    json.getString("ftype"),
                    tagInfos,
                    "",
                    json.getString("file_grouptype"));
            return roamingInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text after the last dot: "a.b.txt" gives "txt". An empty name, a name without a
     * dot, or a name ending in a dot gives an empty string.
     */
    private static String getExtType(String fileName) {
        if (TextUtil.isEmpty(fileName)) return "";
        int pos = fileName.lastIndexOf(".");
        if (pos == -1) return "";
        return fileName.substring(pos + 1);
    }

    /**
     * Passes an empty string as the base class's first argument and forwards the rest in the same
     * order. The three search-specific values are kept locally.
     */
    public FullTextRoamingInfo(String fileId, String groupId, String parentId, String fName, String fSha, String storeId, String secureGuid, String linkGroupId, String thumbnailUrl, String driveId, String modifyUserId, long modifyTime, long version, long createTime, String createUserName, String filePath, long fSize, String creator, boolean hasPassword, String highLightPath, String remark, JSONParam param, boolean isDeleted, long devModifyTime, String contains_key_file_content, String contains_key_file_name, String ftype, TagInfos tagInfos, String fdeveloper, String fileGroupType) {
        super("", fileId, groupId, parentId, fName, fSha, storeId, secureGuid, linkGroupId, thumbnailUrl, driveId, modifyUserId, modifyTime, version, createTime, createUserName, filePath, fSize, creator, hasPassword, highLightPath, remark, param, isDeleted, devModifyTime, tagInfos, fdeveloper, fileGroupType);
        this.contains_key_file_content = contains_key_file_content;
        this.contains_key_file_name = contains_key_file_name;
        this.ftype = ftype;
    }

}
