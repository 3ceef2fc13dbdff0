/*
 * Holds one shared DispatchHolder, built once at class load as DEFAULT_CONFIG.
 */
package unnamed;

public abstract class ConstantsHolder2 {
	public static final DispatchHolder DEFAULT_CONFIG;

	static {
		DEFAULT_CONFIG = new DispatchHolder(3, (byte) 0);
	}
}
