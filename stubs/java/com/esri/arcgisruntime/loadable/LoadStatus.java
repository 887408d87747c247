// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.loadable.LoadStatus (not served by Maven Central).
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
    NOT_LOADED,
    LOADING,
    LOADED,
    FAILED_TO_LOAD
}
