package cn.syvofen.support.base.net.bean;

import java.io.File;
import java.io.FileNotFoundException;

/***ForDex Class*********************************************
 * 文件创建工厂
 ***********************************************************/
public interface IFileCreator {

    /**
     * 创建文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public File newFile(String filePath);

    /**
     * 创建随机写入文件
     *
     * @param filePath 文件路径
     * @param mode     文件模式,与java.io.RandomAccessFile的Mode一致
     * @return 随机写入文件
     * @throws FileNotFoundException 文件无法打开时
     */
    public IRandomAccess newRandomAccessFile(String filePath, String mode) throws FileNotFoundException;
}
