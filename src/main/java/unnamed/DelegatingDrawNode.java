package unnamed;

public final class DelegatingDrawNode extends i32 implements jm0 {

    public j11 delegate;

    @Override
    public final void d0(LayoutNodeDrawScope contentDrawScope) {
        this.delegate.d(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
