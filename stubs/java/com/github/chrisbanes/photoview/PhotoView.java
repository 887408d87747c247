// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (not served by Maven Central): an
// ImageView that fits its picture and zooms it by pinching (1x to 3x) or double tapping, and pans it
// while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getZoom();
                // Double tap toggles between fit and 2x here, unlike PhotoView, which steps from
                // fit to its medium (1.75x) and maximum (3x) scales before returning to fit.
                zoomBy(scale > 1.01f ? 1f / scale : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The picture moves only while the finger drags it; unlike PhotoView, no fling
                // keeps it moving after release.
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /** The zoom over the fitted picture: 1 when it fits the view. */
    public float getZoom() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, getZoom() * factor));
        zoom.postScale(target / getZoom(), target / getZoom(), focusX, focusY);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fitting happens only here, unlike PhotoView, which refits whenever a new drawable is
        // set. A picture set after layout is not refitted until the size changes.
        reset();
    }

    /** Fits the picture in the view, centred, and drops any zoom. */
    private void reset() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom.reset();
        apply();
    }

    /** Shows fit then zoom, keeping the zoomed picture over the view (no empty margin when it is larger). */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        shown.set(fit);
        shown.postConcat(zoom);
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.mapRect(bounds);
        zoom.postTranslate(keepInside(bounds.left, bounds.right, getWidth()),
                keepInside(bounds.top, bounds.bottom, getHeight()));
        shown.set(fit);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }

    private static float keepInside(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
