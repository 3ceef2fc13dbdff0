/*
 * Fetches one file's metadata from the v5 files endpoint with a signed query and maps the JSON
 * reply onto FileInfoV5. The three overloads differ only in which optional query parameters they
 * can send. The shortest delegates to the six-argument one, which repeats the seven-argument body
 * without check_collaboration.
 */
package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v5.FileInfoV5;
import cn.norvavio.yunkit.util.TextUtil;

public class QingFileV5Api extends QingBaseApi {

    /**
     * 获取 file metadata.
     *
     * @param session            session
     * @param fileId             file id
     * @param review             review 参数，为 null 时不传
     * @param from               client info，为空时不传
     * @param include            include 参数，为空时不传
     * @param withLink           with_link 参数，为 null 时不传
     * @param checkCollaboration check_collaboration 参数，为 null 时不传
     * @return file info
     * @throws YunException YunException
     */
    public FileInfoV5 getFileInfo(Session session, long fileId, Boolean review, String from, String include,
                                  Boolean withLink, Boolean checkCollaboration) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("getFileInfoV5");
        // fileId is a long concatenated straight into the path, so 123 gives
        // /api/v5/files/123/metadata.
        builder.addPath("/api/v5/files/" + fileId + "/metadata");
        // Each optional parameter is added only when present: strings when TextUtil.isEmpty says
        // they are not empty, Booleans when not null, so an explicit false is still sent.
        if (!TextUtil.isEmpty(from)) {
            builder.addParameter("from", from);
        }

        if (review != null) {
            builder.addParameter("review", review);
        }

        if (!TextUtil.isEmpty(include)) {
            builder.addParameter("include", include);
        }

        if(withLink != null){
            builder.addParameter("with_link", withLink);
        }
        if (checkCollaboration != null) {
            builder.addParameter("check_collaboration", checkCollaboration);
        }

        return fromJson(FileInfoV5.class, execute(builder.buildRequest(), true));
    }

    /**
     * Builds the same request as the seven-argument overload but without check_collaboration,
     * which this overload can never send.
     */
    public FileInfoV5 getFileInfo(Session session,
                                  long fileId,
                                  Boolean review,
                                  String from,
                                  String include,
                                  Boolean withLink) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("getFileInfoV5");
        builder.addPath("/api/v5/files/" + fileId + "/metadata");
        if (!TextUtil.isEmpty(from)) {
            builder.addParameter("from", from);
        }

        if (review != null) {
            builder.addParameter("review", review);
        }

        if (!TextUtil.isEmpty(include)) {
            builder.addParameter("include", include);
        }

        if(withLink != null){
            builder.addParameter("with_link", withLink);
        }

        return fromJson(FileInfoV5.class, execute(builder.buildRequest(), true));
    }

    /**
     * Passes null for review and withLink, so only from and include can reach the query.
     */
    public FileInfoV5 getFileInfo(Session session, long fileId, String from, String include) throws YunException {
        return getFileInfo(session, fileId, null, from, include, null);
    }
}
