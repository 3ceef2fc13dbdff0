/*
 * Stores the arguments of one of two composable calls so that Compose can invoke them later as a
 * two-argument function. The constructor that was used sets kind. invoke uses kind to call either
 * ContentLayouts.layout or HoverComposables.hoverContent, and casts the shared Object fields back
 * to the types that constructor took.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class ComposeLambda2 implements BinaryFunction {
	/**
	 * 0 for the layout constructor and 1 for the hover one; invoke treats any non-zero value as
	 * hover.
	 */
	public final int kind;
	public final Object arg3;
	public final int arg2;
	public final Object arg1;
	public final ComposableLambda arg4;
	public final int arg5;

	public ComposeLambda2(ComposableLambda arg4, Modifier arg3, ComposableLambda arg1, int arg2, int arg5) {
		this.kind = 0;
		this.arg4 = arg4;
		this.arg3 = arg3;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg5 = arg5;
	}

    public ComposeLambda2(Object arg1, int arg2, HoverState arg3, ComposableLambda arg4, int arg5) {
		this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

	@Override
	public final Object invoke(Object o, Object p) {
		switch(this.kind) {
			case 0: {
				Composer composer = (Composer)o;
				((Integer) p).getClass();
				// The Composer arrives as o, and the Integer p is only dereferenced, so a null p
				// throws before the call is made.
				ContentLayouts.layout(this.arg4, (Modifier)this.arg3, (ComposableLambda)this.arg1, composer, ComposeUtils.updateChangedFlags(this.arg2 | 1), this.arg5);
				return Unit.INSTANCE;
			}
            default: {
                Composer composer = (Composer)o;
                ((Integer) p).getClass();
                // In this branch arg2 holds the caller's int argument and arg5 holds the flags,
                // which is the reverse of kind 0.
                HoverComposables.hoverContent(this.arg1, this.arg2, (HoverState) this.arg3, this.arg4, composer, ComposeUtils.updateChangedFlags(this.arg5 | 1));
                return Unit.INSTANCE;
            }
		}
	}
}
