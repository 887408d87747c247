// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.ArcGISMap (not served by Maven Central):
// the operational layers and the starting viewpoint.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.ArrayList;
import java.util.List;

public class ArcGISMap extends Loadable {

    /** The scale of level of detail 0 in the usual Web Mercator tiling; each level halves it. */
    private static final double LEVEL_ZERO_SCALE = 591657527.591555;

    private final List<Layer> operationalLayers = new ArrayList<>();
    private final Viewpoint initialViewpoint;

    /**
     * The basemap type is ignored and no basemap is made, unlike ArcGIS Runtime, whose map shows
     * the named basemap.
     */
    public ArcGISMap(Basemap.Type basemapType, double latitude, double longitude, int levelOfDetail) {
        initialViewpoint = new Viewpoint(new Point(longitude, latitude, SpatialReference.create(4326)),
                LEVEL_ZERO_SCALE / Math.pow(2, levelOfDetail));
    }

    public List<Layer> getOperationalLayers() {
        return operationalLayers;
    }

    public Viewpoint getInitialViewpoint() {
        return initialViewpoint;
    }

    @Override
    protected void onLoad() {
        loadDone(true);
    }
}
