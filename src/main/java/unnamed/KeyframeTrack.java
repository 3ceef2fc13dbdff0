/*
 * Tracks which keyframe of an ordered list covers the current animation progress. updateProgress
 * only searches when progress leaves the cached keyframe's range. findKeyframe checks the last
 * keyframe first, then scans the middle ones backwards, and otherwise falls back to the first. The
 * list must be non-empty, since the constructor reads its last element.
 */
package unnamed;

import java.util.List;

public final class KeyframeTrack implements KeyframeSource
{
	public final List keyframes;

	public TimedKeyframe previousKeyframe = null;

	/**
	 * Starts at -1 so the first hasCachedProgress call reports false unless passed exactly -1.
	 */
	public float previousProgress = -1.0f;

	public TimedKeyframe currentKeyframe;

	public KeyframeTrack(List keyframes)
	{
		this.keyframes = keyframes;
		this.currentKeyframe = findKeyframe(0.0f);
	}

	public final TimedKeyframe findKeyframe(float progress)
	{
		List keyframes = this.keyframes;
		TimedKeyframe lastKeyframe = (TimedKeyframe) keyframes.get(keyframes.size() - 1);
		float lastStartProgress = lastKeyframe.getStartProgress();
		if (progress >= lastStartProgress)
		{
			return lastKeyframe;
		}
		// Example with 4 keyframes and progress below the last start: indexes 2 and 1 are checked,
		// then index 0 is returned. The current keyframe is skipped, since updateProgress only
		// searches after progress has left it.
		for (int i = keyframes.size() - 2; i >= 1; i--)
		{
			TimedKeyframe keyframe = (TimedKeyframe) keyframes.get(i);
			if (this.currentKeyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress())
			{
				return keyframe;
			}
		}
		return (TimedKeyframe) keyframes.get(0);
	}

	@Override
	public final boolean hasCachedProgress(float progress)
	{
		TimedKeyframe previousKeyframe = this.previousKeyframe;
		TimedKeyframe currentKeyframe = this.currentKeyframe;
		// Two calls with the same progress and no keyframe change return false and then true,
		// because the first call records both.
		if (previousKeyframe == currentKeyframe && this.previousProgress == progress)
		{
			return true;
		}
		this.previousKeyframe = currentKeyframe;
		this.previousProgress = progress;
		return false;
	}

	@Override
	public final TimedKeyframe getCurrentKeyframe()
	{
		return currentKeyframe;
	}

	@Override
	public final float getEndProgress()
	{
		List keyframes = this.keyframes;
		return ((TimedKeyframe) keyframes.get(keyframes.size() - 1)).getEndProgress();
	}

	@Override
	public final float getStartProgress()
	{
		return ((TimedKeyframe) keyframes.get(0)).getStartProgress();
	}

	@Override
	public final boolean isEmpty()
	{
		// Always false, since the constructor already requires a non-empty list.
		return false;
	}

	@Override
	public final boolean updateProgress(float progress)
	{
		TimedKeyframe keyframe = currentKeyframe;
		// Inside [start, end) of the current keyframe, a change is reported only for a
		// non-constant keyframe; outside it, the keyframe is replaced and true is returned.
		if (progress >= keyframe.getStartProgress() && progress < currentKeyframe.getEndProgress())
		{
			return !currentKeyframe.isConstant();
		}
		currentKeyframe = findKeyframe(progress);
		return true;
	}
}
