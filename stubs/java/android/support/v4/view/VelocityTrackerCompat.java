// Stand-in for the old support library's android.support.v4.view.VelocityTrackerCompat (not served
// by Maven Central), which SlidingUpPanelLayout 3.4.0 still calls: the members it calls.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
