/*
 * Wraps the search endpoints and one increment report. Every method builds a signed request from
 * the session's key pair, sets an alias, path and fields, and executes it. The three search
 * methods send their filters as query parameters and unwrap the list from the parsed response.
 * Roaming search uses a separate builder factory from the file searches.
 */
package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.FileInfos;
import cn.norvavio.yunkit.model.qing.RoamingInfo;
import cn.norvavio.yunkit.model.qing.RoamingInfos;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.ArrayList;

import unnamed.LogHelper;

public class QingSearchApi extends QingBaseApi {
    /**
     * Argument names do not match the body keys: source becomes type, userId file_id, geoupId
     * group_id and verId increment. The three longs are boxed with Long.valueOf, and the response
     * is discarded.
     */
    public void receiveIncrement(Session session, String source, long userId, long geoupId, long verId) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 2);
        reqBuilder.addApiAlias("receiveIncrement");
        reqBuilder.addPath("/api/v3/search/receive_increment");
        reqBuilder.addBody("type", source);
        reqBuilder.addBody("file_id", Long.valueOf(userId));
        reqBuilder.addBody("group_id", Long.valueOf(geoupId));
        reqBuilder.addBody("increment", Long.valueOf(verId));
        execute(reqBuilder.buildRequest());
    }

    /**
     * Searches by name over /api/files/search. The key array is joined with commas into exts, so
     * {"doc","pdf"} gives "doc,pdf". str goes to orderby and keyFilter to order.
     */
    @Deprecated
    public ArrayList<FileInfo> searchFiles(Session session, String path, String[] key, Long offset, Long limit, String str, String keyFilter) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("searchFiles");
        reqBuilder.addPath("/api/files/search");
        reqBuilder.addParameter("searchname", path);
        reqBuilder.addParameter("exts", TextUtil.join(',', key));
        reqBuilder.addParameter("offset", offset);
        reqBuilder.addParameter("count", limit);
        reqBuilder.addParameter("orderby", str);
        reqBuilder.addParameter("order", keyFilter);
        return fromJson(FileInfos.class, execute(reqBuilder.buildRequest())).fileInfos;
    }

    /**
     * Sends the same query keys as searchFiles, but scoped to one group: LogHelper.addJoinedPath
     * places groupId between /api/groups/ and /files/search.
     */
    public ArrayList<FileInfo> searchGroupFiles(Session session, String groupId, String path, String[] key, Long offset, Long limit, String str, String keyFilter) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("searchGroupFiles");
        LogHelper.addJoinedPath("/api/groups/", groupId, "/files/search", reqBuilder);
        reqBuilder.addParameter("searchname", path);
        reqBuilder.addParameter("exts", TextUtil.join(',', key));
        reqBuilder.addParameter("offset", offset);
        reqBuilder.addParameter("count", limit);
        reqBuilder.addParameter("orderby", str);
        reqBuilder.addParameter("order", keyFilter);
        return fromJson(FileInfos.class, execute(reqBuilder.buildRequest())).fileInfos;
    }

    public ArrayList<RoamingInfo> searchRoamingInfos(Session session, String name, String[] exts, String appType, Long sortTime, Long offset, Long limit) throws YunException {
        // Built with createRoamingBuilder rather than createBuilder. exts is comma-joined as in
        // the file searches, and limit is sent as count.
        SignReqBuilder reqBuilder = createRoamingBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("searchRoamingInfos");
        reqBuilder.addPath("/api/roaminginfos/search");
        reqBuilder.addParameter("name", name);
        reqBuilder.addParameter("exts", TextUtil.join(',', exts));
        reqBuilder.addParameter("app_type", appType);
        reqBuilder.addParameter("sort_time", sortTime);
        reqBuilder.addParameter("offset", offset);
        reqBuilder.addParameter("count", limit);
        return fromJson(RoamingInfos.class, execute(reqBuilder.buildRequest())).roamingInfos;
    }
}
