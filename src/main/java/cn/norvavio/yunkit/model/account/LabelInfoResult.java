package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 标记信息结果
 */
public class LabelInfoResult extends YunData {
    /**
     * The Serial version UID.
     */
    private static final long serialVersionUID = -2743222920862777L;
    /**
     * result
     */

    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * data
     */

    @SerializedKey("data")
    @Exported
    public List<LabelInfos> data;

    /**
     * Maps one label to its list of code and region pairs. The nested classes do not extend
     * YunData, and infos stays null when the key is missing.
     */
    public static class LabelInfos {
        /**
         * 标记名称
         */
        @SerializedKey("label")
        @Exported
        public String label;
        /**
         * 标记信息
         */
        @SerializedKey("infos")
        @Exported
        public List<CodeRegion> infos;

        public static class CodeRegion {
            /**
             * 代码
             */
            @SerializedKey("code")
            @Exported
            public String code;
            /**
             * 区域
             */
            @SerializedKey("region")
            @Exported
            public String region;
        }
    }
}
