package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Builds the matrix that maps a view's local coordinates to window coordinates,
 * combining scroll offsets, positions and each view's own transform.
 */
public final class ViewMatrixMapper implements PointTransform {

    // Working arrays reused between calls
    public final int[] windowLocation;
    /**
     * Scratch matrix for mapViewToRoot, reset before each step. windowLocation must hold at least
     * two entries, since getLocationInWindow writes x and y into it.
     */
    public final float[] matrixValues;

    /**
     * Resets the given matrix and fills it with the transform from the view to the window.
     */
    @Override
    public void transform(View view, float[] points) {
        // Resetting first keeps an earlier call's result from accumulating into the new product.
        MatrixUtils.reset(points);
        mapViewToRoot(view, points);
    }

    /**
     * Create mapper from parallel lists of integers and floats.
     */
    public ViewMatrixMapper(final ArrayList locations, final ArrayList values) {
        final int size = locations.size();
        windowLocation = new int[size];
        matrixValues = new float[size];
        for (int i = 0; i < size; i++) {
            windowLocation[i] = (Integer) locations.get(i);
            matrixValues[i] = (Float) values.get(i);
        }
    }

    /**
     * Create mapper with two values and a 4x4 scratch matrix.
     */
    public ViewMatrixMapper(final int width, final int height) {
        windowLocation = new int[]{width, height};
        matrixValues = new float[16];
    }

    /**
     * Create mapper with three values and a 4x4 scratch matrix.
     */
    public ViewMatrixMapper(final int x, final int y, final int z) {
        windowLocation = new int[]{x, y, z};
        matrixValues = new float[16];
    }

    /**
     * Create mapper with a custom float array.
     */
    public ViewMatrixMapper(final float[] initialValue) {
        // The array is kept as given, not copied, and later mappings overwrite it.
        matrixValues = initialValue;
        windowLocation = new int[2];
    }

    /**
     * Concatenates the transforms of the view and all its ancestors onto the given matrix.
     */
    public void mapViewToRoot(View view, float[] points) {
        // Process the parent chain first
        ViewParent parent = view.getParent();
        // Ancestors are folded in before this view, so the product runs from the outermost view
        // inward. Only the topmost View uses its window location; every other view adds
        // getLeft/getTop relative to its parent.
        if (parent instanceof View) {
            // Has parent - recursively process the parent first
            mapViewToRoot((View) parent, points);

            // Apply scroll offset
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            // Each step resets the shared scratch matrix before translating. Example: scrollX 30
            // followed by left 100 moves x by 70 in total.
            MatrixUtils.reset(matrixValues);
            MatrixUtils.translate(matrixValues, -scrollX, -scrollY);
            MatrixMath.multiply(points, matrixValues);

            // Apply view's position relative to parent (from getLeft/getTop)
            final int left = view.getLeft();
            final int top = view.getTop();
            MatrixUtils.reset(matrixValues);
            MatrixUtils.translate(matrixValues, left, top);
            MatrixMath.multiply(points, matrixValues);
        } else {
            // No parent (root view) - use getLocationInWindow
            view.getLocationInWindow(windowLocation);

            // Apply scroll offset
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            MatrixUtils.reset(matrixValues);
            MatrixUtils.translate(matrixValues, -scrollX, -scrollY);
            MatrixMath.multiply(points, matrixValues);

            // Apply window position
            MatrixUtils.reset(matrixValues);
            MatrixUtils.translate(matrixValues, windowLocation[0],
                          windowLocation[1]);
            MatrixMath.multiply(points, matrixValues);
        }

        // Apply the view's own transform (scale, rotation, etc.)
        final Matrix localMatrix = view.getMatrix();
        // Identity transforms are skipped, since multiplying by them leaves the result unchanged.
        if (!localMatrix.isIdentity()) {
            Notifier.copyFrom(localMatrix, matrixValues);
            MatrixMath.multiply(points, matrixValues);
        }
    }
}
