// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.Callout (not served by Maven
// Central): shows its content view on the map view at the screen point of its location.
package com.esri.arcgisruntime.mapping.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.geometry.Point;

public class Callout {

    private final MapView mapView;
    private View content;
    private Point location;
    private View shown;

    Callout(MapView mapView) {
        this.mapView = mapView;
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public boolean isShowing() {
        return shown != null;
    }

    /**
     * The content's top-left corner is put once at the location's screen point, with no frame or
     * leader, and it does not follow later pans or zooms as ArcGIS Runtime's callout does.
     */
    public void show() {
        dismiss();
        android.graphics.Point at = mapView.locationToScreen(location);
        mapView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setTranslationX(at.x);
        content.setTranslationY(at.y);
        shown = content;
    }

    public void dismiss() {
        if (shown != null) {
            mapView.removeView(shown);
            shown = null;
        }
    }
}
