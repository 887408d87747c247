// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.layers.Layer (not served by Maven Central).
package com.esri.arcgisruntime.layers;

/**
 * Unlike ArcGIS Runtime's Layer, this one is not loadable.
 */
public abstract class Layer {

    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
