// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.symbology.SimpleLineSymbol (not served by Maven
// Central): a line's style, colour and width.
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol extends Symbol {

    public enum Style {
        DASH,
        SOLID
    }

    /**
     * Style, colour and width are not kept.
     */
    public SimpleLineSymbol(Style style, int color, float width) {
    }
}
