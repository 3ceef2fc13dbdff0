/*
 * Static file helpers built on java.io.File and Android's TextUtils and asset manager, covering
 * copying, moving, deleting, renaming, measuring, reading, writing and splitting file names.
 * String-path overloads reject null or empty paths, then delegate to the File overloads. Every
 * copy and move method ends in copyOrMoveDir or copyOrMoveFile, which differ only in the
 * deleteSrcAfter flag; file bytes are written by writeStream2File. Streams that these methods open
 * and consume are closed through KIO.closeIO. Recursive walks treat a null listFiles result as an
 * empty directory, and the only shared state is one SecureRandom used for temp-file names.
 */
package cn.syvofen.support.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CoroutineErrors;
import unnamed.StringBuilderHelper;
import unnamed.StringConcatHelper;

/**
 * 文件辅助工具类
 */
public final class KFiles {

    /**
     * Throwing here blocks instantiation, even through reflection, so the class is used only
     * through its static methods.
     */
    private KFiles() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    /****************************************************************************************************/
    /*-----------------------------------------文件操作----------------------------------------------*/
    /****************************************************************************************************/

    private static final SecureRandom TEMP_FILE_RANDOM = new SecureRandom();

    /**
     * 创建临时文件
     *
     * @param prefix     前缀
     * @param suffix     后缀
     * @param dirDirectory 目录
     * @return 新文件
     */
    public static File buildNewTempFile(String prefix, String suffix, File dirDirectory) {
        // A null prefix throws NullPointerException here; a short prefix is reported and null is
        // returned, so callers must check for null.
        if (prefix.length() < 3) {
            CoroutineErrors.reportError("prefix must be at least 3 characters");
            return null;
        }
        // With a null suffix and prefix "log", a draw of 7 gives "log7.tmp" and a draw of -42
        // gives "log-42.tmp".
        if (suffix == null) {
            suffix = ".tmp";
        }
        File result;
        // The loop only chooses an unused name and never creates the file. A null dirDirectory
        // makes the name relative to the working directory.
        do {
            result = new File(dirDirectory, StringBuilderHelper.newBuilder(prefix).append(TEMP_FILE_RANDOM.nextInt()).append(suffix).toString());
        } while (result.exists());
        return result;
    }

    /**
     * 复制文件夹
     *
     * @param oldDirPath 源文件夹路径
     * @param newDirPath 目标文件夹路径
     * @return true：操作成功，false：操作失败
     */
    public static boolean copyDir(String oldDirPath, String newDirPath) {
        // Empty or null paths fail before any File is built.
        if (TextUtils.isEmpty(oldDirPath) || TextUtils.isEmpty(newDirPath)) {
            return false;
        }
        return copyDir(new File(oldDirPath), new File(newDirPath));
    }

    /**
     * 复制文件夹
     *
     * @param oldDir 源文件夹文件
     * @param newDir 目标文件夹文件
     * @return true：操作成功，false：操作失败
     */
    public static boolean copyDir(File oldDir, File newDir) {
        if (oldDir == null || newDir == null) {
            return false;
        }
        // A copy leaves the source tree in place; see copyOrMoveDir for the containment and
        // failure rules.
        return copyOrMoveDir(oldDir, newDir, false);
    }

    /**
     * 复制文件
     *
     * @param oldFilePath 源文件路径
     * @param newFilePath 目标文件路径
     * @return true：操作成功，false：操作失败
     */
    public static boolean copyFile(String oldFilePath, String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        return copyFile(new File(oldFilePath), new File(newFilePath));
    }

    /**
     * 复制文件
     *
     * @param oldFile 源文件文件
     * @param newFile 目标文件文件
     * @return true：操作成功，false：操作失败
     */
    public static boolean copyFile(File oldFile, File newFile) {
        if (oldFile == null || newFile == null) {
            return false;
        }
        // The copy fails when newFile already exists, because copyOrMoveFile never overwrites.
        return copyOrMoveFile(oldFile, newFile, false);
    }

    /**
     * 移动文件夹
     *
     * @param oldDirPath 原文件夹
     * @param newDirPath 目标文件夹
     * @return true：移动成功，false：移动失败
     */
    public static boolean moveDir(String oldDirPath, String newDirPath) {
        if (TextUtils.isEmpty(oldDirPath) || TextUtils.isEmpty(newDirPath)) {
            return false;
        }
        return moveDir(new File(oldDirPath), new File(newDirPath));
    }

    /**
     * 移动文件夹
     *
     * @param oldDir 原文件夹
     * @param newDir 目标文件夹
     * @return true：移动成功，false：移动失败
     */
    public static boolean moveDir(File oldDir, File newDir) {
        if (oldDir == null || newDir == null) {
            return false;
        }
        // A move copies each file and deletes it, then removes the emptied source directories. If
        // one entry fails, files already moved stay at the destination and the rest stay at the
        // source.
        return copyOrMoveDir(oldDir, newDir, true);
    }

    /**
     * 移动文件
     *
     * @param oldFilePath 原文件
     * @param newFilePath 目标文件
     * @return true：移动成功，false：移动失败
     */
    public static boolean moveFile(String oldFilePath, String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        return moveFile(new File(oldFilePath), new File(newFilePath));
    }

    /**
     * 移动文件
     *
     * @param oldFile 原文件
     * @param newFile 目标文件
     * @return true：移动成功，false：移动失败
     */
    public static boolean moveFile(File oldFile, File newFile) {
        if (oldFile == null || newFile == null) {
            return false;
        }
        // The source is deleted only after its bytes were written to newFile.
        return copyOrMoveFile(oldFile, newFile, true);
    }

    /**
     * 删除文件
     *
     * @param fileName 文件名
     * @return true：删除成功，false：删除失败
     */
    public static boolean deleteFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        File file = new File(fileName);
        return deleteFile(file);
    }

    /**
     * 删除文件
     *
     * @param file 文件
     * @return true：删除成功，false：删除失败
     */
    public static boolean deleteFile(File file) {
        // A missing file counts as deleted, but a directory returns false; deleteDirs removes
        // directories.
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 写文件
     *
     * @param fileName 文件名
     * @param content  内容
     * @return true：成功，false：失败
     */
    public static boolean writeToFile(String fileName, String content) {
        // The two-argument form overwrites the file.
        return writeToFile(fileName, content, false);
    }

    /**
     * 写文件
     *
     * @param fileName 文件
     * @param content  内容
     * @param append   是否追加
     * @return true：成功，false：失败
     */
    public static boolean writeToFile(String fileName, String content, boolean append) {
        if (TextUtils.isEmpty(fileName)) return false;
        // Empty content returns false, so this method cannot truncate a file to zero bytes.
        // getBytes uses the platform default charset.
        if (TextUtils.isEmpty(content)) return false;
        return writeStream2File(new File(fileName), new ByteArrayInputStream(content.getBytes()), append);
    }

    /**
     * 读资源文件内容
     *
     * @param context 上下文
     * @param path    路径
     * @param decode  解码方式
     * @return 文件内容，读取失败时为空字符串
     */
    public static String readAssetToString(Context context, String path, Charset decode) {
        // Any failure, including a missing asset or a null context or charset, returns "" instead
        // of throwing.
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
            BufferedInputStream dataIn = new BufferedInputStream(inputStream);
            ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
            byte[] byteBuffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = dataIn.read(byteBuffer)) != -1) {
                dataOut.write(byteBuffer, 0, bytesRead);
            }
            // The collected bytes are decoded once at the end, so multi-byte characters split
            // across 8192-byte chunks still decode correctly.
            return dataOut.toString(decode.name());
        } catch (Exception e) {
            return "";
        } finally {
            // Only the asset stream is closed; the BufferedInputStream wrapper holds no other
            // resource.
            KIO.closeIO(inputStream);
        }
    }


    public static byte[] readFileToBytes(File file) throws IOException {
        // The buffer is sized from the length reported at call time. A missing file reports 0 and
        // then fails in the FileInputStream constructor with FileNotFoundException.
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
        try {
            bufferedInputStream.read(buffer);
        } finally {
            KIO.closeIO(bufferedInputStream, fileInputStream);
        }

        return buffer;
    }


    /**
     * The whole file is read into memory in 1024-byte chunks, and the full contents are returned
     * as a byte array.
     */
    public static byte[] writeFileToBytes(File file) throws IOException {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (Throwable e) {
            // Any Throwable, errors included, becomes an IOException that carries only the
            // message, not the cause.
            throw new IOException(e.getMessage());
        } finally {
            KIO.closeIO(inputStream, outputStream);
        }
    }

    public static String readFileToString(File file, Charset encoding) throws IOException {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // openInputStream tells a missing, directory or unreadable file apart before any read.
            inputStream = openInputStream(file);
            BufferedInputStream dataIn = new BufferedInputStream(inputStream);
            outputStream = new ByteArrayOutputStream();
            // Bytes are copied one at a time, with the BufferedInputStream absorbing the per-call
            // cost, and are decoded only after the whole file is read.
            int datum = dataIn.read();
            while (datum != -1) {
                outputStream.write((byte) datum);
                datum = dataIn.read();
            }

            return outputStream.toString(encoding.name());
        } finally {
            KIO.closeIO(inputStream, outputStream);
        }
    }

    /**
     * The checks run in order: existence, then not-a-directory, then readability. The caller owns
     * and must close the returned stream.
     */
    public static FileInputStream openInputStream(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }

        if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is a directory");
        }

        if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        }

        return new FileInputStream(file);
    }

    /**
     * 重命名
     *
     * @param newName 新文件名{@link File#getName()}
     * @return true：重命名成功，false：重命名失败
     */
    public static boolean rename(File file, String newName) {
        // Renaming stays inside the file's parent directory. A missing file or an empty name
        // fails.
        if (file == null || !file.exists() || TextUtils.isEmpty(newName)) {
            return false;
        }
        // The same name is treated as success without touching the disk.
        if (newName.equals(file.getName())) {
            return true;
        }
        File newFile = new File(file.getParentFile(), newName);
        // An existing target is never overwritten; the method returns false instead.
        if (!newFile.exists()) {
            if (file.renameTo(newFile)) {
                return true;
            }
        }
        return false;
    }

    /****************************************************************************************************/
    /*-----------------------------------------文件目录操作----------------------------------------------*/
    /****************************************************************************************************/

    /**
     * 列出文件夹下的所有文件
     *
     * @param directory 指定文件夹
     * @return 文件夹下全文件
     */
    public static List<File> listDirFiles(File directory) {
        // The walk is depth-first pre-order, and the root itself is not included. For a/ holding
        // b/c.txt and d.txt, each directory such as a/b comes before its contents, but sibling
        // order follows listFiles, which guarantees none.
        List<File> list = new ArrayList<>();
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return list;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O or permission error, and that directory is then treated
        // as empty.
        if (files == null) return list;

        for (File file : files) {
            list.add(file);
            if (file.isDirectory()) {
                list.addAll(listDirFiles(file));
            }
        }
        return list;
    }

    /**
     * 确保文件夹存在，同名文件会被删除
     *
     * @param dir 文件夹
     * @return true：文件夹已存在或创建成功，false：否则
     */
    public static boolean makeSureDir(File dir) {
        if (dir == null) {
            return false;
        }
        // A regular file at this path is deleted first. If that delete fails, the result is
        // false.
        if (dir.isFile() && dir.exists()) {
            if (!deleteFile(dir)) return false;
        }
        if (!dir.exists()) {
            // mkdirs also creates missing parents and returns false if any level cannot be made.
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return 存在为true，不存在为false
     */
    public static boolean exist(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File f = new File(filePath);
        return f.exists();
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return true：有效，false：无效
     */
    public static boolean exist(File file) {
        return file != null && file.exists();
    }

    /**
     * 获取文件大小，单位：byte
     *
     * @return 文件大小
     */
    public static long getFileSizeBytes(String path) {
        // Missing or empty paths give 0. A directory is summed recursively through getDirSize, and
        // a regular file gives its own length.
        if (TextUtils.isEmpty(path)) {
            return 0;
        } else {
            File f = new File(path);
            if (f.exists()) {
                long rst = 0;
                if (f.isDirectory()) {
                    File[] fs = f.listFiles();
                    if (fs == null) return 0;
                    for (File d : fs) {
                        rst += getDirSize(d);
                    }
                } else {
                    rst = f.length();
                }
                return rst;
            } else {
                return 0;
            }
        }
    }

    /**
     * 获取文件大小，单位：kb
     *
     * @param filePath 文件路径
     * @return 文件大小
     */
    public static float getFileSize(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0F;
        } else {
            File f = new File(filePath);
            if (f.exists()) {
                long rst = 0;
                if (f.isDirectory()) {
                    File[] fs = f.listFiles();
                    if (fs == null) return 0F;
                    for (File d : fs) {
                        rst += getDirSize(d);
                    }
                } else {
                    rst = f.length();
                }
                // The byte total is divided by 1024 as a float, so 1536 bytes gives 1.5.
                float fsize = (float) rst / 1024;
                return fsize;
            } else {
                return 0F;
            }
        }
    }

    /**
     * 创建文件，已存在时先删除
     *
     * @param path 文件路径
     * @return 文件
     * @throws IOException
     */
    public static File newFile(String path) throws IOException {
        // A null path returns null. Otherwise any existing file is replaced by a new empty one,
        // and missing parent directories are created first.
        if (path == null) return null;
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {// 如果文件夹不存在
            parent.mkdirs();// 创建文件夹
        }
        if (file.exists()) {// 文件存在
            file.delete();// 删除文件
        }
        file.createNewFile();
        return file;
    }

    public static boolean setFileReadOnly(File file) {
        if (file == null) {
            return false;
        }
        // A missing file, or a SecurityException from setReadOnly, gives false.
        if (file.exists()) {
            try {
                return file.setReadOnly();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 获取文件夹所在磁盘的可用空间
     *
     * @param directoryPath 文件夹路径
     * @return 字节数，路径无效为-1，无权限为-2
     */
    public static long getDirUsableSize(String directoryPath) {
        // The result is -1 for an empty, missing or regular-file path, -2 when the security
        // manager denies access, and otherwise the usable bytes on the volume holding the
        // directory.
        if (TextUtils.isEmpty(directoryPath)) {
            return -1;
        }

        // 无效路径判断
        File sdcardDir = new File(directoryPath);
        if (!sdcardDir.exists() || sdcardDir.isFile()) {
            return -1;
        }

        try {
            return sdcardDir.getUsableSpace();
        } catch (SecurityException e) {
            return -2;
        }
    }

    /**
     * 获取文件夹大小，单位：字节
     *
     * @param dir 文件夹
     * @return 文件夹大小
     */
    public static long getDirSize(File dir) {
        // A regular file returns its own length, so this also works on single files. Null, missing
        // and unlistable entries add 0.
        if (null == dir || !dir.exists()) {
            return 0;
        }
        long dirSize = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) return 0;
            for (File file : files) {
                dirSize += getDirSize(file);
            }
        } else {
            dirSize = dir.length();
        }
        return dirSize;
    }

    /**
     * 获取文件夹大小，单位：字节
     *
     * @param dir 文件夹
     * @return 文件夹大小
     */
    public static long getDirSize(String dir) {
        // Unlike the File overload, an empty or missing path gives -1 rather than 0, which lets
        // callers tell "absent" from "empty".
        if (TextUtils.isEmpty(dir)) {
            return -1;
        }
        File dirF = new File(dir);
        if (!dirF.exists()) {
            return -1;
        }
        return KFiles.getDirSize(dirF);
    }

    /**
     * 获取文件夹大小,可用筛选器进行过滤
     *
     * @param dir    文件夹
     * @param filter 文件筛选器
     * @return 文件夹大小
     */
    public static long getDirSize(File dir, FileFilter filter) {
        if (null == dir || !dir.exists()) {
            return 0;
        }
        long dirSize = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) return 0;
            for (File file : files) {
                // The filter sees the absolute form of each child before recursion. A rejected
                // directory is skipped with its whole subtree, the top directory itself is never
                // filtered, and a null filter counts everything.
                if (filter != null && !filter.accept(file.getAbsoluteFile())) {
                    continue;
                }
                dirSize += getDirSize(file, filter);
            }
        } else {
            dirSize = dir.length();
        }
        return dirSize;
    }

    /**
     * 检测文件是否有效
     *
     * @param filePath 文件路径
     * @return true：有效，false：无效
     */
    public static boolean isValidFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        return isValidFile(new File(filePath));
    }

    /**
     * 检测文件是否有效
     *
     * @param file 文件
     * @return true：有效，false：无效
     */
    public static boolean isValidFile(File file) {
        // A file is valid only if it is an existing regular file with at least one byte.
        if (file == null) return false;
        return file.isFile() && file.exists() && file.length() > 0;
    }

    /**
     * 获取文件名(不含后缀名)
     *
     * @param filePath 文件路径
     * @return 文件名(不含后缀名)
     */
    public static String getFileNameNoExtension(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Only a dot after the last separator marks an extension. "/a/photo.tar.gz" gives
        // "photo.tar", "/a/b.c/file" gives "file", and ".bashrc" with no separator gives ""
        // because the dot is at index 0.
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf(File.separator);
        if (sep == -1) {
            return (dot == -1 ? filePath : filePath.substring(0, dot));
        }
        if ((dot == -1) || (dot < sep)) {
            return filePath.substring(sep + 1);
        }
        return filePath.substring(sep + 1, dot);
    }

    /**
     * 获取文件名(不含后缀名)
     *
     * @param file 文件对象
     * @return 文件名(不含后缀名)
     */
    public static String getFileNameNoExtension(final File file) {
        if (file == null) {
            return "";
        }
        // getPath keeps the path as given, with no absolute resolution.
        return getFileNameNoExtension(file.getPath());
    }

    /**
     * 获取文件名(包含后缀名)
     *
     * @param filePath 文件路径
     * @return 文件名
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }

        int sep = filePath.lastIndexOf(File.separator);
        // A path ending in a separator, such as "/a/b/", has no file name and yields "".
        if (sep == filePath.length() - 1) {
            return "";
        }
        if (sep == -1) {
            return filePath;
        }
        return filePath.substring(sep + 1);
    }

    /**
     * 获取文件名(包含后缀名)
     *
     * @param file 文件对象
     * @return 文件名
     */
    public static String getFileName(final File file) {
        if (file == null) {
            return "";
        }
        // The absolute path is used, but only the last component is returned, so a relative
        // "x.txt" still gives "x.txt".
        return getFileName(file.getAbsolutePath());
    }

    /**
     * 获取文件扩展名
     *
     * @param filePath 文件路径
     * @return 文件扩展名
     */
    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf(File.separator);
        // A dot inside a directory name does not count: "/a.b/c" gives "". "archive.tar.gz" gives
        // "gz", and "file." gives "".
        if (dot == -1 || sep >= dot) {
            return "";
        }
        return filePath.substring(dot + 1);
    }

    /**
     * 获取文件扩展名
     *
     * @param file 文件对象
     * @return 文件扩展名
     */
    public static String getFileExtension(final File file) {
        if (file == null) {
            return "";
        }
        return getFileExtension(file.getPath());
    }

    /**
     * 检查文件是否存在，且是否为新文件
     *
     * @param destFile 目标文件
     * @param dstFile  被比较的文件
     * @return true：目标文件有效，且比被比较的新；false：否则
     */
    public static boolean isTargetFileValidAndNewer(File destFile, File dstFile) {
        // destFile must itself be valid. An invalid dstFile (missing or empty) makes destFile win
        // outright. Otherwise destFile must be strictly newer, so equal timestamps give false.
        if (!isValidFile(destFile)) {
            return false;
        }

        if (!isValidFile(dstFile)) {
            return true;
        }

        return destFile.lastModified() > dstFile.lastModified();
    }

    /**
     * 文件夹拷贝
     *
     * @param sourceDir      源目录
     * @param dstDir         目标目录
     * @param deleteSrcAfter 是否删除源文件夹
     * @return 拷贝是否成功
     */
    public static boolean copyOrMoveDir(File sourceDir, File dstDir, boolean deleteSrcAfter) {
        if (sourceDir == null || dstDir == null) {
            return false;
        }
        // The separator is appended before the containment test so that "/a/bc" is not taken as
        // lying inside "/a/b". Any destination whose path string starts with the source path plus a
        // separator is refused, e.g. source "/a/b" with destination "/a/b/c". Paths are compared
        // as given, not canonicalized.
        String srcDirPath = sourceDir.getPath() + File.separator;
        String dstDirPath = dstDir.getPath() + File.separator;
        if (dstDirPath.startsWith(srcDirPath)) {
            return false;
        }
        // The containment check runs before the existence check, so a nested destination fails
        // even when the source is missing.
        if (!sourceDir.exists() || !sourceDir.isDirectory()) {
            return false;
        }
        if (!dstDir.exists()) {
            // The destination is created if absent; the result of mkdirs is not checked here, and
            // a failure shows up when children are written.
            dstDir.mkdirs();
        }
        boolean isSuccess = true;

        File[] files = sourceDir.listFiles();
        if (files == null || files.length < 0) return false;
        for (File file : files) {
            // dstDirPath already ends with a separator, so names are appended directly.
            String dest = dstDirPath + file.getName();
            File fileNew = new File(dest);
            // Entries that are neither files nor directories are skipped and keep the previous
            // success value. The first failing entry stops the walk and leaves earlier entries at
            // the destination.
            if (file.isFile()) {
                isSuccess = copyOrMoveFile(file, fileNew, deleteSrcAfter);
            } else if (file.isDirectory()) {
                isSuccess = copyOrMoveDir(file, fileNew, deleteSrcAfter);
            }

            if (!isSuccess) {
                return false;
            }
        }
        // A copy returns true here. A move then removes the source tree, whose files were each
        // deleted as they were moved.
        return !deleteSrcAfter || deleteDirs(sourceDir);
    }

    public static boolean copyOrMoveFile(File sourceFile, File dstFile, boolean deleteSrcAfter) {
        if (sourceFile == null || dstFile == null) return false;
        // File.equals compares abstract paths, so "x" and "./x" are not treated as the same file.
        if (sourceFile.equals(dstFile)) return false;
        if (!sourceFile.exists() || !sourceFile.isFile()) return false;
        // The method never overwrites an existing destination, and a destination with no parent,
        // such as a bare relative name, is refused.
        if (dstFile.exists()) return false;
        File parent = dstFile.getParentFile();
        if (parent == null) return false;
        if (!parent.exists()) parent.mkdirs();
        try {
            // writeStream2File takes the FileInputStream and closes it.
            boolean succ = writeStream2File(dstFile, new FileInputStream(sourceFile), false);
            // The source is deleted only when the write succeeded and a move was requested; the
            // result is then the delete's outcome.
            return succ ? (deleteSrcAfter ? deleteFile(sourceFile) : succ) : succ;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * 从输入流中获取数据
     *
     * @param file       获取到的内容保存的文件地址
     * @param inputSteam 需要读取的输入流
     * @param append     是否为追加模式，或者是覆盖模式
     * @return 读取是否成功
     */
    public static boolean writeStream2File(File file, InputStream inputSteam, boolean append) {
        // A null file returns before the try block, so the given stream is left open in that case.
        if (file == null) return false;
        if (inputSteam == null) return false;
        BufferedOutputStream outStream = null;

        try {
            // With append true the bytes go after the existing content; otherwise the file is
            // truncated first.
            outStream = new BufferedOutputStream(new FileOutputStream(file, append));
            byte[] data = new byte[1024];
            int len = 0;
            while ((len = inputSteam.read(data, 0, data.length)) != -1) {
                outStream.write(data, 0, len);
            }
        } catch (IOException ex) {
            // A failed read or write returns false and may leave partial data in the file.
            return false;
        } finally {
            // Closing the BufferedOutputStream flushes its last buffered bytes to the file.
            KIO.closeIO(inputSteam, outStream);
        }
        return true;
    }

    /**
     * 从输入流中获取数据，并覆盖文件
     *
     * @param file       获取到的内容保存的文件地址
     * @param inputSteam 需要读取的输入流
     * @return 读取是否成功
     */
    public static boolean writeStream2File(File file, InputStream inputSteam) {
        return writeStream2File(file, inputSteam, false);
    }

    /**
     * 删除文件夹
     *
     * @param dir 文件夹
     * @return true：删除成功，false：删除失败
     */
    public static boolean deleteDirs(File dir) {
        if (dir == null) {
            return false;
        }
        // A missing directory counts as deleted, but a regular file returns false.
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean isSuccess = true;
        File[] files = dir.listFiles();
        // An empty or unlistable directory is deleted directly.
        if (files == null || files.length == 0) {
            return dir.delete();
        }
        for (File file : files) {
            if (file.isFile()) {
                // The walk is depth-first, and the first failed delete stops it, leaving a
                // partially removed tree.
                isSuccess = file.delete();
            } else if (file.isDirectory()) {
                isSuccess = deleteDirs(file);
            }

            if (!isSuccess) {
                return false;
            }
        }

        // The directory itself is deleted last, once all its children are gone.
        return dir.delete();
    }

    /**
     * 删除文件夹中被筛选器接受的文件，文件夹为空时一并删除
     *
     * @param dir    文件夹
     * @param filter 文件筛选器，为null时删除全部文件
     * @return true：删除成功，false：删除失败
     */
    public static boolean deleteDirs(File dir, FileFilter filter) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean isSuccess = true;
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    // The filter applies only to files, and directories are always descended into.
                    // A null filter deletes every file.
                    if (filter != null && !filter.accept(file)) continue;
                    isSuccess = file.delete();
                } else if (file.isDirectory()) {
                    isSuccess = deleteDirs(file, filter);
                }

                if (!isSuccess) {
                    return false;
                }
            }
        }
        // The directory is listed again after the deletions, so it is removed only if nothing
        // remains; a directory holding kept files still returns true.
        files = dir.listFiles();
        if (files != null && files.length == 0) {
            return dir.delete();
        }
        return true;
    }

    /*-----------------------------------------读取文件信息----------------------------------------------*/

    public static LinkedHashMap<String, byte[]> getAllByteByFile(String file) throws IOException {
        // Lines are grouped into blocks keyed by the text after "uuid=", and the file is read with
        // FileReader's default charset.
        List<byte[]> list = new ArrayList<>();
        FileReader fr = null;
        BufferedReader br = null;
        LinkedHashMap<String, byte[]> result = new LinkedHashMap<>();
        StringBuffer sb = null;
        try {
            fr = new FileReader(new File(file));
            br = new BufferedReader(fr);
            String line;
            String id = "";
            while ((line = br.readLine()) != null) {
                if (line.contains("uuid=")) {
                    // info[1] is the text after the first "uuid=" and before any second one.
                    String[] info = line.split("uuid=");
                    // Consecutive lines with the same uuid text extend the current block, and a
                    // new uuid text closes the previous block. Each block's bytes include its
                    // header line, with "\n" after every line.
                    if (!id.equals(info[1])) {
                        if (sb != null) {
                            list.add(sb.toString().getBytes());
                            // The key drops the id's last character, so "uuid=ab1;" gives "ab1". A
                            // uuid that reappears after another one replaces the earlier block but
                            // keeps its first position in the LinkedHashMap.
                            result.put(id.substring(0, id.length() - 1), sb.toString().getBytes());
                        }
                        sb = new StringBuffer();
                        sb.append(line + "\n");
                        id = info[1];
                    } else {
                        sb.append(line + "\n");
                    }
                } else if (sb != null) {
                    // Lines before the first uuid line belong to no block and are skipped.
                    sb.append(line + "\n");
                }
            }
            // The last block is stored after the loop, since no later uuid line closes it.
            if (sb != null) {
                list.add(sb.toString().getBytes());
                result.put(id.substring(0, id.length() - 1), sb.toString().getBytes());
            }
        } finally {
            KIO.closeIO(fr, br);
        }
        return result;
    }

    /**
     * 获取文件父目录
     *
     * @param filePath      文件路径
     * @param appendFileSep 是否在结尾追加文件目录符号
     * @return 文件父目录
     */
    public static String getParentDir(String filePath, boolean appendFileSep) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        File file = new File(filePath);
        // getParent is null for a path with no separator, such as "a.txt", so without
        // appendFileSep this returns null.
        String parent = file.getParent();
        return appendFileSep ? StringBuilderHelper.newBuilder(parent).append(File.separator).toString() : parent;
    }

    /**
     * 获取文件长度
     *
     * @param filePath 文件路径
     * @return 文件长度（字节数）
     */
    public static long length(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        // File.length gives 0 for a missing file.
        return new File(filePath).length();
    }
}
