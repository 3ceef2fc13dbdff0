/*
 * Abstract IYunFileReader base that holds the YunQing context for subclasses through getYunQing.
 * Its downloadCloudFile does nothing unless a subclass overrides it.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.IYunFileReader;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.session.Session;

import java.io.File;

/**
 * 这个类完成的一些简单初始化工作
 */
public abstract class BaseReader implements IYunFileReader {
    private final YunQing mQingContext;

    public BaseReader(YunQing yunQing) {
        mQingContext = yunQing;
    }

    @Override
    public void downloadCloudFile(Session session, FileInfo fileInfo, File localFile, ProgressListener progressListener) throws YunException {
    }

    public YunQing getYunQing() {
        return mQingContext;
    }
}
