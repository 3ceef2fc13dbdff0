/*
 * Fans out each upload-step callback to every listener registered on this object, so one uploader
 * can report to several observers at once. Listeners are kept in a HashSet: registering the same
 * listener twice keeps a single entry, and calls follow hash order rather than registration order.
 * Every callback first copies the set into a new list and iterates over the copy. A listener can
 * therefore add or remove listeners, itself included, while it is being called, and the change
 * applies from the next callback on.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.UploadStep.OnUploadStepListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * multi on upload step listener
 *
 */
public class MultiOnUploadStepListener implements OnUploadStepListener {

    /**
     * Holds the registered listeners. It is created in the constructor and never reassigned, so
     * the callbacks below can use it without a null check.
     */
    private Set<OnUploadStepListener> mListeners = null;

    public MultiOnUploadStepListener() {
        mListeners = new HashSet<OnUploadStepListener>();
    }

    public void addOnUploadStepListener(OnUploadStepListener listener) {
        // HashSet accepts null, so a null listener can be stored; the callbacks skip it rather
        // than failing.
        this.mListeners.add(listener);
    }

    public void removeOnUploadStepListener(OnUploadStepListener listener) {
        this.mListeners.remove(listener);
    }

    public void onBeginUploadFile() {
        // The snapshot copy keeps a listener that calls add or remove during this loop from
        // causing a ConcurrentModificationException on the set.
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onBeginUploadFile();
            }
        }
    }

    public void onUploadFileFail(String store, String bucket, String key, YunException e, boolean blockPart) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                // All arguments are passed on unchanged, so each listener receives exactly what
                // the uploader reported.
                listener.onUploadFileFail(store, bucket, key, e, blockPart);
            }
        }
    }

    public void onUploadFileSuccess(String store, String eTag, boolean blockPart) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onUploadFileSuccess(store, eTag, blockPart);
            }
        }
    }

    public void onUploadRequestFail(String uploadName, YunException e) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onUploadRequestFail(uploadName, e);
            }
        }
    }

    public void onUploadRequestSuccess(String uploadName, String stored) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onUploadRequestSuccess(uploadName, stored);
            }
        }
    }

    public void onBeginCommit() {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onBeginCommit();
            }
        }
    }

    public void onCommitFail(String uploadName, String eTag, boolean over, YunException e, boolean rapid, boolean blockPart) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onCommitFail(uploadName, eTag, over, e, rapid, blockPart);
            }
        }
    }


    public void onCommitSuccess(String uploadName, String eTag, boolean over, boolean rapid, boolean blockPart) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onCommitSuccess(uploadName, eTag, over, rapid, blockPart);
            }
        }
    }

    @Override
    public void onBeginUpload(String uploadName) {
        for (OnUploadStepListener listener : new ArrayList<OnUploadStepListener>(this.mListeners)) {
            if (listener != null) {
                listener.onBeginUpload(uploadName);
            }
        }
    }
}
