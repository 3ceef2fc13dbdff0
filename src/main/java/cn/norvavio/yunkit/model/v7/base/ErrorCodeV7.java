/*
 * Keeps response error codes as strings so that ErrorDataV7 can compare them with equals against
 * its string code field.
 */
package cn.norvavio.yunkit.model.v7.base;

public class ErrorCodeV7 {

    /**
     * This code, ERROR_CODE_400300004 and ERROR_NOT_ALLOWED_FILE_TYPES join
     * ERROR_CHECK_FILE_NO_PERMISSION in ErrorDataV7.isCheckFileNoPermission.
     */
    public static final String ERROR_INVALID_PARAMETER = "400000003";
    public static final String ERROR_CHECK_FILE_NO_PERMISSION = "403000001";
    public static final String ERROR_OPERATION_DISABLED_BY_ADMIN = "403000002";
    public static final String ERROR_NOT_ALLOWED_FILE_TYPES = "400300014";
    public static final String ERROR_CODE_400300004 = "400300004";
    public static final String ERROR_INVALID_SESSION = "401001003";
    public static final String ERROR_SESSION_SUSPENDED = "401030002";
    public static final String ERROR_USER_SPACE_NOT_ENOUGH = "400312004";
    public static final String ERROR_INVALID_CREDENTIAL = "401030003";
    public static final String ERROR_CREDENTIALS_EXPIRED = "401030001";
}
