/*
 * Two process-wide flags, both false at class load, that any thread can read or set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RequestFlags
{
	public static final AtomicBoolean isStarted = new AtomicBoolean(false);

	public static final AtomicBoolean isPaused = new AtomicBoolean(false);
}
