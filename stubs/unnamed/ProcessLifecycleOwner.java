// Stands in for androidx.lifecycle-process's ProcessLifecycleOwner: counts started and resumed activities.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleOwner {
    public final LifecycleRegistry registry;
    public int startCount;
    public int resumeCount;
    public boolean pausedFlag = true;
    public boolean stoppedFlag = true;

    public ProcessLifecycleOwner(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
