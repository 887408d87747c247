// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (not served by
// Maven Central).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        // The resource id is ignored.
        return new BitmapDescriptor();
    }
}
