/*
 * Decides whether offline resources of a type can be used, and keeps the list of offline
 * subproject tabs current. isResourceAvailable combines a feature gate, the native layer's answer
 * and the on-disk file check against the lazily resolved root. reloadSubprojectTabs reads
 * subproject/tabs.json under the "n" hybrid directory, cleans and deduplicates its entries, keeps
 * those with an index page on disk and publishes them to the tab manager's state flow. Read and
 * decode errors are logged or swallowed and degrade to false or an empty list instead of
 * propagating.
 */
package cn.norvavio.ainote.core.offline;

import android.content.Context;

import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import unnamed.BuiltinAssetInfo;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import unnamed.SubprojectTabManager;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import unnamed.FeatureGate;
import kotlin.Result.Failure;
import unnamed.Logger3;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.NamePatterns;
import unnamed.ResourceSupplier;
import unnamed.ResultUnwrapper;
import unnamed.StringBuilderHelper;
import unnamed.StringExtensions;
import unnamed.StringUtils;
import kotlin.io.FilesKt;
import kotlin.LazyKt;
import kotlinx.serialization.json.Json;

public final class OfflineResourceManager {
    public final BuiltinAssetInfo availability;
    public final Context context;
    /**
     * Root directory supplied by ResourceSupplier(this, 0) on first getValue and reused
     * afterwards.
     */
    public final Lazy rootDir;
    public final SubprojectTabManager tabsState;

    public OfflineResourceManager(Context context) {
        this.context = context;
        this.rootDir = LazyKt.lazy(new ResourceSupplier(this, 0));
        // Availability queries are routed back to isResourceAvailable through this lambda.
        this.availability = new BuiltinAssetInfo(context, type -> isResourceAvailable((String) type));
        this.tabsState = new SubprojectTabManager(new ResourceSupplier(this, 1));
    }

    public final boolean isResourceAvailable(String type) {
        Object failure;
        type.getClass();
        // A disabled gate returns before any native call or disk access.
        if (!FeatureGate.isEnabled("isResourceAvailable")) {
            return false;
        }
        boolean z = false;
        try {
            // Files are checked only when the native layer reports the type available, so
            // requiredFilesAvailable is logged as false whenever sdkAvailable is false.
            boolean zIsResourceAvailable = OfflineNative.isResourceAvailable(type);
            if (zIsResourceAvailable) {
                Object value = this.rootDir.getValue();
                value.getClass();
                if (OfflineFiles.isOfflineReady((File) value, type)) {
                    z = true;
                }
            }
            Logger3.info("OfflineResourceManager", "isResourceAvailable: type=" + type + ", sdkAvailable=" + zIsResourceAvailable + ", requiredFilesAvailable=" + z);
            failure = Boolean.valueOf(z);
        } catch (Throwable th) {
            failure = new Failure(th);
        }
        // Any throwable, including one from the native call or from resolving the lazy root, is
        // logged and reported as unavailable.
        Throwable thExceptionOf = ResultUnwrapper.exceptionOrNull(failure);
        if (thExceptionOf == null) {
            return ((Boolean) failure).booleanValue();
        }
        Logger3.error("OfflineResourceManager", "isResourceAvailable failed: ".concat(type), thExceptionOf);
        return false;
    }

    public final void reloadSubprojectTabs() {
        Iterable listList = null;
        SubprojectTabManager dispatchHolder = this.tabsState;
        dispatchHolder.getClass();
        Json tabsJson = NamePatterns.json;
        // The root here comes from the tab manager's primary holder, not from rootDir.
        File root = dispatchHolder.primary.get();
        Json eventPattern = OfflineFiles.json;
        // The tabs file is <hybrid dir for "n">/subproject/tabs.json; a missing or empty file
        // leads to an empty tab list.
        File fileResolveHybridDir = new File(OfflineFiles.resolveHybridDir(root, "n"), "subproject/tabs.json");
        if (!fileResolveHybridDir.isFile() || fileResolveHybridDir.length() <= 0) {
            fileResolveHybridDir = null;
        }
        String text = null;
        if (fileResolveHybridDir != null) {
            Object objReadText;
            try {
                objReadText = FilesKt.readText(fileResolveHybridDir, Charsets.UTF_8);
            } catch (Throwable th) {
                objReadText = new Failure(th);
            }
            // Read errors are swallowed and handled like a missing file.
            text = (String) (objReadText instanceof Failure ? null : objReadText);
        }
        if (text != null) {
            Object objDecodeFromString;
            try {
                objDecodeFromString = (SubprojectTabsFile) NamePatterns.json.decodeFromString((KSerializer) SubprojectTabsFile.Companion.serializer(), text);
            } catch (Throwable th) {
                objDecodeFromString = new Failure(th);
            }
            // Decode errors likewise fall through to an empty list.
            SubprojectTabsFile subprojectTabsFile = (SubprojectTabsFile) (objDecodeFromString instanceof Failure ? null : objDecodeFromString);
            if (subprojectTabsFile != null) {
                // Insertion-ordered set of accepted paths: the first tab with a given path wins
                // and later duplicates are dropped.
                AbstractCollection hashSet = new LinkedHashSet();
                Iterable tabs = subprojectTabsFile.getTabs();
                ArrayList arrayList = new ArrayList();
                listList = arrayList;
                for (SubprojectTab tab : (Iterable<SubprojectTab>) tabs) {
                    String path = tab.getPath();
                    path.getClass();
                    // Trims whitespace and trailing slashes, then strips a case-insensitive
                    // "/index.html" suffix; e.g. " a/b/index.html/ " becomes "a/b/index.html" and
                    // then "a/b".
                    String strTrimEnd = StringUtils.trimEnd(StringUtils.trim(path).toString(), '/');
                    if (StringExtensions.endsWith(strTrimEnd, "/index.html", true)) {
                        int end = strTrimEnd.length() - "/index.html".length();
                        // Clamp keeps take() from receiving a negative count.
                        if (end < 0) {
                            end = 0;
                        }
                        strTrimEnd = StringUtils.take(end, strTrimEnd);
                    }
                    // Paths that do not match NamePatterns.namePattern are discarded.
                    if (!NamePatterns.namePattern.matches(strTrimEnd)) {
                        strTrimEnd = null;
                    }
                    SubprojectTab subprojectTab;
                    if (strTrimEnd == null || !hashSet.add(strTrimEnd)) {
                        subprojectTab = null;
                    } else {
                        // A blank title falls back to the normalized path.
                        String title = StringUtils.trim(tab.getTitle()).toString();
                        if (title.length() == 0) {
                            title = strTrimEnd;
                        }
                        boolean beta = tab.isBeta();
                        subprojectTab = new SubprojectTab(strTrimEnd, title, beta);
                    }
                    if (subprojectTab != null) {
                        arrayList.add(subprojectTab);
                    }
                }
            }
        }
        if (listList == null) {
            listList = EmptyList.INSTANCE;
        }
        File hybridDir = OfflineFiles.resolveHybridDir(root, "n");
        // Keeps only tabs whose index page exists with content; e.g. path "a/b" needs
        // subproject/a/b/index.html under the hybrid directory.
        ArrayList presentTabs = new ArrayList();
        for (Object tab : listList) {
            String tabPath = ((SubprojectTab) tab).getPath();
            tabPath.getClass();
            File file = new File(hybridDir, StringBuilderHelper.concat("subproject/", tabPath, "/index.html"));
            if (file.isFile() && file.length() > 0) {
                presentTabs.add(tab);
            }
        }
        MutableStateFlow liveState = dispatchHolder.secondary;
        liveState.getClass();
        // The whole list is replaced, so observers of secondary see only the filtered tabs,
        // possibly none.
        liveState.setValue(presentTabs);
        int size = presentTabs.size();
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(presentTabs, 10));
        Iterator it = presentTabs.iterator();
        while (it.hasNext()) {
            paths.add(((SubprojectTab) it.next()).getPath());
        }
        Logger3.info("OfflineResourceManager", "reloadSubprojectTabs: count=" + size + ", paths=" + paths);
    }
}
