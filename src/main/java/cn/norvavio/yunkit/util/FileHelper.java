/*
 * Copies and deletes files. Deletion first renames the file to a random .tmp name in the same
 * folder and then deletes the renamed file, so a failure at either step reports false. The shared
 * Random supplies the names.
 */
package cn.norvavio.yunkit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.StringBuilderHelper;

public class FileHelper {
    private final static Random rng = new Random();

    /**
     * If the rename fails, this returns false without trying to delete under the old name.
     */
    private static boolean _delete(File file) {
        final File newName = _rename(file);
        if (newName != null) {
            return newName.delete();
        } else {
            return false;
        }
    }

    private static String _randomName(int length) {
        // Requests length/2+1 random bytes so the hex text is long enough to be cut to length; 12
        // asks for 7 bytes.
        final byte[] buf = new byte[length / 2 + 1];
        rng.nextBytes(buf);
        return Util.byteArrayToHexString(buf).substring(0, length);
    }

    private static File _rename(File file) {
        String parent = file.getParent(), name = file.getName(),
                newName = StringBuilderHelper.concat(new StringBuilder(), _randomName(12), ".tmp");

        File f = new File(parent, newName);
        if (file.renameTo(f)) {
            return f;
        } else if (newName.length() > name.length()) {
            f = new File(parent, newName.substring(0, name.length()));
            if (file.renameTo(f)) {
                return f;
            }
        }

        return null;
    }

    public static void copyFile(File srcFile, File dstFile) throws IOException {
        // Checked up front so a missing source fails with its own message before dstFile is
        // opened.
        if (!srcFile.exists())
            throw new FileNotFoundException("source file does not exist.");

        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(srcFile);
            os = new FileOutputStream(dstFile);

            byte[] buf = new byte[8192];
            for (int len; (len = is.read(buf)) != -1; ) {
                os.write(buf, 0, len);
            }
        } finally {
            Util.silentlyClose(is);
            Util.closeQuietly(os);
        }
    }

    /**
     * A missing file counts as already deleted; a directory or other non-regular file is refused.
     */
    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }

        if (!file.isFile()) {
            return false;
        }

        return _delete(file);
    }
}
