/*
 * Checks on disk whether the offline web bundle for one type is fully present. resolveHybridDir
 * maps a root and a type to a directory made of a URL-safe Base64 prefix plus "hybrid-<type>".
 * isOfflineReady first requires three fixed files in that directory to be non-empty. It then
 * decodes preload-file.json through the shared lenient codec and confirms that every mobile entry
 * it lists exists, has content and lies inside that directory.
 */
package cn.norvavio.ainote.core.offline;

import java.io.File;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlin.Result.Failure;
import kotlinx.serialization.json.Json;
import unnamed.Lists;
import unnamed.StringBuilderHelper;
import unnamed.StringUtils;
import kotlin.io.FilesKt;
import kotlinx.serialization.json.JsonKt;
import kotlin.Unit;

public abstract class OfflineFiles {

    /**
     * Shared codec that ignores unknown keys, so extra fields in a manifest do not make decoding
     * fail.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    public static final boolean isOfflineReady(File dir, String type) {
        Object mobile;
        String relativePath;
        // Throws NullPointerException when type is null.
        type.getClass();
        File hybridDir = resolveHybridDir(dir, type);
        File preloadFile = new File(hybridDir, "preload-file.json");
        // For type "n" the page checked is dist_langs/zh-CN/index-n.html; any missing or
        // zero-length file returns false before the manifest is read.
        List<File> listAsList = Lists.asList(new File[]{new File(hybridDir, "config.json"), new File(hybridDir, StringBuilderHelper.concat("dist_langs/zh-CN/index-", type, ".html")), preloadFile});
        if (!listAsList.isEmpty()) {
            for (File file : listAsList) {
                if (!file.isFile() || file.length() <= 0) {
                    return false;
                }
            }
        }
        // Any read or decode error is captured as a Failure, which is then treated as null and
        // reported as not ready.
        try {
            Json codec = json;
            String strReadText = FilesKt.readText(preloadFile, Charsets.UTF_8);
            codec.getClass();
            mobile = ((PreloadManifest) codec.decodeFromString((KSerializer) PreloadManifest.Companion.serializer(), strReadText)).getMobile();
        } catch (Throwable th) {
            mobile = new Failure(th);
        }
        List list = (List) (mobile instanceof Failure ? null : mobile);
        // A manifest without any mobile entries does not count as ready
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Leading slashes are stripped so each entry resolves relative to the hybrid directory;
        // e.g. "//js/app.js" becomes "js/app.js", and "///" becomes empty.
        for (String path : (List<String>) list) {
            char[] cArr = new char[1];
            cArr[0] = '/';
            path.getClass();
            int length = path.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    relativePath = "";
                    break;
                }
                if (!ArraysKt.contains(cArr, path.charAt(i))) {
                    relativePath = path.subSequence(i, path.length()).toString();
                    break;
                }
                i++;
            }
            File entryFile = null;
            // A blank entry leaves entryFile null and fails the whole check.
            if (!StringUtils.isBlank(relativePath)) {
                // Entries that resolve outside the hybrid directory are rejected
                Path rootPath = hybridDir.toPath().normalize();
                Path resolvedPath = rootPath.resolve(relativePath).normalize();
                // normalize collapses ".." first, so an entry like "../x" lands outside the root
                // and is rejected.
                if (!resolvedPath.startsWith(rootPath)) {
                    resolvedPath = null;
                }
                if (resolvedPath != null) {
                    entryFile = resolvedPath.toFile();
                }
            }
            if (entryFile == null || !entryFile.isFile() || entryFile.length() <= 0) {
                return false;
            }
        }
        // Reached only when the manifest lists at least one entry and every entry exists with
        // content.
        return true;
    }

    public static final File resolveHybridDir(File dir, String type) {
        type.getClass();
        Base64.Encoder urlEncoder = Base64.getUrlEncoder();
        // The directory prefix is the bytes of "static" encoded URL-safe without padding, with any
        // dashes then swapped for underscores.
        Base64.Encoder encoderWithoutPadding = urlEncoder.withoutPadding();
        byte[] bytes = "static".getBytes(Charsets.UTF_8);
        bytes.getClass();
        String strEncodeToString = encoderWithoutPadding.encodeToString(bytes);
        strEncodeToString.getClass();
        String strReplace = strEncodeToString.replace('-', '_');
        // Result is root/<prefix>/hybrid-<type>; e.g. type "n" gives a directory ending in
        // hybrid-n.
        return new File(dir, StringBuilderHelper.join(strReplace, "/hybrid-", type));
    }
}
