package unnamed;

public final class DebouncedSource {
    public long timestamp;
    public final SwitchProvider provider;
    public final LazyValue primaryValue;
    public final LazyValue secondaryValue;
    public final SourceCallback callback;

    /**
     * The helpers receive this before the constructor ends. provider is already set for them, but
     * later fields may still be null.
     */
    public DebouncedSource(SwitchProvider provider) {
        this.provider = provider;
        DebounceAction debounceAction = new DebounceAction(this);
        this.primaryValue = new LazyValue(debounceAction);
        SwitchProvider secondaryProvider = new SwitchProvider(18, this);
        this.secondaryValue = new LazyValue(secondaryProvider);
        this.callback = new SourceCallback(5, this);
    }
}
