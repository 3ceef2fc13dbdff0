/*
 * Upload request that records where the file data comes from and how it is sent. The source is a
 * local path, a byte array, an InputStream with its length, or a list of UploadFileParam for batch
 * upload. Flags choose block, raw post or multipart transfer, and whether the response is wanted
 * as a String. The Builder collects these values and the constructor copies them across, while
 * newBuilder() goes the other way so a changed copy can be built. fileCreator is never null in a
 * built request, because both directions fall back to DefaultFileCreator.
 */
package cn.syvofen.support.base.net.request;

import cn.syvofen.support.base.net.bean.DefaultFileCreator;
import cn.syvofen.support.base.net.bean.IFileCreator;
import cn.syvofen.support.base.net.bean.UploadFileParam;
import cn.syvofen.support.base.net.response.UploadCallback;

import java.io.InputStream;
import java.util.List;

public class UploadFileRequest extends BaseHttpRequest {

    // Dest File Name.
    protected String destFileName;
    // File bytes.
    protected byte[] fileBytes;
    // Local file path.
    protected String localFilePath;
    // Upload interface name.
    protected String interfaceName;
    // Upload callback.
    protected UploadCallback callback;

    /**
     * input stream params
     */
    protected InputStream fileInputStream;
    /**
     * Length of fileInputStream, set only together with it through setInputStream. It stays 0 when
     * no stream was given.
     */
    protected long streamLength;

    protected boolean useBlock; //是否进行切块
    protected boolean usePostFile; //是否进行post二进制上传
    protected boolean isMultiPart; //是否进行multipart形式上传
    protected IFileCreator fileCreator;
    protected boolean needStringResponse; //是否需要返回String类型的response数据
    protected boolean usePut;
    protected List<UploadFileParam> uploadFilesList; //用于批量上传

    /**
     * The request holds the same array, stream and list objects the Builder held; none of them is
     * copied.
     */
    public UploadFileRequest(Builder builder) {
        super(builder);

        this.destFileName = builder.destFileName;
        this.fileBytes = builder.fileBytes;
        this.localFilePath = builder.localFilePath;
        this.interfaceName = builder.interfaceName;
        this.callback = builder.callback;
        this.fileInputStream = builder.fileInputStream;
        this.streamLength = builder.streamLength;

        this.useBlock = builder.useBlock;
        this.usePostFile = builder.usePostFile;
        this.isMultiPart = builder.isMultiPart;

        this.fileCreator = builder.fileCreator;
        // A Builder that never called setFileCreator, or called it with null, yields a
        // DefaultFileCreator here.
        if (fileCreator == null) {
            fileCreator = new DefaultFileCreator();
        }

        this.needStringResponse = builder.needStringResponse;

        this.uploadFilesList = builder.uploadFilesList;
    }

    public UploadCallback getCallback() {
        return callback;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public IFileCreator getFileCreator() {
        return fileCreator;
    }

    public InputStream getInputStream() { return fileInputStream; }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public long getStreamLength() { return streamLength; }

    public List<UploadFileParam> getUploadFilesList() {
        return uploadFilesList;
    }

    public boolean isMultiPart() {
        return isMultiPart;
    }

    public boolean isNeedStringResponse() {
        return needStringResponse;
    }

    public boolean isUseBlock() {
        return useBlock;
    }

    public boolean isUsePostFile() {
        return usePostFile;
    }

    @Override
    public Builder newBuilder() {
        // For the upload fields, request.newBuilder().build() gives a request with the same
        // values, sharing the same stream, array and list objects.
        return new Builder(this);
    }

    /**
     * Passing Builder as its own type parameter lets inherited setters such as addHeaders return
     * Builder, which the chains in HttpRequestHelper rely on to reach setInterfaceName and the
     * other upload setters.
     */
    public final static class Builder
            extends BaseHttpRequest.BaseBuilder<Builder, UploadFileRequest> {

        protected String destFileName;
        protected byte[] fileBytes;
        protected String localFilePath;
        protected String interfaceName;
        protected UploadCallback callback;

        protected InputStream fileInputStream;
        protected long streamLength;

        protected boolean useBlock = false;
        protected boolean usePostFile = false;
        protected boolean isMultiPart = false;
        protected IFileCreator fileCreator;
        /**
         * Unlike the three mode flags, this starts true, so the response is wanted as a String
         * unless needStringResponse(false) is called.
         */
        protected boolean needStringResponse = true;
        protected List<UploadFileParam> uploadFilesList; //用于批量上传

        public Builder() {
            super(Builder.class, UploadFileRequest.class);
        }

        public Builder(UploadFileRequest request) {
            super(Builder.class, UploadFileRequest.class, request);
            this.destFileName = request.destFileName;
            this.fileBytes = request.fileBytes;
            this.localFilePath = request.localFilePath;
            this.interfaceName = request.interfaceName;
            this.callback = request.callback;
            // The copy shares the original InputStream, so reading it for one request leaves less
            // data for the other.
            this.fileInputStream = request.fileInputStream;
            this.streamLength = request.streamLength;

            this.useBlock = request.useBlock;
            this.usePostFile = request.usePostFile;
            this.isMultiPart = request.isMultiPart;
            this.fileCreator = request.fileCreator;
            // Same fallback as the request constructor, so a copied builder already holds a
            // creator before build().
            if (this.fileCreator == null) {
                this.fileCreator = new DefaultFileCreator();
            }

            this.needStringResponse = request.needStringResponse;

            this.uploadFilesList = request.uploadFilesList;
        }

        public Builder needStringResponse(boolean need) {
            this.needStringResponse = need;
            return this;
        }

        public Builder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDestFileName(String destFileName) {
            this.destFileName = destFileName;
            return this;
        }

        public Builder setFileBytes(byte[] fileBytes) {
            this.fileBytes = fileBytes;
            return this;
        }

        public Builder setFileCreator(IFileCreator fileCreator) {
            this.fileCreator = fileCreator;
            return this;
        }

        /**
         * Stream and length are set as a pair, so a later call replaces both.
         */
        public Builder setInputStream(InputStream fileInputStream, long streamLength) {
            this.fileInputStream = fileInputStream;
            this.streamLength = streamLength;
            return this;
        }

        public Builder setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
            return this;
        }

        public Builder setLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
            return this;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it are seen by this
         * builder and by any request built from it.
         */
        public Builder setUploadFilesList(List<UploadFileParam> uploadFilesList) {
            this.uploadFilesList = uploadFilesList;
            return this;
        }

        public Builder setUseBlock(boolean useBlock) {
            this.useBlock = useBlock;
            return this;
        }

        /**
         * The setter named setUseMultiPart writes the isMultiPart field, which is read back
         * through isMultiPart().
         */
        public Builder setUseMultiPart(boolean isMultiPart) {
            this.isMultiPart = isMultiPart;
            return this;
        }

        public Builder setUsePostFile(boolean usePostFile) {
            this.usePostFile = usePostFile;
            return this;
        }
    }
}
