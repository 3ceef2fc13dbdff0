package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * POSIX-backed {@code FileDescriptor} helpers.
 */
public abstract class PosixFiles {

    /**
     * Closes the descriptor.
     */
    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    /**
     * Duplicates the descriptor and returns the new descriptor.
     */
    public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
        // The returned descriptor must be closed separately. Closing either one leaves the other
        // open.
        return Os.dup(fd);
    }

    /**
     * Repositions the file offset of an open file descriptor.
     */
    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        // Returns the resulting offset measured from the start of the file.
        return Os.lseek(fd, offset, whence);
    }
}
