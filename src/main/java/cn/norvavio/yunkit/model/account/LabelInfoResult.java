/*
 * Represents a label reply as a result string and a list of labels, each label grouping any number
 * of code and region pairs; all fields are bound by Gson annotations and nothing here parses JSON
 * itself.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("result")
    @Expose
    public String result;
    /**
     * data
     */

    @SerializedName("data")
    @Expose
    public List<LabelInfos> data;

    public static class LabelInfos {
        /**
         * 标记名称
         */
        @SerializedName("label")
        @Expose
        public String label;
        /**
         * 标记信息
         */
        @SerializedName("infos")
        @Expose
        public List<CodeRegion> infos;

        /**
         * One code with its region; both stay null when never assigned from an entry of "infos".
         */
        public static class CodeRegion {
            /**
             * 代码
             */
            @SerializedName("code")
            @Expose
            public String code;
            /**
             * 区域
             */
            @SerializedName("region")
            @Expose
            public String region;
        }
    }
}
