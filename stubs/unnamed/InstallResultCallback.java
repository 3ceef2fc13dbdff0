// Stands in for androidx.profileinstaller's DiagnosticsCallback: told the result of a profile install.
package unnamed;

public interface InstallResultCallback {
    void onProfileInstallResult(int code, Object data);
}
