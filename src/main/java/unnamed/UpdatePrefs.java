package unnamed;

/** Where the update prompt records a version the user chose to skip. */
public interface UpdatePrefs {
    void ignoreVersion(String version);
}
