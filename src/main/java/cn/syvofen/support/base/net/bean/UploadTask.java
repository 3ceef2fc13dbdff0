package cn.syvofen.support.base.net.bean;

import cn.syvofen.support.base.net.bridge.IHttpManager;

/***ForDex Class*********************************************
 * 上传任务
 ***********************************************************/
public class UploadTask extends RequestTask {

    public UploadTask(String tag, String url, IHttpManager httpClient, boolean recordLog) {
        super(tag, url, httpClient, recordLog);
    }
}
