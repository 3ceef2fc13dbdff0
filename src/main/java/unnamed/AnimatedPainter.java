/*
 * Paints a vector image through a VectorRenderer delegate, adding alpha, a color filter and
 * right-to-left mirroring on top. applyAlpha and applyColorFilter only store values, and onDraw
 * reads them on the next draw. The intrinsic size is read from the size state. After each draw,
 * the counter's current int is copied into lastIndex.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class AnimatedPainter extends BasePainter {
	public final State size = JsonHelper.stateOf(new SizeValue(0L));
	public final State autoMirror = JsonHelper.stateOf(Boolean.FALSE);

	public final VectorRenderer delegate;
	public final ValueHolder counter = new ValueHolder(0);
	public float alpha = 1.0f;
	public TintFilter colorFilter;
	public int lastIndex = -1;

	public AnimatedPainter(VectorImage imageVector) {
		VectorRenderer p = new VectorRenderer(imageVector);
		p.invalidateCallback = new IndexedLambda(18, this);
		this.delegate = p;
	}

	@Override
	public boolean applyAlpha(float f) {
		this.alpha = f;
		return true;
	}

	@Override
	public boolean applyColorFilter(TintFilter colorFilter2) {
		this.colorFilter = colorFilter2;
		return true;
	}

	@Override
	public long getIntrinsicSize() {
		return ((SizeValue) this.size.getValue()).packed;
	}

	@Override
	public void onDraw(PainterScope scope) {
		DrawState drawState = scope.drawState;
		float alphaTmp = this.alpha;
		TintFilter colorFilterTmp = this.colorFilter;
		if (colorFilterTmp == null) {
			// A filter passed to applyColorFilter takes precedence. Only when none was applied is
			// the delegate's colorFilterState value used.
			colorFilterTmp = (TintFilter) this.delegate.colorFilterState.getValue();
		}

		// Right-to-left layouts draw the image mirrored around its center
		if (((Boolean) this.autoMirror.getValue()).booleanValue() && scope.getLayoutDirection() == HorizontalLayoutDirection.Rtl) {
			long center = drawState.getCenter();
			DrawParams params = drawState.params;
			long previousSize = params.getSize();
			// previousSize is captured before the mirror transform. The finally block passes it to
			// restoreCanvas whether or not draw throws.
			params.getCanvas().save();

			try {
				((ObjectWrapper) params.transform).translatePoint(-1.0f, 1.0f, center);
				this.delegate.draw(scope, alphaTmp, colorFilterTmp);
			} finally {
				StringBuilderHelper.restoreCanvas(params, previousSize);
			}

		} else {
			this.delegate.draw(scope, alphaTmp, colorFilterTmp);
		}

		// Read only after drawing ends, so lastIndex holds the counter value seen by the latest
		// draw.
		this.lastIndex = this.counter.getInt();
	}
}
