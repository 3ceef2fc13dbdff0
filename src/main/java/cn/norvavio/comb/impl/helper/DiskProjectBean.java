/*
 * Represents a project whose module groups are cached in a file, and makes its getters block until
 * a background load of that file has finished. The constructor decides whether a load is needed.
 * If it is, DiskLoadRunnable calls loadFromDisk under this object's monitor, sets loaded and calls
 * notifyAll, which ends the wait loops in the three getters. Every getter holds the same monitor,
 * so reads never interleave with the load. The listener gets the project id when loading ends, or
 * straight away when there is nothing to load.
 */
package cn.norvavio.comb.impl.helper;

import android.text.TextUtils;

import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleBean;
import cn.norvavio.comb.bean.ModuleGroupBean;
import cn.norvavio.comb.bean.ProjectBean;
import cn.syvofen.support.base.utils.KFiles;
import cn.syvofen.support.base.utils.KMD5;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.Expose;
import unnamed.JsonContext;
import unnamed.Loadable;
import unnamed.Logger3;
import unnamed.ProjectLoadListener;
import unnamed.ResultCallback;

public final class DiskProjectBean extends ProjectBean implements Loadable {
    public final File file;
    public final int index;
    @Expose
    final int projectId;
    public final String requestMD5;
    @Expose
    final int version;
    public final ProjectLoadListener listener;
    public final ResultCallback parser;
    /**
     * Guarded by this object's monitor: the getters wait until it is true, and DiskLoadRunnable or
     * the constructor sets it.
     */
    public boolean loaded = false;

    public DiskProjectBean(File file, int projectId, int version, int index, String requestMD5, int[] effectModules, ResultCallback parser, ProjectLoadListener listener) {
        super(null);
        this.file = file;
        this.projectId = projectId;
        this.version = version;
        this.index = index;
        this.requestMD5 = requestMD5;
        this.effectModuleIDs = effectModules;
        this.listener = listener;
        this.parser = parser;
        // Loading needs all three of version, requestMD5 and the effect module ids. Without them
        // the bean counts as loaded without reading the file, and the listener fires on the
        // constructor's thread.
        if (version > 0 && requestMD5 != null && effectModules != null) {
            synchronized (this) {
                this.loaded = false;
            }
            // The thread is named after describe(), for example "projectID:5 version:2 index:0".
            Thread thread = new Thread(new DiskLoadRunnable(this), describe());
            thread.setPriority(10);
            thread.start();
            return;
        }
        this.loaded = true;
        if (listener != null) {
            listener.dispatchEvent(projectId);
        }
    }

    @Override
    public final List<ModuleGroupBean> getAllModuleGroups() {
        synchronized (this) {
            // An interrupt is swallowed and the loop keeps waiting, so this call returns only once
            // loaded is true.
            while (!this.loaded) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            return super.getAllModuleGroups();
        }
    }

    @Override
    public final ModuleBean getModule(int moduleId) {
        synchronized (this) {
            while (!this.loaded) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            return super.getModule(moduleId);
        }
    }

    @Override
    public final ModuleGroupBean getModuleGroup(int moduleId) {
        synchronized (this) {
            while (!this.loaded) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            return super.getModuleGroup(moduleId);
        }
    }

    @Override
    public final String toString() {
        return describe() + " : " + Arrays.toString(this.effectModuleIDs);
    }

    public final String describe() {
        return "projectID:" + this.projectId + " version:" + this.version + " index:" + this.index;
    }

    public final void loadFromDisk() throws IOException {
        // A missing or empty file leaves the module groups untouched.
        if (this.file != null && this.file.exists() && this.file.length() > 0) {
            byte[] bytes = KFiles.readFileToBytes(this.file);
            String projectResponse = new String(bytes);
            String projectMD5 = KMD5.md5Byte32(projectResponse);
            // A mismatch with the expected MD5 skips parsing entirely. An empty computed digest is
            // not treated as a mismatch.
            if (!TextUtils.isEmpty(projectMD5) && !projectMD5.equalsIgnoreCase(this.requestMD5)) {
                Logger3.log(0, " md5 error: projectMD5 : " + projectMD5 + "  but request md5: " + this.requestMD5);
                return;
            }
            Type contentWrapperType = new ProjectConfigFileHelper$1().getType();
            ContentWrapper<List<ModuleGroupBean>> contentWrapper = null;
            try {
                // The first form tried is an object whose content field holds the group list. A
                // parse error is ignored so that the bare-list form below can still be tried.
                contentWrapper = (ContentWrapper) JsonContext.parser.fromJson(projectResponse, contentWrapperType);
            } catch (Exception e) {
            }
            List<ModuleGroupBean> groupBeans = (contentWrapper == null || contentWrapper.content == null) ? null : contentWrapper.content;
            if (groupBeans == null) {
                // Fall back to a plain list of module groups
                Type moduleGroupBeansType = new ProjectConfigFileHelper$2().getType();
                List<ModuleGroupBean> moduleGroupBeans = null;
                try {
                    moduleGroupBeans = (List) JsonContext.parser.fromJson(projectResponse, moduleGroupBeansType);
                } catch (Exception e2) {
                }
                groupBeans = moduleGroupBeans;
            }
            // Receives null when neither form parses.
            setModuleGroupBeans(groupBeans);
        }
    }
}
