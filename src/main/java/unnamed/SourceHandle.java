/*
 * Keeps an open buffered source, with its file system and path, behind one lock. After close,
 * source() and openSink() throw IllegalStateException("closed"); the flag is read and written
 * under the lock, so a close from another thread is seen by the next call.
 */
package unnamed;

import java.io.Closeable;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public final class SourceHandle implements Resource {
   public final FileSystem fileSystem;
   public final Path path;
   public final Object lock;
   public final BufferedSource source;
   public boolean closed;

   public SourceHandle(BufferedSource source, FileSystem fileSystem, Path path) {
      this.fileSystem = fileSystem;
      this.path = path;
      this.lock = new Object();
      this.source = source;
   }

   @Override
   public final void close() {
      synchronized (this.lock) {
         this.closed = true;
         Closeable source = this.source;
         if (source != null) {
            // A runtime exception from close propagates and checked ones are dropped; closed is
            // already true either way.
            try {
               source.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception ignored) {
            }
         }
      }
   }

   @Override
   public final FileSystem getFileSystem() {
      return this.fileSystem;
   }

   @Override
   public final Path getPath() {
      return this.path;
   }

   @Override
   public final BufferedSource source() {
      BufferedSource source;
      synchronized (this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }

         source = this.source;
         // A handle built with a null source fails here with NullPointerException.
         if (source == null) {
            throw null;
         }
      }

      return source;
   }

   @Override
   public final hi2 openSink() {
      synchronized (this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }
      }

      return null;
   }
}
