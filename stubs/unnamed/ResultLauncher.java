// Stand-in for androidx.activity's ActivityResultLauncher: a registered launch that can be unregistered.
package unnamed;

public abstract class ResultLauncher {
    public abstract void launch(Object input);

    public abstract void unregister();
}
