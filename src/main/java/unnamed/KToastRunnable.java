/*
 * Shows a toast when run, so it can be posted to a thread or handler; type 0 gives a long toast
 * and any other value a short one.
 */
package unnamed;

import android.content.Context;

import cn.norvavio.moffice.main.utils.KToast;

public final class KToastRunnable implements Runnable {
	public final int type;
	public final Context context;
	public final CharSequence text;

	/**
	 * Mind the argument order: context, then text, then type.
	 */
	public KToastRunnable(Context context, CharSequence charSequence, int i) {
		super();
		this.type = i;
		this.context = context;
		this.text = charSequence;
	}

	@Override
	public void run() {
		switch(this.type) {
			case 0: {
				KToast.Companion.showLongToast(this.context, this.text);
				break;
			}
			default: {
				KToast.Companion.showShortToast(this.context, this.text);
				break;
			}
		}
	}
}
