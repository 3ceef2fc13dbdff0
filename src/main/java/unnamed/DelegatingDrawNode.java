package unnamed;

public final class DelegatingDrawNode extends i32 implements jm0 {

    public j11 delegate;

    @Override
    public final void d0(do1 contentDrawScope) {
        this.delegate.d(contentDrawScope);
        contentDrawScope.b();
    }
}
