/*
 * Contract for downloading the cloud file that a FileInfo describes into a local file within a
 * session, reporting progress to a listener.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.session.Session;

import java.io.File;

public interface IYunFileReader {
    void downloadCloudFile(Session session, FileInfo fileInfo, File targetFile,
            ProgressListener listener) throws YunException;
}
