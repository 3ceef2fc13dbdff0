/*
 * An ArrayAdapter that gives a colored background to the row whose text matches the config's text.
 * updateColors turns config.selectedRippleColor and config.selectedItemColor into two cached
 * ColorStateLists: a ripple list that only shows while pressed, and a tint list that blends ripple
 * colors over the item color. The constructor fills the cache once. getView only reads the cached
 * fields, so updateColors has to run again after the config's colors change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class ColoredArrayAdapter extends ArrayAdapter {
    public final ButtonColors config;
    /**
     * Null when the config has no ripple color; getView then uses a plain ColorDrawable with no
     * ripple.
     */
    public ColorStateList rippleColorList;
    /**
     * Null unless the item color is nonzero and a ripple color exists; whenever rippleColorList is
     * set and the item color is nonzero, this is set too.
     */
    public ColorStateList tintList;

    public ColoredArrayAdapter(ButtonColors config, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.config = config;
        // Runs after config is assigned because it reads it; getView depends on the two lists it
        // leaves behind.
        updateColors();
    }

    public final void updateColors() {
        ButtonColors config = this.config;
        ColorStateList colorStateList = null;
        ColorStateList rippleColorListValue = config.selectedRippleColor;
        ColorStateList rippleList;
        if (rippleColorListValue != null) {
            int[] pressedState = {android.R.attr.state_pressed};
            // Falls back to 0 when the ripple list has no color for the pressed state.
            int pressedColor = rippleColorListValue.getColorForState(pressedState, 0);
            // The pressed state gets the ripple's pressed color and the empty state set maps
            // everything else to 0, which is transparent, so the ripple appears only while
            // pressed.
            rippleList = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{pressedColor, 0});
        } else {
            rippleList = null;
        }
        this.rippleColorList = rippleList;
        // ColorStateList takes the first state set that matches, so selected-and-not-pressed wins
        // over hovered. Each of these two blends the ripple's color for that state over the item
        // color with ColorBlender.composite, and the empty set keeps the plain item color.
        if (config.selectedItemColor != 0 && config.selectedRippleColor != null) {
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedColor = config.selectedRippleColor.getColorForState(selectedState, 0);
            int hoveredColor = config.selectedRippleColor.getColorForState(hoveredState, 0);
            colorStateList = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ColorBlender.composite(selectedColor, config.selectedItemColor), ColorBlender.composite(hoveredColor, config.selectedItemColor), config.selectedItemColor});
        }
        this.tintList = colorStateList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view2 = super.getView(position, convertView, parent);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            Drawable colorDrawable = null;
            // Only the matching row gets a background, and only if an item color is set; every
            // other row gets null, which clears any highlight left on a recycled convertView.
            if (this.config.getText().toString().contentEquals(textView.getText()) && this.config.selectedItemColor != 0) {
                ColorDrawable colorDrawable2 = new ColorDrawable(this.config.selectedItemColor);
                // With a ripple list, the item color is tinted per state and wrapped in a
                // RippleDrawable that has no mask.
                if (this.rippleColorList != null) {
                    colorDrawable2.setTintList(this.tintList);
                    colorDrawable = new RippleDrawable(this.rippleColorList, colorDrawable2, null);
                } else {
                    colorDrawable = colorDrawable2;
                }
            }
            textView.setBackground(colorDrawable);
        }
        return view2;
    }
}
