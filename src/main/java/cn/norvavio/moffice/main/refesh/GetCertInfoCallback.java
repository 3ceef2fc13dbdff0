/*
 * Callback that receives either a CertInfo on success or the Exception that caused the failure.
 */
package cn.norvavio.moffice.main.refesh;

import org.jetbrains.annotations.NotNull;

import cn.norvavio.moffice.main.refesh.data.CertInfo;

public interface GetCertInfoCallback {
	void onData(@NotNull CertInfo certInfo);

	void onError(@NotNull Exception e);
}
