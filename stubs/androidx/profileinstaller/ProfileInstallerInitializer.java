// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (unserved); callers only name the type.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
