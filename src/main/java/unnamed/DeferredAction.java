/*
 * A no-argument function whose behaviour depends on kind: kind 0 sets a back-handler callback's
 * enabled state to flag, and kind 1 signals a text input adapter's event channel when flag is set.
 * Any other kind returns a Boolean built from flag and whether target is non-null.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
	public final int kind;
	public final Object target;
	public final boolean flag;
	
	public DeferredAction(BackHandlerCallback target, boolean flag) {
		kind = 0;
		this.target = target;
		this.flag = flag;
	}
	
	public DeferredAction(int kind,Object target, boolean flag) {
		this.kind = kind;
		this.flag = flag;
		this.target = target;
	}
	
	@Override
	public final Object invoke() {
		final Unit unit = Unit.INSTANCE;
		
		switch (kind) {
			case 0: {
				((BackHandlerCallback) target).setEnabled(flag);
				return unit;
			}
			case 1: {
				TextInputAdapter adapter = (TextInputAdapter) target;
				if (flag) {
					Channel channel = adapter.getEventChannel();
					if (channel != null) {
						// offer does not suspend, so a full channel drops this signal instead of
						// blocking the caller.
						channel.offer(unit);
					}
				}
				return unit;
			}
			default: {
				Token token = (Token) target;
				// The result is true when flag is set; otherwise it is true only if a target token
				// was given.
				return Boolean.valueOf(flag ? flag : token != null);
			}
		}
	}
}
