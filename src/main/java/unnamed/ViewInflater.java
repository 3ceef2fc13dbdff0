/*
 * Creates views for layout inflation. createView loads a view class by name, optionally prefixed,
 * and builds it through its (Context, AttributeSet) constructor, keeping found constructors in a
 * shared cache. The create methods make the AppCompat widget variants directly. The static arrays
 * hold attribute ids and package prefixes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final int[] accessibilityHeadingAttrs = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};
    public static final int[] screenReaderFocusableAttrs = new int[]{android.R.attr.screenReaderFocusable};
    public static final String[] viewPackagePrefixes = {"android.widget.", "android.view.", "android.webkit."};
    public static final MenuItemCache constructorCache = new MenuItemCache(0);
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};
    public final Object[] constructorArgs = new Object[2];

    public final View createView(Context context, String name, String prefix, AttributeSet attrs) {
        // The cache key is the bare name, so the constructor found under the first successful
        // prefix is reused for that name whatever prefix later calls pass.
        Constructor<? extends View> constructor = (Constructor) constructorCache.get(name);
        try {
            if (constructor == null) {
                // Loads without running static initializers; a class that is missing, not a View,
                // or lacks the constructor throws and yields null, and nothing is cached then.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(context, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        // The third argument is passed as the default style attribute; createTextView does the
        // same with its own id.
        return new AppCompatButton(context, attrs, 2130903105);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public AppCompatImageView createImageView(Context context, AttributeSet attrs) {
        return new AppCompatImageView(context, attrs);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs, 2130903196);
    }
}
