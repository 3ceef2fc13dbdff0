/*
 * Specializes the upload envelope for block parts: its Request adds a body type and body data on
 * top of the inherited headers, while the response keeps the base etag and key shape.
 */
package cn.norvavio.yunkit.model.v5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockPartResp extends BaseUploadResp<BlockPartResp.Request, BaseUploadResp.Response> {

    public static class Request extends BaseUploadResp.Request {

        /**
         * Named values for the body type; setBodyType accepts any string and does not check it
         * against them.
         */
        public static final String TYPE_DATA = "data";
        public static final String TYPE_EMPTY = "empty";
        public static final String TYPE_FILE = "file";

        @SerializedName("body_data")
        @Expose
        private String mBodyData;
        @SerializedName("body_type")
        @Expose
        private String mBodyType;

        public String getBodyData() {
            return mBodyData;
        }

        public String getBodyType() {
            return mBodyType;
        }

        public void setBodyData(String bodyData) {
            mBodyData = bodyData;
        }

        public void setBodyType(String bodyType) {
            mBodyType = bodyType;
        }
    }

}
