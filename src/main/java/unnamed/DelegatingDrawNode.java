/*
 * Draw node that lets delegate draw with the scope first, then draws the content over it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingDrawNode extends i32 implements jm0 {

    public Function1 delegate;

    @Override
    public final void d0(LayoutNodeDrawScope contentDrawScope) {
        this.delegate.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
