/*
 * Supplies an Android Path for an animated shape. The constructor registers a ShapeAnimation with
 * the layer and listens to it. setContents wires trim paths and shape modifiers into that
 * animation. toPath rebuilds the cached path only after onValueChanged has marked it stale and
 * asked the drawable to redraw.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class FillPathContent implements PathProvider, ValueChangeListener, LottieContent {

    public final boolean hidden;

    public final AnimatedDrawable callback;

    public final ShapeAnimation animation;

    public final Path path = new Path();

    public final TrimPathGroup pathModifiers = new TrimPathGroup(0);

    /**
     * Cache flag. While it is true, toPath returns the existing path untouched. Clearing it forces
     * the next toPath call to rebuild.
     */
    public boolean pathValid;
    public FillPathContent(AnimatedDrawable drawable, BaseLayer layer, ShapePathModel model) {
        hidden = model.hidden;
        callback = drawable;
        ShapeAnimation shapeAnimation = new ShapeAnimation((List) model.shapeData.keyframes);
        animation = shapeAnimation;
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener( this);
    }

    @Override
    public final void onValueChanged() {
        // Any change from the shape animation, a trim path or a modifier lands here, so the path
        // is rebuilt on the next draw.
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        ArrayList modifiers = null;
        for (int i = 0; i < list.size(); i++) {
            LottieContent content = (LottieContent) list.get(i);
            // Only trim paths with type 1 are added to pathModifiers and listened to. Shape
            // modifiers are gathered separately.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                TrimPathContent trimPath = (TrimPathContent) content;
                this.pathModifiers.contents.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ShapeModifierContent) {
                if (modifiers == null) {
                    modifiers = new ArrayList();
                }
                ShapeModifierContent modifier = (ShapeModifierContent) content;
                modifier.animation.addUpdateListener(this);
                modifiers.add(modifier);
            }
        }
        // Assigned on every call, so a list with no modifiers sets this to null and replaces any
        // earlier list.
        animation.shapeModifiers = modifiers;
    }


    @Override
    public final Path toPath() {
        if (pathValid) {
            animation.getClass();
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt
        // until a change arrives.
        if (hidden) {
            this.pathValid = true;
            return path;
        }
        Path value = (Path) animation.getValue();
        // With no animated value, the reset path is returned without setting pathValid, so the
        // next call tries again.
        if (value == null) {
            return path;
        }
        path.set(value);
        // The path uses even-odd fill, and the trim modifiers are then applied in place before
        // caching.
        path.setFillType(Path.FillType.EVEN_ODD);
        pathModifiers.apply(path);
        this.pathValid = true;
        return path;
    }
}
