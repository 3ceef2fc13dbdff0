/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into an immutable
 * value. The frame time is read only on newer API levels, and is zero otherwise.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventData
{
	public final float touchX;
	public final float touchY;
	public final float progress;
	public final int swipeEdge;
	public final long frameTimeMillis;

	public BackEventData(BackEvent backEvent)
	{
		float touchX = BackEventAccess.touchX(backEvent);
		float touchY = BackEventAccess.touchY(backEvent);
		float progress = BackEventAccess.progress(backEvent);
		int swipeEdge = BackEventAccess.swipeEdge(backEvent);
		// The frame-time accessor is only called on SDK 36 or newer, so 0 here can also mean an
		// older device rather than a real time.
		long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? BackEventAccess36.frameTimeMillis(backEvent) : 0L;

		this.touchX = touchX;
		this.touchY = touchY;
		this.progress = progress;
		this.swipeEdge = swipeEdge;
		this.frameTimeMillis = frameTimeMillis;
	}

	@Override
	public final String toString()
	{
		return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + "}";
	}
}
