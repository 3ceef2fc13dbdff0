/*
 * Pairs an interface name with the File to upload. Both fields can be changed through setters, and
 * the constructor stores them as given, without checking for null or whether the file exists.
 */
package cn.syvofen.support.base.net.bean;

import java.io.File;

/***ForDex Class*********************************************
 * 上传文件参数
 ***********************************************************/
public class UploadFileParam {

    private String interfaceName;

    private File file;

    public UploadFileParam(String interfaceName, File file) {
        this.interfaceName = interfaceName;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
