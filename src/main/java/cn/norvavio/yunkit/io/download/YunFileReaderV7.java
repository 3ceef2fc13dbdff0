/*
 * Requests a file's download descriptor from the V7 cloud API and records the outcome as a
 * download event. The subclass marks itself as V7 and overrides only this lookup, leaving the rest
 * of the reader to the base class.
 */
package cn.norvavio.yunkit.io.download;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunFileReader;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV7;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

public class YunFileReaderV7 extends YunFileReader {
    public YunFileReaderV7(YunQing yunQing) {
        super(yunQing);
    }

    @Override
    public boolean isV7CloudVersion() {
        return true;
    }

    @Override
    public UnivDownloadInfo getUnivDownloadFile(String str, Session session, FileInfo fileInfo, File file) throws YunException {
        downloadStoreType(YunConfig.instance().getQingServer());
        YunConfig.instance().kitType();
        // The timestamp is taken before the request and passed to both the success and the failure
        // event, so either one is stamped with the request start.
        long id = System.currentTimeMillis();
        try {
            YunDataV7<UnivDownloadInfoV7> requestUnivDownloadFile = getYunQing().getCloudV7Api().requestUnivDownloadFile(fileInfo.driveId, fileInfo.fileid, true, false, null);
            if (requestUnivDownloadFile != null) {
                UnivDownloadInfoV7 univDownloadInfoV7 = requestUnivDownloadFile.data;
                if (univDownloadInfoV7 != null) {
                    UnivDownloadInfo univDownloadInfo = univDownloadInfoV7;
                    YunEventRecord.downloadRequestSuccess(str, file, id, univDownloadInfo.real_store, Util.hasProxy());
                    return univDownloadInfo;
                }
            }
            // A missing response or missing data yields null, and no event is recorded.
            return null;
        } catch (YunException e) {
            // The failure event gets null where the success event gets the real store, and the
            // exception is then rethrown unchanged.
            YunEventRecord.downloadRequestFail(str, file, e, id, null, Util.hasProxy());
            throw e;
        }
    }
}
