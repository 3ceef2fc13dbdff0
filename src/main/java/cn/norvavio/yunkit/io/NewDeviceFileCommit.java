/*
 * Commits an uploaded file as a device file through the device v5 API. buildRequest turns the
 * DeviceFileInfo into a create request, and execute sends that request and parses the reply as
 * FileInfoV3.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import unnamed.YunRequest;

/**
 * commit name and content sha1 to qing
 */
class NewDeviceFileCommit extends BaseHeaderCommitStep<DeviceFileInfo> {

    private final YunQing mQing;

    public NewDeviceFileCommit(YunQing qing){
        this.mQing = qing;
    }

    @Override
    public YunRequest buildRequest(Session session, DeviceFileInfo commitInfo) throws YunException {
        // The store and eTag must already be set on the commit info; the upload paths in
        // NewUploader fill them in before they commit.
        return mQing.getDeviceV5Api().buildCreateDevice(session, commitInfo.getDeviceId(), commitInfo.getName().getName(),
                commitInfo.getSize(), commitInfo.getSha1(), commitInfo.getStore(), commitInfo.getETag(), commitInfo.getUnlimitedSize(), null);
    }

    @Override
    public FileInfoV3 execute(YunRequest request, Class<FileInfoV3> c) throws YunException {
        return mQing.getDeviceV5Api().execute(request, c);
    }

}
