package unnamed;

/**
 * The component an activity keeps across configuration changes (inside its ComponentViewModel);
 * the activity's own component is built on it.
 */
public final class RetainedComponentImpl implements RetainedComponentEntry {
    public final AppComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent = this;

    public RetainedComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }
}
