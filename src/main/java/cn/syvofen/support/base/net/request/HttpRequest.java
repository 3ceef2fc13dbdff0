/*
 * Adds body sources to the shared request fields: JSON text, form text, raw bytes, an upload file,
 * or an input stream with its length. It also carries a response callback and a slot for the
 * response, which is set after the request runs. Its Builder is created by BaseBuilder's
 * reflective build() through the HttpRequest(Builder) constructor.
 */
package cn.syvofen.support.base.net.request;

import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.ResponseCallback;

import java.io.File;
import java.io.InputStream;

public class HttpRequest extends BaseHttpRequest {
    protected ResponseCallback callback;

    /**
     * The body can come from paramBytes, paramForm, paramJson, paramUploadFile or
     * paramUploadStream. Each is copied from the builder as given, and none is checked against the
     * others.
     */
    protected byte[] paramBytes;

    protected String paramForm;

    protected String paramJson;

    protected File paramUploadFile;

    protected InputStream paramUploadStream;

    /**
     * Length paired with paramUploadStream; it stays 0 unless setSteamLength is called.
     */
    private long streamLength;

    /**
     * Not set by the builder; it stays null until setResponse is called.
     */
    private IHttpResponse response;

    /**
     * Copies every body source and the callback from the builder after the base fields are set.
     */
    public HttpRequest(Builder builder) {
        super(builder);
        paramJson = builder.paramJson;
        paramBytes = builder.paramBytes;
        paramForm = builder.paramForm;
        paramUploadFile = builder.paramUploadFile;
        paramUploadStream = builder.paramUploadStream;
        streamLength = builder.streamLength;
        callback = builder.callback;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public byte[] getParamBytes() {
        return paramBytes;
    }

    public String getParamForm() {
        return paramForm;
    }

    public String getParamJson() {
        return paramJson;
    }

    public File getParamUploadFile() {
        return paramUploadFile;
    }

    public InputStream getParamUploadStream() {
        return paramUploadStream;
    }

    public IHttpResponse getResponse() {
        return response;
    }

    public long getStreamLength() {
        return streamLength;
    }

    @Override
    public Builder newBuilder() {
        return new Builder(this);
    }

    public void setResponse(IHttpResponse response) {
        this.response = response;
    }

    public static final class Builder extends BaseHttpRequest.BaseBuilder<Builder, HttpRequest> {

        protected ResponseCallback callback;

        protected byte[] paramBytes;

        protected String paramForm;

        protected String paramJson;

        protected File paramUploadFile;

        protected InputStream paramUploadStream;

        /**
         * Public field, so it can be set directly as well as through setSteamLength.
         */
        public long streamLength;

        public Builder() {
            super(Builder.class, HttpRequest.class);
        }

        /**
         * Seeds the builder from an existing request. Only paramJson, paramBytes, paramForm and
         * the callback are taken here, so the upload file, the stream and its length start unset.
         */
        public Builder(HttpRequest httpRequest) {
            super(Builder.class, HttpRequest.class, httpRequest);
            paramJson = httpRequest.paramJson;
            paramBytes = httpRequest.paramBytes;
            paramForm = httpRequest.paramForm;
            callback = httpRequest.callback;
        }

        public Builder setCallback(ResponseCallback responseCallback) {
            callback = responseCallback;
            return this;
        }

        public Builder setParamBytes(byte[] paramBytes) {
            this.paramBytes = paramBytes;
            return this;
        }

        public Builder setParamForm(String paramForm) {
            this.paramForm = paramForm;
            return this;
        }

        public Builder setParamJson(String paramJson) {
            this.paramJson = paramJson;
            return this;
        }

        public Builder setParamUploadFile(File file) {
            paramUploadFile = file;
            return this;
        }

        /**
         * Sets the streamLength that is paired with the stream given to setUploadStream.
         */
        public Builder setSteamLength(long streamLength) {
            this.streamLength = streamLength;
            return this;
        }

        public Builder setUploadStream(InputStream inputStream) {
            paramUploadStream = inputStream;
            return this;
        }
    }
}
