// Stands in for androidx.activity's ActivityResultLauncher: starts a request for a result.
package unnamed;

public abstract class ActivityLauncher {
    public abstract void launch(Object input);
}
