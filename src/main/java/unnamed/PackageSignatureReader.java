/*
 * Reads a package's signing certificates through getPackageInfo with flag 64 (GET_SIGNATURES). An
 * unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends TextHelper {
    public PackageSignatureReader(int kind) {
        super(kind);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
