package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.jvm.functions.Function1;

/** The offline package built into the app (asset hybrid-n.7z): whether it is there and its signature. */
public final class BuiltinAssetInfo {
    public static final String ASSET = "hybrid-n.7z";

    public final Context context;
    public final Function1 isResourceAvailable;

    public BuiltinAssetInfo(Context context, Function1 isResourceAvailable) {
        this.context = context;
        this.isResourceAvailable = isResourceAvailable;
    }

    public boolean hasBuiltinAsset() {
        try (InputStream in = this.context.getAssets().open(ASSET)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The asset's SHA-256 in hex, or null when it can't be read. */
    public String signature() {
        try (InputStream in = this.context.getAssets().open(ASSET)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
