/*
 * Low-level download operations a file reader relies on: fetching download info for a file,
 * writing bytes from a URL into a local file from an offset, moving files and making task ids.
 */
package cn.norvavio.yunkit.io.download;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV5;

import java.io.File;

public interface IYunFileDownloader {
    void downloadFile(String store, String url, long offset, File destination, ProgressListener progressListener) throws YunException;

    String getTaskId();

    YunQing getYunQing();

    void copyFile(File src, File dest) throws YunException;

    UnivDownloadInfoV5 requestUnivDownloadFile(FileInfo info, boolean rePullFile) throws YunException;
}
