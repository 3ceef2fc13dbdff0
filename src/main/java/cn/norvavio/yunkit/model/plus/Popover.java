/*
 * Mutable Gson-mapped settings held by a Step, where StepsData holds the Steps that
 * OpsPolicy.getStepsData parses. Every field is a boxed type, so a key missing from the JSON stays
 * null instead of becoming false or 0, which lets callers tell an unset option from an explicit
 * one. The setters only assign without checks, so any value, including null, can be stored.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popover extends YunData {
    /**
     * Null means the JSON had no close key; unboxing it into a boolean in that case throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("close")
    private Boolean close;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The JSON names here are camelCase, unlike the snake_case keys used by most models in this
     * package, so the SerializedName values must match the payload exactly.
     */
    @Expose
    @SerializedName("doneBtnText")
    private String doneBtnText;

    @Expose
    @SerializedName("key")
    private String key;

    /**
     * Long rather than Integer, so a JSON number beyond the int range still deserializes; null
     * when absent.
     */
    @Expose
    @SerializedName("offset")
    private Long offset;

    @Expose
    @SerializedName("padding")
    private Long padding;

    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("progress")
    private Boolean progress;

    @Expose
    @SerializedName("showButtons")
    private Boolean showButtons;

    @Expose
    @SerializedName("theme")
    private String theme;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("visibleArrow")
    private Boolean visibleArrow;

    public Boolean getClose() {
        return close;
    }

    public String getDescription() {
        return description;
    }

    public String getDoneBtnText() {
        return doneBtnText;
    }

    public String getKey() {
        return key;
    }

    public Long getOffset() {
        return offset;
    }

    public Long getPadding() {
        return padding;
    }

    public String getPosition() {
        return position;
    }

    public Boolean getProgress() {
        return progress;
    }

    public Boolean getShowButtons() {
        return showButtons;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getVisibleArrow() {
        return visibleArrow;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoneBtnText(String doneBtnText) {
        this.doneBtnText = doneBtnText;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setPadding(Long padding) {
        this.padding = padding;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProgress(Boolean progress) {
        this.progress = progress;
    }

    public void setShowButtons(Boolean showButtons) {
        this.showButtons = showButtons;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisibleArrow(Boolean visibleArrow) {
        this.visibleArrow = visibleArrow;
    }
}
