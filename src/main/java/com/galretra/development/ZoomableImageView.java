/*
 * Adds pinch zoom and drag to an ImageView: every touch goes to a scale detector and a gesture
 * detector that share one matrix and the current scale. Pinches switch to matrix scaling from the
 * fitted picture and keep the total zoom between 1x and 4x. Drags move the picture only while
 * zoomed, and a tap becomes performClick because touches never reach ImageView's own handling.
 */
package com.galretra.development;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that pinches to zoom (1x to 4x) and drags while zoomed. A tap still goes to its
 * click listener.
 */
public class ZoomableImageView extends ImageView {

    public final Matrix zoomMatrix = new Matrix();
    public float scale = 1.0F;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total is clamped to 1..4, then divided by the old scale to get the step:
                // at scale 3 a factor of 2 asks for 6, is cut to 4, and gives a step of 4/3.
                float factor = Math.max(1.0F, Math.min(4.0F, scale * detector.getScaleFactor())) / scale;
                if (scale == 1.0F) {
                    // Zooming starts from the fitted picture.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                if (scale == 1.0F) setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1.0F) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
