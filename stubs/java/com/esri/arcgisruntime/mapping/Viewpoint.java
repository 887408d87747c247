// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.Viewpoint (not served by Maven Central):
// an extent to show, or a centre and a scale.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

public class Viewpoint {

    private final Geometry targetGeometry;
    private final double targetScale;

    public Viewpoint(Envelope targetExtent) {
        this.targetGeometry = targetExtent;
        this.targetScale = Double.NaN;
    }

    public Viewpoint(Point center, double scale) {
        this.targetGeometry = center;
        this.targetScale = scale;
    }

    public Geometry getTargetGeometry() {
        return targetGeometry;
    }

    public double getTargetScale() {
        return targetScale;
    }
}
