/*
 * Callback that receives a ksosid string on success or an Exception on failure.
 */
package cn.norvavio.moffice.main.refesh;

import org.jetbrains.annotations.NotNull;

public interface GetKsosidCallback {
	void onData(String ksosid);

	void onError(@NotNull Exception e);
}
