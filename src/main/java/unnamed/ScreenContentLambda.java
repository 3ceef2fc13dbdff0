/*
 * Holds the arguments of one KotlinClassHolder.screenContent call and replays that call when
 * invoked. The first invoke argument is used as the composer, and the second is ignored.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ScreenContentLambda implements Lambda2 {
	public final String key;

	public final String label;

	public final Lambda0 style;

	public final Modifier shape;

	public final boolean enabled;

	public final boolean visible;

	public final List items;

	public final String description;

	public final Set tags;

	public final int widthDp;

	public final int heightDp;

	public ScreenContentLambda(String key, String label, Lambda0 style, Modifier shape, boolean enabled, boolean visible, List items, String description, Set tags, int widthDp, int heightDp) {
		this.key = key;
		this.label = label;
		this.style = style;
		this.shape = shape;
		this.enabled = enabled;
		this.visible = visible;
		this.items = items;
		this.description = description;
		this.tags = tags;
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unitResult;
		// The first argument must be a BridgeCallback; any other type throws ClassCastException.
		BridgeCallback composer = (BridgeCallback) obj;
		// The stored widthDp, with its lowest bit forced on, goes through
		// ComposeUtils.updateChangedFlags and becomes the flags argument. heightDp is passed last,
		// unchanged.
		int i = ComposeUtils.updateChangedFlags(this.widthDp | 1);
		KotlinClassHolder.screenContent(this.key, this.label, this.style, this.shape, this.enabled, this.visible, this.items, this.description, this.tags, composer, i, this.heightDp);
		unitResult = Unit.INSTANCE;

		return unitResult;
	}
}
