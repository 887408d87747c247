// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.symbology.Symbol (not served by Maven Central):
// how a graphic would be drawn; the stand-in draws nothing.
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
