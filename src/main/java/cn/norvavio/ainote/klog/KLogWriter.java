package cn.norvavio.ainote.klog;

import unnamed.LogMessage;
import unnamed.LogSink;

/**
 * The file log's writer where none is configured: on the writer thread it hands each queued entry,
 * as its producer built it, to the klog library (NativeLib), or to its Java stand-in KLog when the
 * library is missing. Type 1, the set-up's configuration, opens the log in its directory (the majorlog
 * path as the cache directory; prefix "klog", mode 0, no cache days, no key and the flag true, which
 * the tree doesn't give) and sets its level; its header and extra info, which nothing sets, have no
 * place in open. Type 7 writes a line: level, tag, process, thread and main thread in the order
 * logWithTag takes them, and the text, or the format and arguments that logWithArgs leaves unformatted.
 * Types 4 (a status), 5 (a signal) and 6 (queued before the configuration) do nothing here: the tree
 * doesn't show what the library does with them.
 */
public final class KLogWriter implements LogSink {
    /** False when libklog didn't load; the log set-up then hands NativeLib's calls to KLog. */
    public static volatile boolean nativeLibrary = true;

    @Override
    public void write(LogMessage message) {
        if (message.type == 1) {
            if (nativeLibrary) {
                NativeLib.INSTANCE.open(message.logDir, message.majorLogPath, "klog", 0, 0, "", true);
                NativeLib.INSTANCE.level(message.level);
            } else {
                KLog.open(message.logDir, message.majorLogPath, "klog", 0, 0, "", true);
                KLog.level(message.level);
            }
        } else if (message.type == 7) {
            String text = message.format != null ? String.format(message.format, message.payload) : message.subtitle;
            boolean mainThread = message.index == message.flags;
            if (nativeLibrary) {
                NativeLib.INSTANCE.logWrite(message.state, message.tag, "", "", 0, message.count, message.index, message.flags, text, mainThread);
            } else {
                KLog.logWrite(message.state, message.tag, "", "", 0, message.count, message.index, message.flags, text, mainThread);
            }
        }
    }
}
