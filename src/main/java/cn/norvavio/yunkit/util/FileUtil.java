/*
 * Hashes byte ranges, files and in-memory streams with MD5, SHA-1 or SHA-256, returning either hex
 * text from Codec or the raw digest bytes, and gives null instead of throwing when reading or the
 * algorithm lookup fails. It also reads and writes whole text files, sets a file's length, pulls
 * an extension out of a path and closes streams quietly. The file-hashing methods read in
 * 4096-byte chunks through one MessageDigest and close the stream in finally with silentlyClose.
 */
package cn.norvavio.yunkit.util;

import cn.norvavio.yunkit.log.YunLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {
    /**
     * Hashes only bytes[offset, offset+len). A bad range or a null array throws inside update, is
     * caught, and gives null.
     */
    public static String getFileMD5(byte[] bytes, int offset, int len) {
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(bytes, offset, len);
            byte[] md = mdInst.digest();
            return Codec.byteArrayToHexString(md);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Grows the file with unspecified content or truncates it to exactly size bytes, creating it
     * if absent. A close failure is swallowed, so only open or resize errors propagate.
     */
    public static void fillSize(File file, long size) throws IOException {
        RandomAccessFile rand = null;
        try {
            rand = new RandomAccessFile(file, "rw");
            rand.setLength(size);
        } finally {
            if (rand != null) {
                try {
                    rand.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The extension is the text after the last dot, but only when that dot follows the last
     * platform separator. With '/' as separator, 'a/b.tar.gz' gives 'gz', 'dir.v2/file' gives ''
     * and '.profile' gives 'profile'.
     */
    public static String getFileExtension(String path) {
        if (path == null || path.trim().length() == 0) {
            return "";
        }

        int index = path.lastIndexOf('.');
        int slashIndex = path.lastIndexOf(File.separator);

        if (index != -1 && slashIndex < index) {
            return path.substring(index + 1);
        } else {
            return "";
        }
    }

    /**
     * A null File gives an empty extension, just like a blank path.
     */
    public static String getFileExtension(File file) {
        if (file == null)
            return "";
        return getFileExtension(file.getPath());
    }

    public static String getFileMD5(File file) {
        InputStream is = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                mdInst.update(buffer, 0, len);
            }
            byte[] md = mdInst.digest();
            return Codec.byteArrayToHexString(md);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            silentlyClose(is);
        }
    }

    /**
     * Same read as getFileMD5, but returns the 16 raw digest bytes and leaves hex encoding to the
     * caller.
     */
    public static byte[] getFileMD5Bytes(File file) {
        InputStream is = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                mdInst.update(buffer, 0, len);
            }
            return mdInst.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            silentlyClose(is);
        }
    }

    /**
     * The stream must really be a ByteArrayOutputStream; any other type throws ClassCastException,
     * which the catch does not cover. Its whole current content is copied and hashed, and the
     * stream itself is left unchanged.
     */
    public static String getStremMD5(OutputStream os) {
        ByteArrayOutputStream osIn = (ByteArrayOutputStream) os;
        InputStream is = new ByteArrayInputStream(osIn.toByteArray());
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                mdInst.update(buffer, 0, len);
            }
            byte[] md = mdInst.digest();
            return Codec.byteArrayToHexString(md);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Delegates hashing to getFileSHA1Bytes and hex-encodes the 20-byte digest.
     */
    public static String getFileSHA1(File file) {
        byte[] sha1 = getFileSHA1Bytes(file);
        return Codec.byteArrayToHexString(sha1);
    }

    public static byte[] getFileSHA1Bytes(File file) {
        InputStream is = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-1");
            is = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                mdInst.update(buffer, 0, len);
            }
            return mdInst.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            silentlyClose(is);
        }
    }

    /**
     * Consumes the stream from its current position to the end, so a second call on the same
     * stream without reset hashes empty input.
     */
    public static String getFileSHA1(ByteArrayInputStream is) {
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-1");;
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                mdInst.update(buffer, 0, len);
            }
            byte[] sha1 = mdInst.digest();
            return Codec.byteArrayToHexString(sha1);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    //sha256相关
    public static String getFileSHA256(File file) {
        InputStream is = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
            is = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                mdInst.update(buffer, 0, len);
            }
            byte[] sha256 = mdInst.digest();
            return Codec.byteArrayToHexString(sha256);
        } catch (Exception e) {
            // Unlike the MD5 and SHA-1 helpers, any Exception is caught here, including the
            // NullPointerException from a null file. It is logged before returning null.
            YunLog.getInstance().e(e, "getFileSHA256");
            return null;
        } finally {
            silentlyClose(is);
        }
    }

    public static byte[] getFileSHA256Byte(File file) {
        InputStream is = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
            is = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                mdInst.update(buffer, 0, len);
            }
            byte[] sha256 = mdInst.digest();
            return sha256;
        } catch (Exception e) {
            // Logs under the same tag as getFileSHA256.
            YunLog.getInstance().e(e, "getFileSHA256");
            return null;
        } finally {
            silentlyClose(is);
        }
    }

    /**
     * Replaces the whole content: the length is cut to 0 before writing. The string is encoded
     * with the platform default charset, while readFile decodes UTF-8.
     */
    public static void writeFile(File file, String s) throws IOException {
        final RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            final FileChannel channel = raf.getChannel();
            raf.setLength(0);
            channel.write(ByteBuffer.wrap(s.getBytes()));
            // Closing the channel here lets a close failure propagate as IOException. The later
            // close in finally then acts on an already closed file and has no effect.
            channel.close();
            raf.close();
        } finally {
            silentlyClose(raf);
        }
    }

    /**
     * Decodes the file as UTF-8. A null path, a missing file or a read error all give an empty
     * string, which cannot be told apart from an empty file.
     */
    public static String readFile(String path) {
        if (path == null) {
            return "";
        }
        FileInputStream fr = null;
        InputStreamReader reader = null;
        try {
            fr = new FileInputStream(path);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int length = 0;
            reader = new InputStreamReader(fr, "utf-8");
            while ((length = reader.read(buffer, 0, buffer.length)) > 0) {
                sb.append(buffer, 0, length);
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        } finally {
            // Closing fr before reader is harmless; closing the reader alone would also close fr.
            silentlyClose(fr);
            silentlyClose(reader);
        }
    }

    /**
     * Accepts null and swallows IOException; runtime exceptions thrown by close still propagate.
     */
    public static void silentlyClose(Closeable c) {
        try {
            if (c != null)
                c.close();
        } catch (IOException e) {
        }
    }
}
