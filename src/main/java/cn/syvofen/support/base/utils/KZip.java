/*
 * Compresses files and directories into zip archives and extracts archives back into a directory,
 * with helpers that list entry names and entry comments. The public zip overloads check their
 * arguments, open a ZipOutputStream on the destination, and pass each source to a recursive
 * private zipFile. That method writes one entry per file or empty directory and can report
 * progress and poll for cancellation through a ZipCallback. Extraction sends every entry through
 * unzipChildFile, which keeps targets inside the destination directory. Any failure during
 * extraction deletes what that call created and returns an empty list.
 */
package cn.syvofen.support.base.utils;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import unnamed.StringBuilderHelper;

/**
 * 功能描述：解压缩工具类
 * 1、压缩文件；2、解压缩文件
 */
public final class KZip {

    //限制类初始化
    private KZip() {
        // Throwing here also stops instances made by reaching the private constructor through
        // reflection.
        throw new UnsupportedOperationException("Can't instance!");
    }

    //功能描述：压缩文件回调接口
    public interface ZipCallback {
        /**
         * Receives the byte count of each chunk just written, not a running total; when a file
         * fails, it receives that file's full length instead.
         */
        void onProgressUpdate(long pos);

        /**
         * Polled before every chunk is written and again in the failure path.
         */
        boolean isCancel();
    }

    //************************************kZipFile************************************

    //功能描述：将srcFile压缩为destZipFile这个压缩包
    public static boolean zipFile(String srcFile, String destZipFile) {
        return zipFile(srcFile, destZipFile, null, null, false);
    }

    //功能描述：将srcFile压缩为destZipFile这个压缩包
    public static boolean zipFile(File srcFile, File destZipFile) {
        return zipFile(srcFile, destZipFile, null, null, false);
    }

    //功能描述：将srcFile压缩为destZipFile这个压缩包，comment为文件注释，isFilePath只压缩文件，不压缩路径
    public static boolean zipFile(String srcFile, String destZipFile, String comment,
                                  ZipCallback callback, boolean isFilePath) {
        // Null or empty paths return false before any File is built.
        return !TextUtils.isEmpty(srcFile) && !TextUtils.isEmpty(destZipFile)
                && zipFile(new File(srcFile), new File(destZipFile), comment, callback, isFilePath);
    }

    //功能描述：将srcFile压缩为destZipFile这个压缩包，comment为文件注释，isFilePath只压缩文件，不压缩路径
    public static boolean zipFile(File srcFile, File destZipFile, String comment,
                                  final ZipCallback callback, boolean isFilePath) {

        // A missing source or a null destination returns false without creating anything.
        if (srcFile != null && srcFile.exists() && destZipFile != null) {

            ZipOutputStream zipOut = null;

            try {
                // getParentFile is null for a bare name such as "out.zip", so no directory is made
                // and the archive is opened relative to the working directory.
                File destZipFileDir = destZipFile.getParentFile();

                //创建destZipFile相应的目录
                if (destZipFileDir != null && !destZipFileDir.exists())
                    destZipFileDir.mkdirs();

                // FileOutputStream truncates any existing archive at this path.
                zipOut = new ZipOutputStream(new FileOutputStream(destZipFile));

                //压缩
                return zipFile(srcFile, "", zipOut, comment, callback, isFilePath);

            } catch (Exception ex) {

                // Only setup failures land here; the recursive call catches its own exceptions and
                // returns false.
                return false;

            } finally {
                // Runs after the recursive call returns; closing the ZipOutputStream writes the
                // archive's central directory, so the zip is not complete before this point.
                KIO.closeIO(zipOut);
            }
        }

        return false;
    }

    //功能描述：递归压缩文件
    private static boolean zipFile(File srcFile, String fatherPath,
                                   ZipOutputStream zipout, String comment,
                                   final ZipCallback callback, boolean isFilePath) {
        if (srcFile == null || !srcFile.exists() || zipout == null)
            return false;

        // Entry names nest under fatherPath: zipping directory "docs" that holds "a.txt" gives
        // path "docs", then "docs/a.txt" for the child, since File.separator is "/" on Android.
        try {
            //功能描述：条目在压缩包中的路径
            String path = fatherPath
                    + (TextUtils.isEmpty(fatherPath) ? "" : File.separator) + srcFile.getName();

            //目录
            if (srcFile.isDirectory()) {

                // listFiles returns null on an I/O error, and that case falls through like an
                // empty directory.
                File[] subFileArray = srcFile.listFiles();

                if (subFileArray != null && subFileArray.length > 0) {
                    //功能描述：递归压缩每个子文件
                    for (File file : subFileArray) {
                        // The first failing child skips the remaining siblings and makes the whole
                        // call return false; a non-empty directory gets no entry of its own.
                        if (!zipFile(file, path, zipout, comment, callback, isFilePath))
                            return false;
                    }

                    return true;
                }

                //功能描述：空目录写入单独的目录条目
                ZipEntry zipEntry = new ZipEntry(path + '/');

                //添加文件注释
                if (!TextUtils.isEmpty(comment))
                    zipEntry.setComment(comment);

                // Empty directories keep their full path even when isFilePath is set.
                zipout.putNextEntry(zipEntry);
                zipout.closeEntry();

                return true;

            } else {

                BufferedInputStream zipin = null;

                try {
                    zipin = new BufferedInputStream(new FileInputStream(srcFile));

                    ZipEntry zipEntry;

                    // With isFilePath, entries use only the file name, so two files named "a.txt"
                    // in different directories share a name; ZipOutputStream throws a ZipException
                    // for the duplicate, which ends in the catch below.
                    if (isFilePath)
                        zipEntry = new ZipEntry(srcFile.getName());
                    else
                        zipEntry = new ZipEntry(path);

                    //添加文件注释
                    if (!TextUtils.isEmpty(comment))
                        zipEntry.setComment(comment);

                    zipout.putNextEntry(zipEntry);

                    // Each read fills at most 2048 bytes, so a 5000-byte file reports progress as
                    // 2048, 2048 and 904.
                    final int BUFFER = 2048;
                    int count;
                    byte[] data = new byte[BUFFER];

                    // Cancellation is checked before a chunk is written, so once isCancel turns
                    // true, every later file still gets an entry but no data is written to it.
                    while ((count = zipin.read(data, 0, BUFFER)) != -1) {
                        if (callback != null) {
                            //取消时停止写入，已写入的部分仍作为该条目保存
                            if (callback.isCancel())
                                break;

                            callback.onProgressUpdate(count);
                        }
                        zipout.write(data, 0, count);
                    }

                    //结束当前条目
                    zipout.closeEntry();

                    return true;

                } finally {
                    // Closes only the source stream; the shared ZipOutputStream stays open for the
                    // caller's later entries.
                    KIO.closeIO(zipin);
                }
            }

        } catch (Exception ex) {

            // Reports the failed file's whole length as progress unless the job was cancelled.
            if (callback != null && !callback.isCancel())
                callback.onProgressUpdate(srcFile.length());

            return false;
        }
    }

    //************************************zipFiles************************************

    //功能描述：将多个文件进行压缩，comment为文件注释
    public static boolean zipFiles(List<String> filePathList, String destZipFile, String comment) {
        return zipFiles(filePathList,destZipFile,comment,null,false);
    }

    //功能描述：将多个文件进行压缩，comment为文件注释，isFilePath只压缩文件，不压缩路径
    public static boolean zipFiles(List<String> filePathList, String destZipFile, String comment,
                                   final ZipCallback callback, boolean isFilePath) {

        // A null or empty list, or an empty destination, returns false without touching the disk.
        if (filePathList != null && filePathList.size() != 0
                && !TextUtils.isEmpty(destZipFile)) {

            ZipOutputStream zipout = null;

            try {
                // srcFile first names the archive and is then reused for each source path in the
                // loop.
                File srcFile = new File(destZipFile);
                File destZipFileDir = srcFile.getParentFile();

                //创建destZipFile相应的目录
                if (destZipFileDir != null && !destZipFileDir.exists())
                    destZipFileDir.mkdirs();

                zipout = new ZipOutputStream(new FileOutputStream(srcFile));

                // An empty father path puts every listed file at the archive's top level.
                String fatherPath = "";
                boolean isSuccess = false;

                for (String item : filePathList) {
                    // A directory in the list returns false as soon as it is reached; the archive
                    // file is already open at that point and is closed by the finally block.
                    srcFile = new File(item);

                    //不支持目录的压缩
                    if (srcFile.isDirectory())
                        return false;

                    //某个文件压缩失败时停止，返回此前的结果
                    if (zipFile(srcFile, fatherPath, zipout, comment, callback, isFilePath))
                        isSuccess = true;
                    else
                        break;
                }

                // True if at least one file was written before any failure: for the list ["a",
                // "missing"], "a" succeeds and the missing file fails, so the result is still
                // true.
                return isSuccess;

            } catch (Exception ex) {
                return false;
            } finally {
                KIO.closeIO(zipout);
            }
        }

        return false;
    }

    //************************************zipFilesWithCallback************************************

    //功能描述：将多个文件进行压缩，isFilePath只压缩文件，不压缩路径
    public static boolean zipFilesWithCallback(List<String> filePathList, String destZipFile,
                                   final ZipCallback callback, boolean isFilePath) {
        return zipFiles(filePathList,destZipFile,null,callback, isFilePath);
    }

    //************************************zipFileWithCallback************************************

    //功能描述：将单个文件进行压缩
    public static boolean zipFileWithCallback(String srcFile, String destZipFile, ZipCallback callback) {
        return zipFile(srcFile, destZipFile, null,callback,false);
    }

    //************************************unzip************************************

    //功能描述：对zipFileString进行解压缩
    public static List<File> unzipFile(String zipFileString, String descDirString) {
        // Empty paths yield an empty list rather than null.
        return !TextUtils.isEmpty(zipFileString) && !TextUtils.isEmpty(descDirString) ?
                unzipFile(new File(zipFileString), new File(descDirString)) : new ArrayList<File>();
    }

    //功能描述：对zipFile进行解压缩
    public static List<File> unzipFile(File zipFile, File descDir) {

        //功能描述：返回的文件列表
        List<File> fileList = new ArrayList<>();

        // The target directory need not exist beforehand; unzipChildFile creates parent
        // directories as entries are written.
        if (zipFile != null && descDir != null && zipFile.exists() && zipFile.isFile()) {
            //功能描述：解压前已存在的文件和目录，失败时不删除
            List<File> existingFiles = new ArrayList<>();
            ZipFile realZipFile = null;
            try {
                realZipFile = new ZipFile(zipFile);
                Enumeration<? extends ZipEntry> entries = realZipFile.entries();

                // Stops at the first entry that fails, and no entry after it is extracted.
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String zipEntryName = entry.getName();

                    // A name containing "../" aborts the whole extraction and sends it through the
                    // cleanup below.
                    if (zipEntryName.contains("../"))
                        throw new IOException("It's dangerous, entry name contains ../!");

                    // Recorded before extraction so that the cleanup below spares paths that were
                    // already present.
                    File target = new File(descDir, zipEntryName);
                    if (target.exists())
                        existingFiles.add(target);

                    if (!unzipChildFile(descDir, fileList, realZipFile, entry, zipEntryName))
                        throw new IOException("unzip child file failed!");
                }

            } catch (Exception e) {

                //若解压缩失败，删除已解压缩出的所有文件，具有原子性，以便重新解压缩
                for (File temp : fileList) {
                    // The list also holds directories and the file that was being written when the
                    // failure happened, so all of them are removed unless they existed beforehand.
                    if (temp != null && temp.exists() && !existingFiles.contains(temp)) {
                        if (temp.isFile())
                            KFiles.deleteFile(temp);
                        else if (temp.isDirectory())
                            KFiles.deleteDirs(temp);
                    }
                }

                // Callers see an empty list on any failure, never a partial one.
                fileList.clear();
            } finally {
                // closeZipFile swallows close errors, so they cannot replace the result.
                closeZipFile(realZipFile);
            }
        }

        return fileList;
    }

    //功能描述：解压缩子文件
    private static boolean unzipChildFile(File descDir,
                                          List<File> fileList, ZipFile zipFile,
                                          ZipEntry entry, String entryName) throws IOException {

        // The target path is formed from descDir, File.separator and the entry name.
        File returnFile = new File(StringBuilderHelper.join(new StringBuilder().append(descDir), File.separator, entryName));

        //条目必须位于解压目录之内
        if (!isInsideDir(descDir, returnFile))
            throw new IOException("Entry is outside of the target dir: " + entryName);

        // Added before anything is written, so a file that fails partway is still in the list for
        // cleanup; directory entries succeed if the directory exists or can be made, and nothing
        // is written for them.
        fileList.add(returnFile);

        //若是文件夹，就创建目录
        if (entry.isDirectory())
            return returnFile.exists() || returnFile.mkdirs();

        // Parent directories are made first so that createNewFile has somewhere to put the file;
        // an existing file skips this block and is overwritten below.
        if (!returnFile.exists()) {

            File pareFile = returnFile.getParentFile();

            //若相应的目录不存在，则先创建目录
            if (pareFile != null && !pareFile.exists())
                pareFile.mkdirs();

            //创建文件
            returnFile.createNewFile();
        }

        //否则，将文件写到指定的目录中
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new BufferedInputStream(zipFile.getInputStream(entry));
            // FileOutputStream truncates the file, so an existing file is replaced by the entry's
            // contents.
            out = new BufferedOutputStream(new FileOutputStream(returnFile));

            byte[] buffer = new byte[2048];
            int len;

            // Copies up to 2048 bytes at a time until the entry stream returns -1.
            while ((len = in.read(buffer)) != -1)
                out.write(buffer, 0, len);

            return true;

        } finally {
            // Both streams are closed even when the copy throws; the IOException still reaches
            // unzipFile, which then cleans up.
            KIO.closeIO(in, out);
        }
    }

    //功能描述：判断file是否位于dir目录之内
    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve "." and ".." segments and symbolic links, so "out/a/../../x" is
        // seen as lying outside "out".
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/out2/x" from matching dir
        // "/data/out" by prefix alone.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        // The directory itself also counts as inside.
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    //功能描述：关闭压缩包
    private static void closeZipFile(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    //************************************getZipFilePaths************************************

    //功能描述：得到该压缩包的所有文件的路径
    public static List<String> getZipFilePaths(String zipFile) {
        return TextUtils.isEmpty(zipFile) ? new ArrayList<String>() : getZipFilePaths(new File(zipFile));
    }

    //功能描述：得到该压缩包的所有文件的路径
    public static List<String> getZipFilePaths(File zipFile) {
        List<String> entryPath = new ArrayList<>();

        // A missing path or a directory yields an empty list.
        if (zipFile != null && zipFile.exists() && zipFile.isFile()) {
            ZipFile realZipFile = null;
            try {
                realZipFile = new ZipFile(zipFile);
                final Enumeration<? extends ZipEntry> entries = realZipFile.entries();

                // Names are returned as stored, with directory entries keeping their trailing "/".
                while (entries.hasMoreElements())
                    entryPath.add(entries.nextElement().getName());

            } catch (IOException e) {
                //若有异常发生，则返回空列表
                entryPath.clear();
            } finally {
                // Closes the archive whether the listing succeeded or not.
                closeZipFile(realZipFile);
            }
        }

        return entryPath;
    }

    //************************************getZipFileComments************************************

    //功能描述：获取该压缩包中所有注释
    public static List<String> getZipFileComments(String zipFile) {
        return TextUtils.isEmpty(zipFile) ? new ArrayList<String>() : getZipFileComments(new File(zipFile));
    }

    //功能描述：获取该压缩包中所有注释
    public static List<String> getZipFileComments(File zipFile) {
        List<String> comment = new ArrayList<>();

        if (zipFile != null && zipFile.exists() && zipFile.isFile()) {
            ZipFile realZipFile = null;
            try {
                realZipFile = new ZipFile(zipFile);
                final Enumeration<? extends ZipEntry> entries = realZipFile.entries();

                // ZipEntry.getComment returns null for an entry without a comment, so on success
                // the list holds one item per entry, nulls included.
                while (entries.hasMoreElements())
                    comment.add(entries.nextElement().getComment());

            } catch (IOException e) {
                //若有异常发生，则返回空列表
                comment.clear();
            } finally {
                // Closes the archive whether reading the comments succeeded or not.
                closeZipFile(realZipFile);
            }
        }

        return comment;
    }
}
