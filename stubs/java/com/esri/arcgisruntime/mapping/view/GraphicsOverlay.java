// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.GraphicsOverlay (not served by
// Maven Central): the graphics laid over the map.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay {

    private final List<Graphic> graphics = new ArrayList<>();

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
