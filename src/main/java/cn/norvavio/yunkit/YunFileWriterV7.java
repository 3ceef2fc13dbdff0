/*
 * Writes a file in three steps: request an upload slot from the cloud API, PUT the file bytes to
 * the returned store URL with the headers the server listed, then commit using a token read from
 * the upload response. New-file writes take the same path as roaming writes. A JSON parsing error
 * falls back to the parent class's writeRoamingFile. A YunException is recorded as an event and
 * rethrown.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.WriteYunFileParam;
import cn.norvavio.yunkit.model.session.SignCookie;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.model.v7.file.CommitRequestParam;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;
import cn.norvavio.yunkit.model.v7.file.UploadRequestParam;
import cn.norvavio.yunkit.model.v7.file.UploadRequestRetInfo;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.UploadCancelHandle;

public class YunFileWriterV7 extends YunFileWriterV5 {
    @Override
    public FileInfo writeCloudFileV5(WriteYunFileParam param) throws YunException {
        // New files and existing ones both go through the V7 roaming flow below.
        return writeRoamingFile(param);

    }

    @Override
    public FileInfo writeRoamingFile(WriteYunFileParam param) throws YunException {
        File file = param.getFile();
        // Set here so that a failure in the upload request itself still has a start time; it is
        // reset just before the store PUT.
        long requestUploadBeginTime = System.currentTimeMillis();
        FileInfo ret = null;
        // With a null file nothing is sent and null is returned.
        if (file != null) {
            try {
                UploadRequestParam uploadRequestParam = new UploadRequestParam();
                uploadRequestParam.name = param.getFileName();
                uploadRequestParam.size = file.length();
                uploadRequestParam.fileId = param.getFileId();
                YunDataV7<UploadRequestRetInfo> data;
                // If the response or its data is null, the method skips the upload and returns
                // null.
                data = yunQing.getCloudV7Api().requestUploadFile(param.getDriveId(), param.getParentId(), uploadRequestParam);
                if (data != null && data.data != null) {
                    Map<String, String> map = new HashMap<>();
                    UploadRequestRetInfo info = data.data;
                    List<ExtAttrsBean> headerList = info.storeRequest.headers;
                    // Store headers are copied into a map; entries with a null name are skipped,
                    // and a repeated name keeps its last value.
                    if (headerList != null) {
                        for (ExtAttrsBean header : headerList) {
                            final String key = header.name;
                            if (key != null) {
                                map.put(key, header.value);
                            }
                        }
                    }
                    // The Content-Type from the store headers, which may be null, becomes the
                    // body's MIME type.
                    String mimeType = map.get("Content-Type");
                    YunRequestBody part = new YunRequestBody(mimeType, file, param.getListener());
                    YunRequest req = new SignReqBuilder(info.storeRequest.url, new SignCookie(YunConfig.instance().getContext().getSession(), false), 2).buildRequest();
                    req.timeoutConfig.apiAlias = "UploadFile-Upload";
                    String uploadSize = String.valueOf(file.length());
                    // Content-Length is set from the file size, and the store's own headers are
                    // added after these two.
                    req.headers.put("Content-Length", uploadSize);
                    req.headers.put("Remove-Content-Type", "true");
                    req.addHeaders(map);
                    req.put(part);
                    Util.setUserAgent(req);
                    // Restarted so the recorded upload time covers only the PUT and the commit.
                    requestUploadBeginTime = System.currentTimeMillis();
                    String head = yunQing.getCloudAccountV7Api().upload(req, UploadCancelHandle.ALL)
                            .getString("X-Wps3-Info-Token");
                    CommitRequestParam commitParam = new CommitRequestParam();
                    commitParam.id = info.id;
                    ArrayList<ExtAttrsBean> commitHeaders = new ArrayList<ExtAttrsBean>();
                    // Every header key the server expects back is given the same upload token as
                    // its value.
                    for (String k : info.storeResponseKey.headerKeys) {
                        ExtAttrsBean bean = new ExtAttrsBean();
                        bean.name = k;
                        bean.value = head;
                        commitHeaders.add(bean);
                    }
                    commitParam.storeResponse = commitHeaders;
                    YunDataV7<FileInfoV7> commitRet = yunQing.getCloudV7Api().commitUploadFile(param.getDriveId(), param
                            .getParentId(), commitParam);
                    // The V7 result is converted to FileInfoV3 tagged with the param's group ID,
                    // then to FileInfo.
                    ret = new FileInfo(new FileInfoV3(commitRet.data, param.getGroupId()));

                    YunEventRecord.uploadFileSuccess(file, "", requestUploadBeginTime, false, false, 0);
                    YunEventRecord.writeFileSuccess(file);
                }
            } catch (JSONException jex) {
                // A JSON error at any step, including after the PUT, is logged and the whole write
                // is redone through the parent implementation.
                YunLog.getInstance().e(jex.toString());
                ret = super.writeRoamingFile(param);
            } catch (YunException yex) {
                // The failure is recorded with the time the current phase began, then rethrown
                // unchanged.
                YunEventRecord.uploadRequestFail(file, yex, requestUploadBeginTime, null, false, 1);
                throw yex;
            }
        }
        return ret;
    }

    public YunFileWriterV7(YunQing yunQing) {
        super(yunQing);
    }

    public YunFileWriterV7() {
    }
}
