/*
 * Immutable holder for a result string and a soft-link record that names the link id and the
 * source file and group ids. Values are set once through the constructors and read only through
 * getters. The @SerializedName keys tie each field to its JSON name.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileSrc extends YunData {
    @Expose
    @SerializedName("result")
    private final String mResult;

    @Expose
    @SerializedName("softlinkinfo")
    private final SoftLinkInfo mSoftLinkInfo;

    public FileSrc(String result, SoftLinkInfo softLinkInfo) {
        mResult = result;
        mSoftLinkInfo = softLinkInfo;
    }

    public String getResult() {
        return mResult;
    }

    public SoftLinkInfo getSoftLinkInfo() {
        return mSoftLinkInfo;
    }

    /**
     * Describes the target behind a soft link: the source file id and its group id, both stored as
     * long, with the link id kept as text.
     */
    public static class SoftLinkInfo extends YunData {
        @Expose
        @SerializedName("link_id")
        private final String mLinkId;

        @Expose
        @SerializedName("src_file_id")
        private final long mSrcFileId;

        @Expose
        @SerializedName("src_groupid")
        private final long mSrcGroupId;

        public SoftLinkInfo(final String link_id, final long srcFileId, final long srcGroupId) {
            mLinkId = link_id;
            mSrcFileId = srcFileId;
            mSrcGroupId = srcGroupId;
        }

        public String getLinkId() {
            return mLinkId;
        }

        public long getSrcFileId() {
            return mSrcFileId;
        }

        public long getSrcGroupId() {
            return mSrcGroupId;
        }
    }
}
