/*
 * Holds read-only settings for a login progress indicator: an optional tint colour, a size in dp,
 * an indeterminate drawable and a custom view. Builder collects these through chained setters, and
 * build passes it to the private constructor, which copies each value through the
 * $login_business_release getters. Any value never set stays null, so consumers must treat null as
 * not configured.
 */
package cn.norvavio.moffice.main.web;

import android.graphics.drawable.Drawable;
import android.view.View;

/** @noinspection ALL*/
public final class LoginProgressConfig {

    /**
     * All four fields start null and stay null unless a setter is called.
     */
    public static final class Builder {

        private Integer colorTint;
        private Integer sizeDp;
        private Drawable indeterminateDrawable;
        private View customProgressView;

        /**
         * These getters and setters work on the nullable boxed field directly; unlike
         * setColorTint(int), the setter can reset the value to null and does not return the
         * builder.
         */
        public final Integer getColorTint$login_business_release() {
            return colorTint;
        }

        public final void setColorTint$login_business_release(Integer colorTint) {
            this.colorTint = colorTint;
        }

        public final Integer getSizeDp$login_business_release() {
            return sizeDp;
        }

        public final void setSizeDp$login_business_release(Integer sizeDp) {
            this.sizeDp = sizeDp;
        }

        public final Drawable getIndeterminateDrawable$login_business_release() {
            return indeterminateDrawable;
        }

        public final void setIndeterminateDrawable$login_business_release(Drawable indeterminateDrawable) {
            this.indeterminateDrawable = indeterminateDrawable;
        }

        public final View getCustomProgressView$login_business_release() {
            return customProgressView;
        }

        public final void setCustomProgressView$login_business_release(View customProgressView) {
            this.customProgressView = customProgressView;
        }

        /**
         * Boxed into an Integer so an unset tint (null) can be told apart from a tint of 0.
         */
        public final Builder setColorTint(int value) {
            colorTint = Integer.valueOf(value);
            return this;
        }

        public final Builder setSizeDp(int value) {
            sizeDp = Integer.valueOf(value);
            return this;
        }

        public final Builder setIndeterminateDrawable(Drawable drawable) {
            indeterminateDrawable = drawable;
            return this;
        }

        public final Builder setCustomProgressView(View dialogView) {
            customProgressView = dialogView;
            return this;
        }

        /**
         * Each call creates a new config from the current values, so the builder can be reused and
         * later changes do not reach configs already built.
         */
        public final LoginProgressConfig build() {
            return new LoginProgressConfig(this);
        }

    }

    private final Integer colorTint;

    private final Integer sizeDp;

    private final Drawable indeterminateDrawable;

    private final View customProgressView;

    public final Integer getColorTint() {
        return colorTint;
    }

    public final Integer getSizeDp() {
        return sizeDp;
    }

    public final Drawable getIndeterminateDrawable() {
        return indeterminateDrawable;
    }

    public final View getCustomProgressView() {
        return customProgressView;
    }

    /**
     * Depends only on customProgressView; tint, size and drawable are not considered.
     */
    public final boolean hasCustomView() {
        return customProgressView != null;
    }

    /**
     * Values are copied once at build time; the config keeps the same Drawable and View objects
     * the builder held.
     */
    private LoginProgressConfig(Builder builder) {
        this.colorTint = builder.getColorTint$login_business_release();
        this.sizeDp = builder.getSizeDp$login_business_release();
        this.indeterminateDrawable = builder.getIndeterminateDrawable$login_business_release();
        this.customProgressView = builder.getCustomProgressView$login_business_release();
    }

}
