/*
 * Wraps the v4 tag endpoints: creating, renaming and deleting tags, attaching tags to files and
 * detaching them, and listing tags, tagged files and a file's tags. Each method builds a signed
 * request with the session's key pair, adds a path plus query parameters or body fields, and runs
 * it through the inherited execute. Where a result is needed, fromJson maps the JSON. The second
 * argument to createBuilder is 0 for calls that send query parameters and 1 or 2 for those that
 * send body fields.
 */
package cn.norvavio.yunkit.api;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.TagInfos;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.drivertag.BatchFileTag;
import cn.norvavio.yunkit.model.v3.drivertag.DriverFile;
import cn.norvavio.yunkit.model.v3.drivertag.DriverFileTag;

import java.util.ArrayList;

import org.json.JSONArray;

public class DriveFileTagApi extends QingBaseApi {
    /**
     * Copies the ids into a JSON array in their given order; an empty array gives [] and a null
     * one throws NullPointerException.
     */
    private JSONArray getJsonArray(String[] fileids) {
        JSONArray json = new JSONArray();
        for (int i = 0; i < fileids.length; i++) {
            json.put(fileids[i]);
        }
        return json;
    }

    /**
     * The long overload does the same conversion for file, tag and location ids.
     */
    private JSONArray getJsonArray(long[] fileids) {
        JSONArray json = new JSONArray();
        for (int i = 0; i < fileids.length; i++) {
            json.put(fileids[i]);
        }
        return json;
    }

    /**
     * Sends the ids as a JSON array in the body and maps the whole reply to BatchFileTag.
     */
    public BatchFileTag batchQueryFileTag(Session session, long[] fileids) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/tags/tagfiles");
        builder.addBody("fileids", getJsonArray(fileids));
        return fromJson(BatchFileTag.class, execute(builder.buildRequest()));
    }

    public void creatTags(Session session, String[] tags) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/multi/tags");
        builder.addBody("names", getJsonArray(tags));
        execute(builder.buildRequest());
    }

    /**
     * Unlike creatTags, which discards the reply, this returns the created tag parsed from it.
     */
    public DriverFileTag.TagsBean creatTag(Session session, String tag, long location) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/tags");
        builder.addBody("name", tag);
        builder.addBody("location", location);
        return fromJson(DriverFileTag.TagsBean.class, execute(builder.buildRequest()));

    }

    public void tagDelete(Session session, long[] tagids) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/tags/batch/delete");
        builder.addBody("tagids", getJsonArray(tagids));
        execute(builder.buildRequest());
    }

    /**
     * This is the only call here built with 1 as createBuilder's second argument; the new name and
     * the tag id go in the body.
     */
    public void tagRename(Session session, String tagName, long tagid) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 1);
        builder.addPath("/api/v4/tags");
        builder.addBody("newname", tagName);
        builder.addBody("tagid", tagid);
        execute(builder.buildRequest());
    }

    /**
     * locations must hold at least one element, because only its first entry decides the body.
     * When that entry is positive, the locations array is sent and tagIds is ignored; otherwise
     * tagIds is sent. Example: locations {0} with tagIds {7} sends tagids [7].
     */
    public void docCreateTag(Session session, long[] tagIds, long[] locations, long[] fileIds, String from) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/tags/files");
        if (locations[0] > 0) {
            builder.addBody("locations", getJsonArray(locations));
        } else {
            builder.addBody("tagids", getJsonArray(tagIds));
        }
        builder.addBody("fileids", getJsonArray(fileIds));
        builder.addBody("from", from);
        execute(builder.buildRequest());
    }

    /**
     * Returns only the tags list from the DriverFileTag reply; offset and count go as query
     * parameters.
     */
    public ArrayList<DriverFileTag.TagsBean> getUserTag(Session session, int offset, int count) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 0);
        builder.addPath("/api/v4/tags");
        builder.addParameter("offset", offset);
        builder.addParameter("count", count);
        return fromJson(DriverFileTag.class, execute(builder.buildRequest())).tags;
    }

    /**
     * tagids may be null, in which case only the file id is sent.
     */
    public void docCancelTag(Session session, long[] tagids, long fileid) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 2);
        builder.addPath("/api/v4/tags/files/deletes");
        if (tagids != null) {
            builder.addBody("tagids", getJsonArray(tagids));
        }
        builder.addBody("fileid", fileid);
        execute(builder.buildRequest());
    }

    /**
     * Pages through the files that carry tagid and returns the tagfiles list from the DriverFile
     * reply.
     */
    public ArrayList<FileInfo> getListFromTag(Session session, int offset, int count, long tagid) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 0);
        builder.addPath("/api/v4/tags/files");
        builder.addParameter("offset", offset);
        builder.addParameter("count", count);
        builder.addParameter("tagid", tagid);
        return fromJson(DriverFile.class, execute(builder.buildRequest())).tagfiles;
    }

    public TagInfos queryFileTag(Session session, long fileid) throws YunException {
        SignReqBuilder builder = createBuilder(session.getKeyPair(), 0);
        builder.addPath("/api/v4/tags/filetags");
        builder.addParameter("fileid", fileid);
        return fromJson(TagInfos.class, execute(builder.buildRequest()));
    }
}
