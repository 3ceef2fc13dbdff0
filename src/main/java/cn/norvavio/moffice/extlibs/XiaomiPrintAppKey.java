/*
 * Holds a numeric application id and a client secret as public constants.
 */
package cn.norvavio.moffice.extlibs;

public class XiaomiPrintAppKey {
    public static final long mAppId = 0L;
    public static final String mClientSecret = "qJrhQcmQBvjJ2jXY/6hBlw==";
}
