/*
 * Gives lazy access to one file of a VirtualFileSystem, guarded by a lock. The first call to
 * source opens the path and wraps it in a buffered source, and later calls return that same
 * buffered source. close marks the handle closed and releases both the buffered source and the
 * optional extra closeable. After that, source and getPath throw IllegalStateException, while
 * getFileSystem and metadata still answer. The closed and delegate fields are only read and
 * written while holding lock.
 */
package unnamed;

import okio.Path;

/**
 * A {@link SourceHandle} for a file in a {@link VirtualFileSystem}.
 *
 * @see VirtualFileSystem#source(Path)
 */
public final class FileSourceHandle implements SourceHandle {

  public final Object lock;
  public final Path path;
  public final String name;
  public final VirtualFileSystem fileSystem;
  public final AutoCloseable closeable;

  /** @guarded by {@link #lock} */
  public boolean closed;
  /** @guarded by {@link #lock} */
  public BufferedByteSource delegate;

  public FileSourceHandle(
      Path path,
      VirtualFileSystem fileSystem,
      String name,
      AutoCloseable closeable) {
    this.lock = new Object();
    this.path = path;
    this.fileSystem = fileSystem;
    this.name = name;
    this.closeable = closeable;
  }

  @Override
  public ByteSource source() {
    synchronized (lock) {
      if (closed) {
        throw new IllegalStateException("closed");
      }
      // The file is opened only on first use, so a handle closed before any read never asks the
      // file system for a source.
      if (delegate == null) {
        delegate = Buffers.buffer(fileSystem.source(path));
      }
      return delegate;
    }
  }

  @Override
  public void close() {
    synchronized (lock) {
      closed = true;
      // checked failures while closing are ignored, unchecked ones are rethrown
      if (delegate != null) {
        try {
          delegate.close();
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception ignored) {
        }
      }
      // closeable may be null, meaning there is nothing beyond the buffered source to release.
      if (closeable != null) {
        try {
          CloseUtils.close(closeable);
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception ignored) {
        }
      }
    }
  }

  @Override
  public Path getPath() {
    synchronized (lock) {
      if (closed) {
        throw new IllegalStateException("closed");
      }
      return path;
    }
  }

  @Override
  public VirtualFileSystem getFileSystem() {
    return fileSystem;
  }

  @Override
  public SourceMetadata metadata() {
    return null;
  }
}
