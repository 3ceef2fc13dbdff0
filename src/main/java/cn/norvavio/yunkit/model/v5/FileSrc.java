package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Immutable result holding the soft-link source. It is built only through its constructor; this
 * class has no JSON parsing code.
 */
public class FileSrc extends YunData {
    @Exported
    @SerializedKey("result")
    private final String mResult;

    @Exported
    @SerializedKey("softlinkinfo")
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
     * Identifies the file and group a soft link points to. The ids are long, and all three values
     * are fixed at construction.
     */
    public static class SoftLinkInfo extends YunData {
        @Exported
        @SerializedKey("link_id")
        private final String mLinkId;

        @Exported
        @SerializedKey("src_file_id")
        private final long mSrcFileId;

        @Exported
        @SerializedKey("src_groupid")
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
