/*
 * Reads bytes from an okio FileHandle starting at a stored offset and advances that offset after
 * each read that returns data. Several sources can share one handle, so seek and read happen while
 * synchronized on the handle. close releases the RandomAccessFile only when this was the last open
 * stream and the handle itself is closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.FileHandle;
import okio.Segment;
import okio.Source;
import okio.Timeout;

public final class FileSource implements Source {
    public boolean closed;
    public long position;
    public final FileHandle file;

    public FileSource(FileHandle fileHandle, long position) {
        this.file = fileHandle;
        this.position = position;
    }

    @Override
    public void close() throws IOException {
        FileHandle fileHandle = this.file;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = fileHandle.getLock();
        lock.lock();
        try {
            // If other streams are still open or the handle is not closed, the file stays open;
            // the last stream out closes it.
            if (--fileHandle.openStreamCount != 0) {
                return;
            }
            if (!fileHandle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.randomAccessFile.close();
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            if (closed) {
                CoroutineErrors.checkFailed("closed");
                return 0L;
            }
            FileHandle fileHandle = this.file;
            long start = this.position;
            if (byteCount < 0L) {
                CoroutineErrors.requireFailed(StringHelpers.concat("byteCount < 0: ", byteCount));
                return 0L;
            }
            // Example: position 100, byteCount 10000 and an empty sink give end 10100; one segment
            // takes 8192 bytes, then the next takes up to 1808.
            long end = start + byteCount;
            long offset = start;
            long result;
            while (true) {
                if (offset < end) {
                    Segment segment = sink.writableSegment(1);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    // Each pass is capped by the free room in the current segment, which holds
                    // 8192 bytes.
                    int toRead = (int) Math.min(end - offset, 8192 - limit);
                    int bytesRead;
                    synchronized (fileHandle) {
                        // Seeking inside the lock stops another source on the same handle from
                        // moving the file pointer between seek and read.
                        fileHandle.randomAccessFile.seek(offset);
                        bytesRead = 0;
                        while (bytesRead < toRead) {
                            int readCount = fileHandle.randomAccessFile.read(data, limit + bytesRead, toRead - bytesRead);
                            if (readCount != -1) {
                                bytesRead += readCount;
                                continue;
                            }
                            // -1 means end of file with nothing read in this pass; a partial pass
                            // keeps its count.
                            if (bytesRead == 0) {
                                bytesRead = -1;
                            }
                            break;
                        }
                    }
                    if (bytesRead != -1) {
                        segment.limit += bytesRead;
                        long read = bytesRead;
                        offset += read;
                        sink.size += read;
                        continue;
                    }
                    // A segment left empty at end of file is unlinked and pooled, so the sink
                    // holds no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        BufferPool.recycle(segment);
                    }
                    // Example: a file ending 4900 bytes past start returns 4900; -1 comes only
                    // when nothing at all was read.
                    if (start == offset) {
                        result = -1L;
                        break;
                    }
                }
                result = offset - start;
                break;
            }
            if (result != -1L) {
                this.position += result;
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including IOException, is rethrown unchanged though read declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
