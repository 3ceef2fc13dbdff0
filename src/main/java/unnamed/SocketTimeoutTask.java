/*
 * Wait-queue node tied to one socket. On release it closes the socket, and it wraps an IOException
 * as a SocketTimeoutException with the message "timeout".
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutTask extends WaitQueueNode {
   public final Socket socket;

   public SocketTimeoutTask(Socket socket) {
      this.socket = socket;
   }

   // Closes the socket once the timeout has fired.
   @Override
   public final void onRelease() {
      Socket socket = this.socket;

      // Close failures are logged at WARNING and never propagate out of onRelease.
      try {
         socket.close();
      } catch (Exception e) {
         SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         if (!Logger3.isIgnorableError(e)) {
            throw e;
         }

         SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }

   }

   public final IOException wrapTimeout(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      // A cause is attached only when it is non-null, so a null argument yields a bare timeout
      // exception.
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }
}
