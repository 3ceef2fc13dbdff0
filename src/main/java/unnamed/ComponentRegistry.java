/*
 * Keeps one process-wide set of APM components and rejects a second component whose name matches
 * one already registered, alongside listener and helper fields that this class never reads.
 */
package unnamed;

import android.app.Application;

import java.util.HashSet;

public final class ComponentRegistry {
    /**
     * Every initialised APM component, told of foreground changes.
     */
    public static final ComponentRegistry INSTANCE = new ComponentRegistry(null);

    public final Application application;
    public final HashSet components = new HashSet();
    public ApmUserState listener;
    public StartupLogger componentProvider;
    public ComponentListener serviceHelper;

    public ComponentRegistry(Application application) {
        this.application = application;
    }

    /**
     * Compares names by a linear scan over the set; a match goes to
     * Preconditions.throwRuntimeMessage, and the return then skips the add, so this method never
     * adds a second component with the same name.
     */
    public final void registerComponent(ApmComponent component) {
        String tag = component.getComponentName();
        for (ApmComponent existing : (HashSet<ApmComponent>) this.components) {
            if (!tag.equals(existing.getComponentName())) {
                continue;
            }
            Preconditions.throwRuntimeMessage(StringBuilderHelper.concat("component with tag ", tag, " is already exist"));
            return;
        }
        this.components.add(component);
    }
}
