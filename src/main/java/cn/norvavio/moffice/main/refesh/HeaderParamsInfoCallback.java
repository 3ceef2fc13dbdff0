package cn.norvavio.moffice.main.refesh;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * Receives the header parameter map on success, or the exception on failure.
 */
public interface HeaderParamsInfoCallback {
	void onData(@NotNull Map<String, String> headerParams);

	void onError(@NotNull Exception e);

}
