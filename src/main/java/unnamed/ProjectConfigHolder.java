package unnamed;

/**
 * The config of a project that has a stored or downloaded file.
 */
public final class ProjectConfigHolder extends ProjectConfig {
    public final int projectId;
    public final ModuleProvider record;

    public ProjectConfigHolder(int projectId, ModuleProvider record) {
        this.projectId = projectId;
        this.record = record;
    }

    /**
     * A project without a stored config has no module ids.
     */
    @Override
    public final boolean isLoaded() {
        return this.record.getEffectModuleIds() != null;
    }
}
