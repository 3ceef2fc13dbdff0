/*
 * Stream helpers: closeIO closes any number of Closeables quietly, and two helpers turn an
 * InputStream into a String and write a String to a File. Both helpers close their streams through
 * closeIO.
 */
package cn.syvofen.support.base.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 流工具类
 */
public final class KIO {

    private KIO() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    /**
     * 关闭流
     *
     * @param closeables 可关闭的目标集合
     * @return 是否全部关闭成功
     */
    public static boolean closeIO(Closeable... closeables) {
        // A null array returns false and null elements are skipped. Every element is tried even
        // after a failure, and any IOException makes the result false; runtime exceptions still
        // propagate.
        if (closeables == null) return false;
        boolean isSuc = true;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    isSuc = false;
                }
            }
        }
        return isSuc;
    }

    /****************************************************************************************************/
    /*-----------------------------------------文件读写----------------------------------------------*/
    /****************************************************************************************************/

    /**
     * 读取InputStream流到字符串
     *
     * @param inStream 输入流
     * @return 一个字符串
     */
    public static final String inputStream2String(InputStream inStream) {
        if (inStream == null) {
            return "";
        }
        StringBuilder in = new StringBuilder("");
        // A separator follows every line, including the last, so "a\r\nb" becomes "a", separator,
        // "b", separator.
        String newLine = System.getProperty("line.separator", "\n");
        BufferedReader reader = null;
        try {
            // The reader decodes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(inStream));
            String line = null;
            while ((line = reader.readLine()) != null) {
                in.append(line);
                in.append(newLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes inStream.
            closeIO(reader);
        }
        return in.toString();
    }

    /**
     * 写String到File文件
     *
     * @param content 内容
     * @param file    文件
     * @return 写入是否成功
     */
    public static final boolean writeString2File(String content, File file) throws Exception {
        if (content == null || file == null) {
            return false;
        }
        FileOutputStream outStream = null;
        OutputStreamWriter writer = null;
        BufferedWriter dw = null;
        try {
            // The file is truncated and written with the platform default charset.
            outStream = new FileOutputStream(file);
            writer = new OutputStreamWriter(outStream);
            dw = new BufferedWriter(writer);
            dw.write(content, 0, content.length());
            dw.flush();
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing dw closes the whole chain; the later calls act on already closed streams,
            // which Closeable defines as having no effect.
            closeIO(dw);
            closeIO(writer);
            closeIO(outStream);
        }
        return true;
    }
}
