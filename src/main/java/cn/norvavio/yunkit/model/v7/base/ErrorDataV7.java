/*
 * Holds an error body with a string code, a message and an optional Detail, and sorts the code
 * into two groups. isCheckFileNoPermission covers permission and parameter failures, and isOffline
 * covers session and credential failures. Both compare against ErrorCodeV7 constants, so a null
 * code makes both return false.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 错误类型
 */
public class ErrorDataV7 extends YunData {

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("detail")
    public Detail detail;

    /**
     * Integer copies of four ErrorCodeV7 values; the checks below use only the string constants.
     */
    @Deprecated
    public static class Code {
        public static final int ERROR_INVALID_PARAMETER = 400000003;
        public static final int ERROR_CHECK_FILE_NO_PERMISSION = 403000001;
        public static final int ERROR_NOT_ALLOWED_FILE_TYPES = 400300014;
        public static final int ERROR_CODE_400300004 = 400300004;
    }

    public static class Detail {

        @Expose
        @SerializedName("driveId")
        public int driveId;

        @Expose
        @SerializedName("accountId")
        public int accountId;

        /**
         * Starts at -1, so a detail without permissionType counts as not 32 in
         * isCheckFileNoPermission.
         */
        @Expose
        @SerializedName("permissionType")
        public int permissionType = -1;

        @Expose
        @SerializedName("fileId")
        public String fileId;

        @Expose
        @SerializedName("companyId")
        public String companyId;
    }

    /**
     * Returns true for 403000001 unless detail exists with permissionType 32; that case falls
     * through to the other three codes, which cannot match, so it returns false. For example,
     * 403000001 with permissionType -1 gives true, and 400300014 gives true whatever the detail
     * holds.
     */
    public boolean isCheckFileNoPermission() {
        if (ErrorCodeV7.ERROR_CHECK_FILE_NO_PERMISSION.equals(code)) {
            if (detail == null || detail.permissionType != 32) {
                return true;
            }
        }
        return ErrorCodeV7.ERROR_INVALID_PARAMETER.equals(code)
                || ErrorCodeV7.ERROR_CODE_400300004.equals(code)
                || ErrorCodeV7.ERROR_NOT_ALLOWED_FILE_TYPES.equals(code);
    }

    public boolean isOffline() {
        return ErrorCodeV7.ERROR_INVALID_SESSION.equals(code)
                || ErrorCodeV7.ERROR_CREDENTIALS_EXPIRED.equals(code)
                || ErrorCodeV7.ERROR_SESSION_SUSPENDED.equals(code)
                || ErrorCodeV7.ERROR_INVALID_CREDENTIAL.equals(code);
    }
}
