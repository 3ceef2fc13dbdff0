/*
 * Contract with two ways to write a file from a WriteYunFileParam, roaming or cloud V5, each
 * returning the resulting FileInfo.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.WriteYunFileParam;

public interface IYunFileWriter {
    FileInfo writeRoamingFile(WriteYunFileParam param) throws YunException;

    FileInfo writeCloudFileV5(WriteYunFileParam param) throws YunException;
}
