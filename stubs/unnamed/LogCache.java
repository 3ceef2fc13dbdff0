// Stands in for Lottie's default logger: remembers the warnings already written.
package unnamed;

import java.util.HashSet;

public final class LogCache {
    public static final HashSet warnedMessages = new HashSet();
}
