package cn.norvavio.yunkit.model.v1.groups;

import java.io.Serializable;
import java.util.List;

import unnamed.SerializedKey;

/**
 * Watermark settings plus whether the current user may change them. canSwitch is a primitive, so
 * it reads as false whenever it is not set.
 */
public class PlainWatermarkV1 implements Serializable {
    /**
     * 水印设置
     */
    @SerializedKey("setting")
    public Setting setting;

    /**
     * 当前用户是否可以切换水印设置
     */
    @SerializedKey("can_switch")
    public boolean canSwitch;

    /**
     * Numeric style fields are primitives, so an absent value stays 0 or 0.0 and looks the same as
     * an explicit zero. Only the strings and the two lists can be null.
     */
    public static class Setting {
        /**
         * 是否启用水印
         */
        @SerializedKey("enable")
        public boolean enable;

        /**
         * 水印内容
         */
        @SerializedKey("content")
        public String content;

        /**
         * 应用类型
         */
        @SerializedKey("apply_range_type")
        public List<String> applyRangeType;

        /**
         * 应用文档范围
         */
        @SerializedKey("apply_range_doc")
        public long applyRangeDoc;

        /**
         * 水印字体
         */
        @SerializedKey("style_font")
        public String styleFont;

        /**
         * 水印文字大小
         */
        @SerializedKey("style_font_size")
        public long styleFontSize;

        /**
         * 水印文字颜色
         */
        @SerializedKey("style_font_color")
        public String styleFontColor;

        /**
         * 水印角度
         */
        @SerializedKey("style_angle")
        public long styleAngle;

        /**
         * 水印线间距
         */
        @SerializedKey("style_line_break")
        public long styleLineBreak;

        /**
         * 水印文字间距
         */
        @SerializedKey("style_interval")
        public double styleInterval;

        /**
         * 水印文字透明度
         */
        @SerializedKey("style_font_opacity")
        public double styleFontOpacity;

        /**
         * 应用内容类型
         */
        @SerializedKey("content_type")
        public List<String> contentType;

        /**
         * 是否允许导出文件
         */
        @SerializedKey("export_enable")
        public boolean exportEnable;

        /**
         * 是否允许打印文件
         */
        @SerializedKey("print_enable")
        public boolean printEnable;
    }

}
