/*
 * Models a list of usage tips for apps, as parsed by Gson. Each item names an app, says whether it
 * is enabled, and carries a config with an icon, a list of scenes, a style, and the tip text with
 * its translations. The nested classes form a tree read from the top down: UsageTips holds
 * ItemsDTO, which holds ConfigDTO, which holds IconDTO, StyleDTO and TipsDTO, and TipsDTO holds
 * TranslationsDTO. Each toString builds a brace-wrapped text that includes the toString of its
 * children, so printing the root prints the whole tree.
 */
package cn.norvavio.yunkit.model.v7.notify;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsageTips extends YunData {

    @SerializedName("items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * Relies on List.toString, so each ItemsDTO prints through its own override, for example
     * {items=[{app='x', config=..., enable=true}]}; a null list prints as items=null.
     */
    @Override
    public String toString() {
        return "{" +
                "items=" + items +
                '}';
    }

    /**
     * ItemsDTO is the only nested type that extends YunData; the config classes below it are plain
     * classes, which Gson still fills by reflection.
     */
    public static class ItemsDTO extends YunData {

        @SerializedName("app")
        private String app;
        /**
         * Null when the item has no config object.
         */
        @SerializedName("config")
        private ConfigDTO config;
        /**
         * A primitive, so a missing enable key reads as false.
         */
        @SerializedName("enable")
        private boolean enable;

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public ConfigDTO getConfig() {
            return config;
        }

        public void setConfig(ConfigDTO config) {
            this.config = config;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public String toString() {
            return "{" +
                    "app='" + app + '\'' +
                    ", config=" + config +
                    ", enable=" + enable +
                    '}';
        }
    }

    /**
     * Groups how a tip is shown: its icon, its style, its text and a list of scene strings. Any
     * missing part stays null, so callers should check each one before use.
     */
    public static class ConfigDTO {

        @SerializedName("icon")
        private IconDTO icon;
        @SerializedName("scenes")
        private List<String> scenes;
        @SerializedName("style")
        private StyleDTO style;
        @SerializedName("tips")
        private TipsDTO tips;

        public IconDTO getIcon() {
            return icon;
        }

        public void setIcon(IconDTO icon) {
            this.icon = icon;
        }

        public List<String> getScenes() {
            return scenes;
        }

        public void setScenes(List<String> scenes) {
            this.scenes = scenes;
        }

        public StyleDTO getStyle() {
            return style;
        }

        public void setStyle(StyleDTO style) {
            this.style = style;
        }

        public TipsDTO getTips() {
            return tips;
        }

        public void setTips(TipsDTO tips) {
            this.tips = tips;
        }

        /**
         * Prints nested objects through their own toString and prints missing parts as null, so it
         * does not throw when parts are absent.
         */
        @Override
        public String toString() {
            return "{" +
                    "icon=" + icon +
                    ", scenes=" + scenes +
                    ", style=" + style +
                    ", tips=" + tips +
                    '}';
        }
    }

    /**
     * Names an icon and gives its image value, both kept as strings exactly as they appear in the
     * JSON.
     */
    public static class IconDTO {

        @SerializedName("image")
        private String image;
        @SerializedName("name")
        private String name;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "{" +
                    "image='" + image + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Holds the color values and a style name as raw strings; nothing here parses or checks the
     * color format.
     */
    public static class StyleDTO {

        @SerializedName("bg_color")
        private String bgColor;
        @SerializedName("name")
        private String name;
        @SerializedName("text_color")
        private String textColor;
        @SerializedName("border_color")
        private String borderColor;
        @SerializedName("icon_color")
        private String iconColor;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public String getIconColor() {
            return iconColor;
        }

        public void setIconColor(String iconColor) {
            this.iconColor = iconColor;
        }

        @Override
        public String toString() {
            return "{" +
                    "bgColor='" + bgColor + '\'' +
                    ", name='" + name + '\'' +
                    ", textColor='" + textColor + '\'' +
                    ", borderColor='" + borderColor + '\'' +
                    ", iconColor='" + iconColor + '\'' +
                    '}';
        }
    }

    /**
     * Pairs the current tip text with a list of translations, one TranslationsDTO per language
     * entry.
     */
    public static class TipsDTO {

        @SerializedName("current_content")
        private String currentContent;
        /**
         * Null when absent; otherwise Gson fills the list in JSON order.
         */
        @SerializedName("translations")
        private List<TranslationsDTO> translations;

        public String getCurrentContent() {
            return currentContent;
        }

        public void setCurrentContent(String currentContent) {
            this.currentContent = currentContent;
        }

        public List<TranslationsDTO> getTranslations() {
            return translations;
        }

        public void setTranslations(List<TranslationsDTO> translations) {
            this.translations = translations;
        }

        /**
         * Wraps currentContent in single quotes, so a null value prints as currentContent='null',
         * with the quotes kept.
         */
        @Override
        public String toString() {
            return "{" +
                    "currentContent='" + currentContent + '\'' +
                    ", translations=" + translations +
                    '}';
        }
    }

    /**
     * Holds one translated tip text with its language tag, both kept as raw strings.
     */
    public static class TranslationsDTO {

        @SerializedName("content")
        private String content;
        @SerializedName("language")
        private String language;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * For content "Hi" and language "en" it returns {content='Hi', language='en'}.
         */
        @Override
        public String toString() {
            return "{" +
                    "content='" + content + '\'' +
                    ", language='" + language + '\'' +
                    '}';
        }
    }
}
