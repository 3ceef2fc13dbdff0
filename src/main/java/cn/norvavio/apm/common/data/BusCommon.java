/*
 * Gson model of a crash's common block. create sets the numeric crash type and derives its name: 4
 * gives anrCrash, 5 javaCrash, 6 nativeCrash, and any other value "unknown".
 */
package cn.norvavio.apm.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 通用信息，crash需要添加的信息。
 *
 */
public class BusCommon {
    @Expose
    @SerializedName("crash_type")
    public int crashType = 5;

    @Expose
    @SerializedName("crash_name")
    public String crashName;

    @Expose
    @SerializedName("crash_id")
    public String crashId = "";

    @Expose
    @SerializedName("crash_reason")
    public String crashReason = "";


    public BusCommon() {
    }


    public static BusCommon create(int crashType) {
        BusCommon busCommon = new BusCommon();
        busCommon.crashType = crashType;
        busCommon.crashName = getCrashNameByType(crashType);
        return busCommon;
    }

    private static String getCrashNameByType(int crashType) {
        switch (crashType) {
            case 4: {
                return "anrCrash";
            }
            case 6: {
                return "nativeCrash";
            }
            case 5: {
                return "javaCrash";
            }
            default:
                return "unknown";
        }
    }

    @Override
    public String toString() {
        return "{" +
                "crash_type=" + crashType +
                ", crash_id='" + crashId + '\'' +
                ", crash_name='" + crashName + '\'' +
                ", crash_reason='" + crashReason + '\'' +
                '}';
    }
}
