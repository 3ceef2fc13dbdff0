/*
 * Wraps the remark and card endpoints, one method per remote call. Each method gets a
 * SignReqBuilder from the inherited createBuilder using the session's key pair and tags it with an
 * API alias. It then sets the path and any query parameters or body fields, runs the request
 * through execute and, where a value is returned, maps the JSON response with fromJson. Builders
 * are local to each call, so no state is shared between calls.
 */
package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.CardInfo;
import cn.norvavio.yunkit.model.qing.RemarkInfo;
import cn.norvavio.yunkit.model.qing.RemarkInfos;
import cn.norvavio.yunkit.model.session.Session;

import java.util.ArrayList;

import unnamed.LogHelper;

public class QingRemarkApi extends QingBaseApi {
    /**
     * Card id, parent id and content are sent as body fields, and the response is mapped directly
     * to a RemarkInfo.
     */
    public RemarkInfo createRemark(Session session, String cardId, String parentId, String content) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 2);
        reqBuilder.addApiAlias("createRemark");
        reqBuilder.addPath("/api/remarks");
        reqBuilder.addBody("cardid", cardId);
        reqBuilder.addBody("parentid", parentId);
        reqBuilder.addBody("content", content);
        return fromJson(RemarkInfo.class, execute(reqBuilder.buildRequest()));
    }

    /**
     * The remark id is concatenated into the path as given, without encoding; the response body is
     * ignored.
     */
    public void deleteRemark(Session session, String remarkId) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 3);
        reqBuilder.addApiAlias("deleteRemark");
        reqBuilder.addPath("/api/remarks/" + remarkId);
        execute(reqBuilder.buildRequest());
    }

    /**
     * The content argument is sent as the filter query parameter, not in the body.
     */
    public CardInfo getCard(Session session, String cardId, String content) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("getCard");
        reqBuilder.addPath("/api/cards/" + cardId);
        reqBuilder.addParameter("filter", content);
        return fromJson(CardInfo.class, execute(reqBuilder.buildRequest()));
    }

    public ArrayList<RemarkInfo> getConversations(Session session, String remarkId) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("getConversations");
        reqBuilder.addPath("/api/remarks/" + remarkId + "/conversation");
        // Only the remarkInfos list of the parsed wrapper is returned to the caller.
        return fromJson(RemarkInfos.class, execute(reqBuilder.buildRequest())).remarkInfos;
    }

    /**
     * Arguments map by position: offset goes to filter, index to id and size to count.
     * LogHelper.addJoinedPath places the card id between the two path pieces.
     */
    public ArrayList<RemarkInfo> getRemarks(Session session, String cardId, String offset, String index, final Long size) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 0);
        reqBuilder.addApiAlias("getRemarks");
        LogHelper.addJoinedPath("/api/cards/", cardId, "/remarks", reqBuilder);
        reqBuilder.addParameter("filter", offset);
        reqBuilder.addParameter("id", index);
        reqBuilder.addParameter("count", size);
        return fromJson(RemarkInfos.class, execute(reqBuilder.buildRequest())).remarkInfos;
    }

    /**
     * The isTop string is sent unchanged as the istop body field, and nothing is returned.
     */
    public void setTopRemark(Session session, String remarkId, String isTop) throws YunException {
        SignReqBuilder reqBuilder = createBuilder(session.getKeyPair(), 1);
        reqBuilder.addApiAlias("setTopRemark");
        reqBuilder.addPath("/api/remarks/" + remarkId);
        reqBuilder.addBody("istop", isTop);
        execute(reqBuilder.buildRequest());
    }
}
