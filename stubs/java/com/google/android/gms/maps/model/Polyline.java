// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (not served by Maven Central): a
// line on the map.
package com.google.android.gms.maps.model;

public final class Polyline {
}
