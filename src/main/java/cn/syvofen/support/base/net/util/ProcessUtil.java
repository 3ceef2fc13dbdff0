/*
 * Reads this process's name from /proc/self/cmdline, where the name is the first NUL-terminated
 * argument. It returns null when nothing is read or anything fails.
 */
package cn.syvofen.support.base.net.util;

import cn.syvofen.support.base.utils.KIO;

import java.io.FileInputStream;

public final class ProcessUtil {
    public static String getCurrentProcessName() {
        FileInputStream stream = null;
        String processName = null;

        try {
            stream = new FileInputStream("/proc/self/cmdline");

            int s;
            byte[] b = new byte[256];
            int count = 0;

            // 读取到第一个结束符为止，最多保留256字节
            while ((s = stream.read()) > 0) {
                if (count < 256) {
                    b[count++] = (byte) s;
                }
            }

            if (count > 0) {
                processName = new String(b, 0, count, "UTF-8");
            }
        } catch (Throwable e) {
            // Returning from the catch still runs the finally block, so the stream reaches
            // KIO.closeIO on every path.
            return processName;
        } finally {
            KIO.closeIO(stream);
        }

        return processName;
    }

    private ProcessUtil() {
        super();
        throw new RuntimeException("cannot invoke");
    }
}
