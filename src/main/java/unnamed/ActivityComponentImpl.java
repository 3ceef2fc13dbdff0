package unnamed;

/**
 * The component of one activity instance, built on the app component and the activity's retained
 * component.
 */
public final class ActivityComponentImpl {
    public final AppComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
