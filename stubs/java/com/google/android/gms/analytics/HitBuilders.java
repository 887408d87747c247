// Stand-in for Google Analytics' com.google.android.gms.analytics.HitBuilders (not served by Maven
// Central): builds a hit as a map of its parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // Google Analytics keys the hit type as &t, not hitType.
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
