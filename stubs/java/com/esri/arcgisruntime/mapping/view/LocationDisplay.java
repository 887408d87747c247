// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.mapping.view.LocationDisplay (not served by
// Maven Central): reports the device's GPS fixes as WGS84 points and can keep the map centred on them.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class LocationDisplay {

    /**
     * Only two modes exist here, while ArcGIS Runtime also has NAVIGATION and COMPASS_NAVIGATION.
     */
    public enum AutoPanMode {
        OFF,
        RECENTER
    }

    private final MapView mapView;
    private final List<LocationChangedListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::onFix;
    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private Point position;
    private boolean started;

    LocationDisplay(MapView mapView) {
        this.mapView = mapView;
    }

    public void addLocationChangedListener(LocationChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Only the GPS provider is asked, for a fix every second with no minimum distance, and no
     * location symbol is drawn. Without the permission or the provider the failure is only logged
     * and started stays false, so a later call tries again.
     */
    public void startAsync() {
        if (started) {
            return;
        }
        try {
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, updates, Looper.getMainLooper());
            started = true;
            android.location.Location last = manager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onFix(last);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Without the location permission or a GPS provider there is nothing to show.
            Log.w("LocationDisplay", "startAsync", e);
        }
    }

    public void stop() {
        if (started) {
            manager().removeUpdates(updates);
            started = false;
        }
    }

    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
        recenter();
    }

    private LocationManager manager() {
        return (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private void onFix(android.location.Location fix) {
        position = new Point(fix.getLongitude(), fix.getLatitude(), SpatialReference.create(4326));
        recenter();
        LocationChangedEvent event = new LocationChangedEvent(new Location(position));
        for (LocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(event);
        }
    }

    private void recenter() {
        if (autoPanMode == AutoPanMode.RECENTER && position != null) {
            mapView.setViewpointCenterAsync(position);
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(LocationChangedEvent event);
    }

    public static class LocationChangedEvent {
        private final Location location;

        LocationChangedEvent(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        private final Point position;

        Location(Point position) {
            this.position = position;
        }

        public Point getPosition() {
            return position;
        }
    }
}
