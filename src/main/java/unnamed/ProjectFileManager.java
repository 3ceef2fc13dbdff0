/*
 * Keeps downloaded project data as files under rootPath and per-project metadata (md5, version,
 * save slot, ids) in SharedPreferences named by project id. It also caches project beans in a
 * SparseArray keyed by id. The main constructor loads every listed id at construction.
 * storeDownload writes new bytes to a temp file, renames it, caches the bean and only then saves
 * the metadata that loadProject later reads to pick a file name. The other constructor reuses the
 * fields as state flows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.ProjectFileBean;
import cn.norvavio.comb.impl.helper.DiskProjectBean;
import cn.syvofen.support.base.utils.KFiles;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public final class ProjectFileManager {
    public final Object callback;
    public final Object context;
    public final Object observer;
    public final Object rootPath;
    public final Object projectIds;
    public final Object prefsProvider;
    public final Object projects;

    // This constructor reuses the fields to hold a different set of state holders. For the WebView
    // permission dialog: rootPath the host, context the permission launcher, projects the result
    // handler.
    public ProjectFileManager(Object rootPath, Object context, Object projects) {
        this.rootPath = rootPath;
        this.context = context;
        this.projects = projects;
        // projectIds (shown) and prefsProvider (message) hold mutable states that start at FALSE
        // and null. observer and callback are read-only views of them.
        this.projectIds = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.observer = kotlinx.coroutines.flow.FlowKt.asStateFlow((kotlinx.coroutines.flow.MutableStateFlow) this.projectIds);
        this.prefsProvider = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.callback = kotlinx.coroutines.flow.FlowKt.asStateFlow((kotlinx.coroutines.flow.MutableStateFlow) this.prefsProvider);
    }

    /**
     * projectIds acts as an allow-list: putProject drops any id that is not in it, both here and
     * on later downloads.
     */
    public ProjectFileManager(Context context, int[] projectIds, String rootPath, Logger2 prefsProvider, ResultCallback callback, ProjectLoadListener observer) {
        this.projects = new SparseArray<>();
        this.context = context;
        this.rootPath = rootPath;
        this.projectIds = projectIds;
        this.observer = observer;
        this.prefsProvider = prefsProvider;
        this.callback = callback;
        // Loading runs under the instance lock. putProject's own synchronized block re-enters the
        // same monitor, so this does not deadlock.
        synchronized (this) {
            for (int id : projectIds) {
                this.reloadProject(id);
            }
        }
    }

    /**
     * Returns the project's current save slot, or 0 if nothing has been saved yet. Mode 4 is
     * MODE_MULTI_PROCESS.
     */
    public int getSaveDataIndex(int id) {
        Logger2 provider = (Logger2) this.prefsProvider;
        Context ctx = (Context) this.context;
        String name = ProjectFileManager.prefsName(id);
        // getClass() throws a NullPointerException when prefsProvider is null, before the
        // preferences are opened.
        provider.getClass();
        SharedPreferences sp = ctx.getSharedPreferences(name, 4);
        return sp.getInt("save_data_index", 0);
    }

    /**
     * Joins the three ints with underscores, so (7, 2, 3) gives "7_2_3". This is the on-disk name
     * of a project's version and slot.
     */
    public static String buildKey(int key, int value, int flag) {
        return key + "_" + value + "_" + flag;
    }

    /**
     * With no stored metadata, id 7 resolves to rootPath/7_-1_0, an empty md5 and null ids.
     */
    public DiskProjectBean loadProject(int id) {
        File diskPath = new File((String) this.rootPath);
        int version = this.getVersion(id);
        int saveDataIndex = this.getSaveDataIndex(id);
        String key = ProjectFileManager.buildKey(id, version, saveDataIndex);
        File diskPath2 = new File(diskPath, key);
        String md5 = this.getMd5(id);
        Logger2 provider = (Logger2) this.prefsProvider;
        Context ctx = (Context) this.context;
        String name = ProjectFileManager.prefsName(id);
        provider.getClass();
        SharedPreferences sp = ctx.getSharedPreferences(name, 4);
        String ids = sp.getString("ids", "");
        int[] idsArray = null;
        // ids is stored as underscore-joined ints. A non-numeric entry stops parsing and is
        // logged, and later entries stay 0, so "3_x_5" becomes [3, 0, 0].
        if (ids != null && ids.length() > 0) {
            String[] idArr = ids.split("_");
            idsArray = new int[idArr.length];
            try {
                for (int i = 0; i < idArr.length; i++) {
                    idsArray[i] = Integer.parseInt(idArr[i]);
                }
            } catch (Exception ex) {
                Logger3.logError("", ex);
            }
        }
        return new DiskProjectBean(diskPath2, id, version, saveDataIndex, md5, idsArray, (ResultCallback) this.callback, (ProjectLoadListener) this.observer);
    }

    public String getMd5(int id) {
        Logger2 provider = (Logger2) this.prefsProvider;
        Context ctx = (Context) this.context;
        String prefsName = ProjectFileManager.prefsName(id);
        provider.getClass();
        SharedPreferences prefs = ctx.getSharedPreferences(prefsName, 4);
        String md5 = prefs.getString("md5", "");
        return md5;
    }

    /**
     * Returns -1 when no version has been saved.
     */
    public int getVersion(int id) {
        Logger2 provider = (Logger2) this.prefsProvider;
        Context ctx = (Context) this.context;
        String name = ProjectFileManager.prefsName(id);
        provider.getClass();
        SharedPreferences sp = ctx.getSharedPreferences(name, 4);
        return sp.getInt("version", -1);
    }


    /**
     * Writes all metadata in one synchronous commit. A null md5 keeps the stored value, while a
     * null ids array stores an empty string.
     */
    public void saveMeta(int id, String md5, int version, int[] ids, int saveDataIndex) {
        Logger2 provider = (Logger2) this.prefsProvider;
        Context ctx = (Context) this.context;
        String name = ProjectFileManager.prefsName(id);
        provider.getClass();
        SharedPreferences sp = ctx.getSharedPreferences(name, 4);
        SharedPreferences.Editor editor = sp.edit();
        if (md5 != null) {
            editor.putString("md5", md5);
        }
        editor.putInt("version", version);
        editor.putInt("save_data_index", saveDataIndex);
        StringBuilder builder = new StringBuilder();
        if (ids != null) {
            int[] arr = ids;
            int start = 0;
            for (int end = ids.length; start < end; ++start) {
                int i = arr[start];
                builder.append(i + "_");
            }
        }
        // Removes the trailing separator, so {3, 5} is stored as "3_5".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        editor.putString("ids", builder.toString());
        editor.putLong("last_update_data_time", System.currentTimeMillis());
        editor.commit();
    }

    public void storeDownload(int id, byte[] bytes, ConfigBean data) throws IOException {
        // A null config does nothing. A config without data updates only the metadata and keeps
        // the current slot.
        if (data == null) return;
        int index = this.getSaveDataIndex(id);
        if (data.data == null) {
            this.saveMeta(id, (String) null, data.version, data.ids, index);
            return;
        }

        ProjectFileManager manger = this;
        int i = id;

        // New data always goes into the next slot. With id 7, version 5 and slot 2, it is written
        // to 7_5_3_temp and then renamed to 7_5_3.
        int index2 = index + 1;
        File file = new File((String) manger.rootPath);
        int i2 = manger.getVersion(i);
        int saveDataIndex = manger.getSaveDataIndex(i);
        // Runs the ProjectDirFilter-selected deletion in rootPath, using the current version and
        // slot, before the new file is created.
        KFiles.deleteDirs(file, new ProjectDirFilter(manger, i, i2, saveDataIndex));
        if (!file.exists()) {
            file.mkdirs();
        }
        File targetFile = new File(file, i + "_" + data.version + "_" + index2 + "_temp");
        if (!targetFile.exists()) {
            targetFile.createNewFile();
        }
        // The final name appears only after a successful write. Metadata is saved only after the
        // rename, so until then loadProject still resolves to the previous version and slot.
        boolean writeResult = KFiles.writeStream2File(targetFile, new BufferedInputStream(new ByteArrayInputStream(bytes)));
        if (writeResult) {
            File targetFile2 = new File(file, i + "_" + data.version + "_" + index2);
            boolean renameResult = KFiles.rename(targetFile, targetFile2.getName());
            if (renameResult) {
                ModuleProvider module = (ModuleProvider) data.data;
                ProjectFileBean projectFileBean = new ProjectFileBean(module, i, data.version, index2, data.md5);
                this.putProject(i, projectFileBean);

                this.saveMeta(i, data.md5, data.version, data.ids, index2);
            } else {
                // On rename or write failure the error is reported, and the cache and metadata
                // stay unchanged.
                CoroutineErrors.report("rename error: " + buildKey(i, data.version, index2));
            }

        } else {
            CoroutineErrors.report("write error" + buildKey(i, data.version, index2));
        }


    }

    /**
     * Load failures are logged and swallowed, so one bad project does not stop the constructor
     * from loading the rest.
     */
    public void reloadProject(int id) {
        try {
            DiskProjectBean bean = this.loadProject(id);
            this.putProject(id, bean);
        } catch (Exception ex) {
            Logger3.logError("", ex);
        }
    }

    /**
     * Ids not listed in projectIds are ignored without notice. The lock guards the shared
     * SparseArray.
     */
    public void putProject(int id, ModuleProvider data) {
        int[] projectIds = (int[]) this.projectIds;
        for (int projectId : projectIds) {
            if (projectId == id) {
                synchronized (this) {
                    ((SparseArray) this.projects).put(id, data);
                    return;
                }
            }
        }
    }

    /**
     * Per-project preference file name, built from the id with the "comb_project_" prefix.
     */
    public static String prefsName(int id) {
        return StringFormat.withPrefix(id, "comb_project_");
    }
}
