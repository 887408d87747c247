// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener (not
// served by Maven Central): drag pans, pinch and double tap zoom, and a single tap is handed to
// onSingleTapConfirmed for subclasses.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.esri.arcgisruntime.geometry.Point;

public class DefaultMapViewOnTouchListener implements View.OnTouchListener {

    protected final MapView mMapView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        mMapView = mapView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return DefaultMapViewOnTouchListener.this.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Point at = mMapView.screenToLocation(new android.graphics.Point((int) e.getX(), (int) e.getY()));
                mMapView.setViewpointCenterAsync(at, mMapView.getMapScale() / 2);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMapView.getLocationDisplay().setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
                mMapView.setViewpointCenterAsync(screenPoint(distanceX, distanceY));
                return true;
            }
        });
        // Pinch zooms about the view's centre and ignores the fingers' focus point, and no
        // two-finger rotation is handled, both of which ArcGIS Runtime's default listener does.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMapView.setViewpointCenterAsync(screenPoint(0, 0), mMapView.getMapScale() / detector.getScaleFactor());
                return true;
            }
        });
    }

    /** The map point that many pixels away from the view's centre. */
    private Point screenPoint(float dx, float dy) {
        return mMapView.screenToLocation(new android.graphics.Point(
                Math.round(mMapView.getWidth() / 2f + dx), Math.round(mMapView.getHeight() / 2f + dy)));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
