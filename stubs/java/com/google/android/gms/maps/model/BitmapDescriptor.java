// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (not served by Maven
// Central): the image a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
