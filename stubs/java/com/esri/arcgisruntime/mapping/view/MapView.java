// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.MapView (not served by Maven
// Central). A map engine and renderer is not rebuilt: the view draws nothing, but keeps its viewpoint
// (a Web Mercator centre and a scale), turns screen points into map points and back, and identifies
// the loaded point features under a screen point.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    /** Metres per screen pixel at scale 1, at 96 pixels to the inch. */
    private static final double METRES_PER_PIXEL_AT_SCALE_ONE = 0.0254 / 96;
    private static final SpatialReference WEB_MERCATOR = SpatialReference.create(3857);

    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private final LocationDisplay locationDisplay = new LocationDisplay(this);
    private final Callout callout = new Callout(this);
    private ArcGISMap map;
    private Point center = new Point(0, 0, WEB_MERCATOR);
    private double scale = 591657527.591555;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        setViewpoint(map.getInitialViewpoint());
        map.loadAsync();
    }

    public ArcGISMap getMap() {
        return map;
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public LocationDisplay getLocationDisplay() {
        return locationDisplay;
    }

    public Callout getCallout() {
        return callout;
    }

    /** The stand-in draws no attribution text. */
    public void setAttributionTextVisible(boolean visible) {
    }

    /**
     * Does nothing, as nothing is drawn, where ArcGIS Runtime's resume and pause start and stop
     * the view's rendering.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void dispose() {
        locationDisplay.stop();
        callout.dismiss();
    }

    public double getMapScale() {
        return scale;
    }

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float durationSeconds) {
        // The duration is ignored: the viewpoint changes at once and the future is already done,
        // where ArcGIS Runtime animates the change over that many seconds.
        setViewpoint(viewpoint);
        return ListenableFuture.completed(true);
    }

    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center) {
        return setViewpointCenterAsync(center, scale);
    }

    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center, double scale) {
        setViewpoint(new Viewpoint(center, scale));
        return ListenableFuture.completed(true);
    }

    /** A point is centred at the current scale. */
    public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double padding) {
        // Padding is ignored, and any geometry that is not a Point fails the cast, where ArcGIS
        // Runtime zooms to fit the geometry's extent with the padding around it.
        setViewpoint(new Viewpoint((Point) geometry, scale));
        return ListenableFuture.completed(true);
    }

    private void setViewpoint(Viewpoint viewpoint) {
        Geometry target = viewpoint.getTargetGeometry();
        if (target instanceof Point) {
            center = (Point) GeometryEngine.project(target, WEB_MERCATOR);
            scale = viewpoint.getTargetScale();
            return;
        }
        Envelope extent = (Envelope) GeometryEngine.project(target.getExtent(), WEB_MERCATOR);
        center = extent.getCenter();
        double width = Math.max(1, getWidth());
        double height = Math.max(1, getHeight());
        double resolution = Math.max(extent.getWidth() / width, extent.getHeight() / height);
        if (resolution > 0) {
            scale = resolution / METRES_PER_PIXEL_AT_SCALE_ONE;
        }
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        double resolution = scale * METRES_PER_PIXEL_AT_SCALE_ONE;
        return new Point(center.getX() + (screenPoint.x - getWidth() / 2.0) * resolution,
                center.getY() - (screenPoint.y - getHeight() / 2.0) * resolution, WEB_MERCATOR);
    }

    public android.graphics.Point locationToScreen(Point location) {
        Point point = (Point) GeometryEngine.project(location, WEB_MERCATOR);
        double resolution = scale * METRES_PER_PIXEL_AT_SCALE_ONE;
        return new android.graphics.Point(
                (int) Math.round(getWidth() / 2.0 + (point.getX() - center.getX()) / resolution),
                (int) Math.round(getHeight() / 2.0 - (point.getY() - center.getY()) / resolution));
    }

    /**
     * The point features of the visible feature layers within the tolerance (in dp) of the screen
     * point, top layer first, at most maximumResults per layer. Pop-ups are not identified.
     */
    public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(android.graphics.Point screenPoint,
            double tolerance, boolean returnPopupsOnly, int maximumResults) {
        List<IdentifyLayerResult> results = new ArrayList<>();
        double pixels = tolerance * getResources().getDisplayMetrics().density;
        List<Layer> layers = map.getOperationalLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (!layers.get(i).isVisible()) {
                continue;
            }
            List<GeoElement> elements = new ArrayList<>();
            // Every visible layer must be a FeatureLayer or the cast throws; ArcGIS Runtime also
            // identifies other layer types and line and polygon features.
            for (Feature feature : ((FeatureLayer) layers.get(i)).getFeatureTable().getFeatures()) {
                if (elements.size() < maximumResults && feature.getGeometry() instanceof Point) {
                    android.graphics.Point at = locationToScreen((Point) feature.getGeometry());
                    if (Math.hypot(at.x - screenPoint.x, at.y - screenPoint.y) <= pixels) {
                        elements.add(feature);
                    }
                }
            }
            if (!elements.isEmpty()) {
                results.add(new IdentifyLayerResult(layers.get(i), elements));
            }
        }
        return ListenableFuture.completed(results);
    }
}
