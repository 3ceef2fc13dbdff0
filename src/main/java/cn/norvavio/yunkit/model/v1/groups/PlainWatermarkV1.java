/*
 * Describes the plain-text watermark setting of a group, mapped by Gson from snake_case keys. The
 * outer object pairs the setting with a flag saying whether the current user may switch it. The
 * nested setting carries the text, the style values, the ranges it applies to, and the export and
 * print switches. When a key is absent, primitives keep zero or false and references stay null.
 */
package cn.norvavio.yunkit.model.v1.groups;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * canSwitch defaults to false when the key is absent, so an incomplete response reads as not
 * switchable.
 */
public class PlainWatermarkV1 implements Serializable {
    /**
     * 水印设置
     */
    @SerializedName("setting")
    public Setting setting;

    /**
     * 当前用户是否可以切换水印设置
     */
    @SerializedName("can_switch")
    public boolean canSwitch;

    /**
     * The style values mix types. Font size, angle and line break are whole numbers, while
     * interval and opacity are doubles. The two list fields stay null, not empty, when their keys
     * are missing.
     */
    public static class Setting implements Serializable {
        /**
         * 是否启用水印
         */
        @SerializedName("enable")
        public boolean enable;

        /**
         * 水印内容
         */
        @SerializedName("content")
        public String content;

        /**
         * 应用类型
         */
        @SerializedName("apply_range_type")
        public List<String> applyRangeType;

        /**
         * 应用文档范围
         */
        @SerializedName("apply_range_doc")
        public long applyRangeDoc;

        /**
         * 水印字体
         */
        @SerializedName("style_font")
        public String styleFont;

        /**
         * 水印文字大小
         */
        @SerializedName("style_font_size")
        public long styleFontSize;

        /**
         * 水印文字颜色
         */
        @SerializedName("style_font_color")
        public String styleFontColor;

        /**
         * 水印角度
         */
        @SerializedName("style_angle")
        public long styleAngle;

        /**
         * 水印线间距
         */
        @SerializedName("style_line_break")
        public long styleLineBreak;

        /**
         * 水印文字间距
         */
        @SerializedName("style_interval")
        public double styleInterval;

        /**
         * 水印文字透明度
         */
        @SerializedName("style_font_opacity")
        public double styleFontOpacity;

        /**
         * 应用内容类型
         */
        @SerializedName("content_type")
        public List<String> contentType;

        /**
         * 是否允许导出文件
         */
        @SerializedName("export_enable")
        public boolean exportEnable;

        /**
         * 是否允许打印文件
         */
        @SerializedName("print_enable")
        public boolean printEnable;
    }

}
