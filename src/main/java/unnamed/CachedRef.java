/*
 * Immutable record pairing a weak reference and a headers map with the timestamp passed in.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CachedRef
{
	public final long timestamp;

	/**
	 * Its referent can be collected at any time, so get() may return null.
	 */
	public final WeakReference reference;
	public final Map headers;

	public CachedRef(WeakReference reference, Map headers, long timestamp)
	{
		this.reference = reference;
		this.headers = headers;
		this.timestamp = timestamp;
	}
}
