/*
 * Implements IFileCreator with the plain JDK. newFile wraps the path in a java.io.File, and
 * newRandomAccessFile opens an OriginRandomAccessFile, which throws FileNotFoundException when the
 * path cannot be opened in the given mode.
 */
package cn.syvofen.support.base.net.bean;

import java.io.File;
import java.io.FileNotFoundException;

/***ForDex Class*********************************************
 * 默认的文件创建工厂,使用原生File的创建
 ***********************************************************/
public class DefaultFileCreator implements IFileCreator {

    @Override
    public File newFile(String filePath) {
        return new File(filePath);
    }

    @Override
    public IRandomAccess newRandomAccessFile(String filePath, String mode) throws FileNotFoundException {
        return new OriginRandomAccessFile(filePath, mode);
    }

}
