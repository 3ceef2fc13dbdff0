/*
 * Abstract Android Service base that holds one integer constant, DEFAULT_FLAGS, which is zero.
 */
package unnamed;

import android.app.Service;

public abstract class AppLocalesMetadataHolderService extends Service {

	public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
