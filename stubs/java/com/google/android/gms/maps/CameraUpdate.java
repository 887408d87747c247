// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (not served by Maven Central):
// where to move the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
