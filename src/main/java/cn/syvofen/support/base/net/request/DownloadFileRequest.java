/*
 * Adds download settings to the shared request fields: a callback, a file creator, the target
 * directory and file name, a temporary file name and a resume flag. Its Builder plugs into
 * BaseBuilder's reflective build(). The request and the builder both substitute a
 * DefaultFileCreator when none is given, so a request never holds a null fileCreator.
 */
package cn.syvofen.support.base.net.request;

import cn.syvofen.support.base.net.bean.DefaultFileCreator;
import cn.syvofen.support.base.net.bean.IFileCreator;
import cn.syvofen.support.base.net.response.DownloadCallback;

public class DownloadFileRequest extends BaseHttpRequest {

    protected DownloadCallback callback;

    protected IFileCreator fileCreator;

    protected String saveFileDir;
    protected String saveFileName;
    protected String tempFileName;

    /**
     * Stays false unless the builder turns it on.
     */
    protected boolean useBrokenPoint;

    public DownloadFileRequest(Builder builder) {
        super(builder);
        saveFileDir = builder.saveFileDir;
        saveFileName = builder.saveFileName;
        useBrokenPoint = builder.useBrokenPoint;
        callback = builder.callback;
        fileCreator = builder.fileCreator;
        tempFileName = builder.tempFileName;
        // A null creator, including one cleared through setFileCreator(null), is replaced with a
        // DefaultFileCreator.
        if (fileCreator == null) {
            fileCreator = new DefaultFileCreator();
        }
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public IFileCreator getFileCreator() {
        return fileCreator;
    }

    public String getSaveFileDir() {
        return saveFileDir;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public boolean isUseBrokenPoint() {
        return useBrokenPoint;
    }

    /**
     * Returns a builder seeded with this request's base and download fields, ready to build a
     * changed copy.
     */
    @Override
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends BaseHttpRequest.BaseBuilder<Builder, DownloadFileRequest> {

        protected DownloadCallback callback;

        protected IFileCreator fileCreator;

        protected String saveFileDir;
        protected String saveFileName;
        protected String tempFileName;

        /**
         * Resuming is off by default.
         */
        protected boolean useBrokenPoint = false;

        public Builder() {
            super(Builder.class, DownloadFileRequest.class);
        }

        /**
         * Copies the download fields after the base fields. The default-creator check repeats
         * here, so the builder also never starts with a null creator.
         */
        public Builder(DownloadFileRequest downloadFileRequest) {
            super(Builder.class, DownloadFileRequest.class, downloadFileRequest);
            saveFileDir = downloadFileRequest.saveFileDir;
            saveFileName = downloadFileRequest.saveFileName;
            useBrokenPoint = downloadFileRequest.useBrokenPoint;
            callback = downloadFileRequest.callback;
            fileCreator = downloadFileRequest.fileCreator;
            tempFileName = downloadFileRequest.tempFileName;
            if (fileCreator == null) {
                fileCreator = new DefaultFileCreator();
            }
        }

        public Builder setDownloadCallback(DownloadCallback downloadCallback) {
            callback = downloadCallback;
            return this;
        }

        /**
         * Passing null here still ends with a DefaultFileCreator once the request is built.
         */
        public Builder setFileCreator(IFileCreator fileCreator) {
            this.fileCreator = fileCreator;
            return this;
        }

        public Builder setSaveFileDir(String saveFileDir) {
            this.saveFileDir = saveFileDir;
            return this;
        }

        public Builder setSaveFileName(String saveFileName) {
            this.saveFileName = saveFileName;
            return this;
        }

        public Builder setTempFileName(String tempFileName) {
            this.tempFileName = tempFileName;
            return this;
        }

        public Builder setUseBrokenPoint(boolean useBrokenPoint) {
            this.useBrokenPoint = useBrokenPoint;
            return this;
        }
    }
}
