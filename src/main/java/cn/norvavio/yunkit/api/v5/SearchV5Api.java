/*
 * Sends a file search to the v5 search endpoint as one signed query, with every filter as a query
 * parameter, and maps the reply onto FileSearchInfo. The two shorter overloads fill the missing
 * arguments with null and call the full overload directly, so all three produce the same set of
 * parameter names.
 */
package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v5.FileSearchInfo;

public class SearchV5Api extends QingBaseApi {

    /**
     * Full search overload. Unlike the v5 file calls, it hands optional arguments to addParameter
     * without null checks, leaving any handling of null to the builder.
     */
    public FileSearchInfo searchFiles(Session session, String searchname, Integer offset, Integer count,
                                      Long startTime, Long endTime,
                                      String timeRangeField, String parentid, String groupid,
                                      String sortBy, String order,
                                      Boolean includeFile, Boolean includeFolder,
                                      String includeExts,
                                      Boolean includeRoamingInfo,
                                      Boolean includeDeviceInfo,
                                      Boolean searchFileName,
                                      Boolean searchFileContent,
                                      Boolean searchOperatorName,
                                      Integer highlightLen,
                                      Boolean searchGroupInfo,
                                      String requestId,
                                      String excludeExts,
                                      String extra,
                                      String deviceId,
                                      String channel) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("searchFiles");
        builder.addPath("/api/v5/search/files");
        // Only the search text goes through addParameterEncode; every other value uses plain
        // addParameter.
        builder.addParameterEncode("searchname", searchname);
        builder.addParameter("offset", offset);
        builder.addParameter("count", count);
        builder.addParameter("start_time", startTime);
        builder.addParameter("end_time", endTime);
        builder.addParameter("time_range_field", timeRangeField);
        builder.addParameter("parentid", parentid);
        builder.addParameter("groupid", groupid);
        builder.addParameter("sort_by", sortBy);
        builder.addParameter("order", order);
        builder.addParameter("include_file", includeFile);
        builder.addParameter("include_folder", includeFolder);
        builder.addParameter("include_exts", includeExts);
        builder.addParameter("include_roaming_info", includeRoamingInfo);
        builder.addParameter("include_device_info", includeDeviceInfo);
        builder.addParameter("search_file_name", searchFileName);
        builder.addParameter("search_file_content", searchFileContent);
        builder.addParameter("search_operator_name", searchOperatorName);
        builder.addParameter("highlight_len", highlightLen);
        builder.addParameter("search_group_info", searchGroupInfo);
        builder.addParameter("request_id", requestId);
        builder.addParameter("exclude_exts", excludeExts);
        builder.addParameter("extra", extra);
        // channel and device_id are the only parameters given a fallback: null becomes an empty
        // string, so both keys always carry a non-null value.
        builder.addParameter("channel", channel == null ? "" : channel);
        builder.addParameter("device_id", (deviceId != null) ? deviceId : "");
        return fromJson(FileSearchInfo.class, execute(builder.buildRequest()));
    }

    /**
     * Drops the last four arguments, passing null for excludeExts, extra, deviceId and channel.
     * The last two of these therefore go out as empty strings.
     */
    public FileSearchInfo searchFiles(Session session, String searchname, Integer offset, Integer count,
                                      Long startTime, Long endTime,
                                      String timeRangeField, String parentid, String groupid,
                                      String sortBy, String order,
                                      Boolean includeFile, Boolean includeFolder,
                                      String includeExts,
                                      Boolean includeRoamingInfo,
                                      Boolean includeDeviceInfo,
                                      Boolean searchFileName,
                                      Boolean searchFileContent,
                                      Boolean searchOperatorName,
                                      Integer highlightLen,
                                      Boolean searchGroupInfo,
                                      String requestId) throws YunException {
        return searchFiles(session, searchname, offset, count, startTime, endTime, timeRangeField, parentid,
                groupid, sortBy, order, includeFile, includeFolder, includeExts, includeRoamingInfo,
                includeDeviceInfo, searchFileName, searchFileContent, searchOperatorName, highlightLen,
                searchGroupInfo, requestId, null, null, null, null);
    }

    /**
     * Searches by name alone: all 24 remaining arguments are null, so only searchname carries a
     * real value, while channel and device_id become empty strings.
     */
    public FileSearchInfo searchFiles(Session session, String searchname) throws YunException {

        return searchFiles(session, searchname, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null);
    }
}
