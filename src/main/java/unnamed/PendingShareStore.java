/*
 * Keeps share-import requests as JSON files named by request id in a pending directory, next to a
 * payloads directory whose entries use the same ids. persist writes a request through a temporary
 * file and a rename. removeStaleEntries deletes broken or expired requests along with their
 * payloads, then deletes old payload entries that no live request names. Both methods hold the
 * class-wide LOCK, so calls from different instances run one at a time.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public final class PendingShareStore {

	public final File pendingDir;
	public final File payloadDir;

	public static final Object LOCK = new Object();
	/**
	 * The whole string must match, so an id contains no path separator or dot before it is used as
	 * a file name.
	 */
	public static final Regex ID_PATTERN = new Regex("[A-Za-z0-9_-]{1,128}");

	public PendingShareStore(File pluginDir) {
		this.pendingDir = FilesKt.resolve(pluginDir, "pending");
		this.payloadDir = FilesKt.resolve(pluginDir, "payloads");
	}

	public final void persist(ShareImportRequest payload) throws JSONException {
		synchronized (LOCK) {
			pendingDir.mkdirs();

			File target = this.pendingFile(payload.requestId);
			// For a target named abc.json, the temporary file is .abc.json.tmp in the same
			// directory.
			File tmp = FilesKt.resolve(pendingDir, "." + target.getName() + ".tmp");

			String json = new JSONObject(payload.toJson()).put("createdAtMillis", payload.createdAtMillis).toString();

			FilesKt.writeText(tmp, json, Charsets.UTF_8);
			// If the old file cannot be deleted, the temporary file is removed and the existing
			// request is left untouched.
			if (target.exists()) {
				boolean deleted = target.delete();
				if (!deleted) {
					tmp.delete();
					throw new IllegalStateException("Cannot replace pending share request");
				}
			}

			boolean renamed = tmp.renameTo(target);
			if (!renamed) {
				tmp.delete();
				throw new IllegalStateException("Cannot persist pending share request");
			}

			// The file time is set to the request's creation time instead of the time of writing.
			target.setLastModified(payload.createdAtMillis);
		}
	}

	public final File pendingFile(String requestId) {
		if (!ID_PATTERN.matches(requestId)) {
			CoroutineErrors.throwIllegalArgument("Invalid share request id");
			return null;
		}

		String fileName = requestId.concat(".json");
		return FilesKt.resolve(pendingDir, fileName);
	}

	public static void removeStaleEntries(PendingShareStore store, long now) {
		synchronized (LOCK) {
			// pending requests live one day, orphaned payloads one week
			long pendingCutoff = now - 86400000L;
			File[] listed = store.pendingDir.listFiles(new FileNameFilter(2));
			File[] pendingFiles = listed == null ? new File[0] : listed;
			LinkedHashSet<String> liveIds = new LinkedHashSet<>();
			for (File file : pendingFiles) {
				Object idResult;
				try {
					String name = file.getName();
					idResult = name;
					int dot = TextSearch.findIndex(name, 6, ".");
					// The id is the part of the name before the dot found by TextSearch.findIndex,
					// so abc.json gives abc. A name that fails ID_PATTERN gives a null id.
					if (dot != -1) {
						name = name.substring(0, dot);
						idResult = name;
					}
					if (!ID_PATTERN.matches(name)) {
						throw new IllegalArgumentException("Invalid share request id");
					}
				} catch (Throwable e) {
					idResult = new Failure(e);
				}
				if (idResult instanceof Failure) {
					idResult = null;
				}
				String id = (String) idResult;

				Object payloadResult;
				try {
					payloadResult = AppHelpers.parseShareRequest(FilesKt.readText(file, Charsets.UTF_8));
				} catch (Throwable e) {
					payloadResult = new Failure(e);
				}
				if (payloadResult instanceof Failure) {
					payloadResult = null;
				}
				ShareImportRequest payload = (ShareImportRequest) payloadResult;

				// A request is kept only if its file parses, its stored requestId equals the id
				// taken from the file name, and it is within the cutoff. Otherwise it is deleted,
				// together with its payload entry when the name gave an id.
				boolean idMatches = id != null && Intrinsics.areEqual(payload != null ? payload.requestId : null, id);
				boolean expired = payload == null || payload.createdAtMillis < pendingCutoff;
				if (!idMatches || expired) {
					file.delete();
					if (id != null) {
						File payloadDir = store.payloadDir;
						if (!ID_PATTERN.matches(id)) {
							throw new IllegalArgumentException("Invalid share request id");
						}
						FilesKt.deleteRecursively(FilesKt.resolve(payloadDir, id));
					}
					id = null;
				}
				if (id != null) {
					liveIds.add(id);
				}
			}

			long payloadCutoff = now - 604800000L;
			File[] payloadFiles = store.payloadDir.listFiles(new FileNameFilter(3));
			if (payloadFiles == null) {
				payloadFiles = new File[0];
			}
			ArrayList<File> staleFiles = new ArrayList<>();
			for (File file : payloadFiles) {
				// A payload entry survives if it matches a kept request id or was modified
				// recently. The stale entries are collected first and deleted afterwards.
				if (!liveIds.contains(file.getName()) && file.lastModified() < payloadCutoff) {
					staleFiles.add(file);
				}
			}
			for (File stale : staleFiles) {
				FilesKt.deleteRecursively(stale);
			}
		}
	}
}
