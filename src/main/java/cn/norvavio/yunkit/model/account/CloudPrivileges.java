/*
 * Holds an account's privilege set taken from a JSON reply: a result string plus a nested
 * Privileges object whose fifteen CloudPrivilege fields are each bound to one JSON key through
 * Gson's @SerializedName and @Expose annotations. fromJson is the entry point: it turns the
 * org.json object back into text and hands it to a converter built by JsonConverterBuilder to
 * produce the instance. Getters and setters then read or replace the values, and both toString
 * methods print every field of their class.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.JsonConverterBuilder;

public class CloudPrivileges extends YunData {

    /**
     * Set from the reply's "result" key; this class stores it as-is and interprets no value.
     */
    @Expose
    @SerializedName("result")
    private String mResult;

    /**
     * Remains null until the converter or setPrivileges assigns it, so getPrivileges may return
     * null and callers must check before reading individual privileges.
     */
    @Expose
    @SerializedName("privileges")
    private Privileges mPrivileges;

    /**
     * The JSONObject is serialized with toString() and parsed again, since the converter is given
     * JSON text. configure() is called before build(); keep that order. Any exception is swallowed
     * and null returned, whether it is a NullPointerException from a null json or a parse failure,
     * so callers must null-check and cannot tell why decoding failed.
     */
    public static CloudPrivileges fromJson(JSONObject json) {
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            return builder.build().fromJson(json.toString(), CloudPrivileges.class);
        } catch (Exception e) {
            return null;
        }
    }

    public Privileges getPrivileges() {
        return mPrivileges;
    }

    public String getResult() {
        return mResult;
    }

    public void setPrivileges(Privileges privileges) {
        this.mPrivileges = privileges;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    /**
     * Nests the Privileges text, so one call prints the whole tree; a null mPrivileges prints as
     * null.
     */
    @Override
    public String toString() {
        return "CloudPrivileges{mResult='" + mResult + "', mPrivileges=" + mPrivileges + "}";
    }

    public static class Privileges {
        @Expose
        @SerializedName("full_text_search")
        private CloudPrivilege mFullTextSearch;

        @Expose
        @SerializedName("batch_download")
        private CloudPrivilege mBatchDownload;

        @Expose
        @SerializedName("history_version")
        private CloudPrivilege mHistoryVersion;

        @Expose
        @SerializedName("extract_online")
        private CloudPrivilege mExtractOnline;

        @Expose
        @SerializedName("secret_folder")
        private CloudPrivilege mSecretFolder;

        @Expose
        @SerializedName("download_speed_up")
        private CloudPrivilege mDownloadSpeedUp;

        @Expose
        @SerializedName("share_days")
        private CloudPrivilege mShareDays;

        @Expose
        @SerializedName("smart_sync")
        private CloudPrivilege mSmartSync;

        @Expose
        @SerializedName("cloud_space")
        private CloudPrivilege mCloudSpace;

        @Expose
        @SerializedName("filesize_limit")
        private CloudPrivilege mFileSizeLimit;

        @Expose
        @SerializedName("team_number")
        private CloudPrivilege mTeamNumber;

        @Expose
        @SerializedName("team_member_number")
        private CloudPrivilege mTeamMemberNumber;

        /**
         * Like mGroupNumber and mRecyclerBinGt, this field has a getter but no setter, so within
         * this class only reflection-based decoding assigns it.
         */
        @Expose
        @SerializedName("user_free_group_member_number")
        private CloudPrivilege mGroupMemberNumber;

        @Expose
        @SerializedName("user_free_group_number")
        private CloudPrivilege mGroupNumber;

        @Expose
        @SerializedName("recycle_bin_gt7")
        private CloudPrivilege mRecyclerBinGt;

        public CloudPrivilege getBatchDownload() {
            return mBatchDownload;
        }

        public CloudPrivilege getCloudSpace() {
            return mCloudSpace;
        }

        public CloudPrivilege getDownloadSpeedUp() {
            return mDownloadSpeedUp;
        }

        public CloudPrivilege getExtractOnline() {
            return mExtractOnline;
        }

        public CloudPrivilege getFileSizeLimit() {
            return mFileSizeLimit;
        }

        public CloudPrivilege getFullTextSearch() {
            return mFullTextSearch;
        }

        public CloudPrivilege getGroupMemberNumber() {
            return mGroupMemberNumber;
        }

        public CloudPrivilege getGroupNumber() {
            return mGroupNumber;
        }

        public CloudPrivilege getHistoryVersion() {
            return mHistoryVersion;
        }

        public CloudPrivilege getRecyclerBinGt() {
            return mRecyclerBinGt;
        }

        public CloudPrivilege getSecretFolder() {
            return mSecretFolder;
        }

        public CloudPrivilege getShareDays() {
            return mShareDays;
        }

        public CloudPrivilege getSmartSync() {
            return mSmartSync;
        }

        public CloudPrivilege getTeamMemberNumber() {
            return mTeamMemberNumber;
        }

        public CloudPrivilege getTeamNumber() {
            return mTeamNumber;
        }

        public void setBatchDownload(CloudPrivilege batchDownload) {
            this.mBatchDownload = batchDownload;
        }

        public void setCloudSpace(CloudPrivilege cloudSpace) {
            this.mCloudSpace = cloudSpace;
        }

        public void setDownloadSpeedUp(CloudPrivilege downloadSpeedUp) {
            this.mDownloadSpeedUp = downloadSpeedUp;
        }

        public void setExtractOnline(CloudPrivilege extractOnline) {
            this.mExtractOnline = extractOnline;
        }

        public void setFileSizeLimit(CloudPrivilege fileSizeLimit) {
            this.mFileSizeLimit = fileSizeLimit;
        }

        public void setFullTextSearch(CloudPrivilege fullTextSearch) {
            this.mFullTextSearch = fullTextSearch;
        }

        public void setHistoryVersion(CloudPrivilege historyVersion) {
            this.mHistoryVersion = historyVersion;
        }

        public void setSecretFolder(CloudPrivilege secretFolder) {
            this.mSecretFolder = secretFolder;
        }

        public void setShareDays(CloudPrivilege shareDays) {
            this.mShareDays = shareDays;
        }

        public void setSmartSync(CloudPrivilege smartSync) {
            this.mSmartSync = smartSync;
        }

        public void setTeamMemberNumber(CloudPrivilege teamMemberNumber) {
            this.mTeamMemberNumber = teamMemberNumber;
        }

        public void setTeamNumber(CloudPrivilege teamNumber) {
            this.mTeamNumber = teamNumber;
        }

        /**
         * Fields appear in declaration order, not getter order; each CloudPrivilege prints through
         * its own toString and an unset one prints as null.
         */
        @Override
        public String toString() {
            return "Privileges{mFullTextSearch=" + mFullTextSearch + ", mBatchDownload=" + mBatchDownload
                    + ", mHistoryVersion=" + mHistoryVersion + ", mExtractOnline=" + mExtractOnline + ", mSecretFolder="
                    + mSecretFolder + ", mDownloadSpeedUp=" + mDownloadSpeedUp + ", mShareDays=" + mShareDays
                    + ", mSmartSync=" + mSmartSync + ", mCloudSpace=" + mCloudSpace + ", mFileSizeLimit="
                    + mFileSizeLimit + ", mTeamNumber=" + mTeamNumber + ", mTeamMemberNumber=" + mTeamMemberNumber
                    + ", mGroupMemberNumber=" + mGroupMemberNumber + ", mGroupNumber=" + mGroupNumber
                    + ", mRecyclerBinGt=" + mRecyclerBinGt + "}";
        }
    }
}
