/*
 * Base for station-screen tests. Its @Before signs in through the splash, loads the ArcGIS layer
 * URLs into ArcgisConfigStore, grants location, enables both providers and pins the stub server's
 * clock. Subclasses then use `at` to move the clock, fixAt to inject fixes through the shared
 * ShadowLocationManager, and refreshUntil or awaitNextTrainsAnswer to wait for the screens'
 * polling. The app and locations fields are set only in @Before, so helpers must not run before
 * it.
 */
package co.gov.lantera.views;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import co.gov.lantera.ServerTest;
import co.gov.lantera.network.MetroApiClient;
import co.gov.lantera.utils.ArcgisConfigStore;

/**
 * Signed in as the seed user (the Splash saves session and texts), with the ArcGIS layer URLs
 * loaded, location allowed and switched on, and the stub server's clock on a Monday.
 */
abstract class StationScreenTest extends ServerTest {

    protected Application app;
    /**
     * Used both to inject fixes and to inspect which GPS listeners a screen holds.
     */
    protected ShadowLocationManager locations;

    @Before
    public void signInWithLocation() throws Exception {
        app = RuntimeEnvironment.getApplication();
        signInThroughSplash("usuario@metro.example", "Usuario2024");
        // One-element flag written by the callback. Waiting on it ensures screens opened later
        // find the layer URLs already saved.
        boolean[] loaded = {false};
        new MetroApiClient().getArcgisMobileConfig(app, args -> {
            ArcgisConfigStore.getInstance().saveConfigurations((Map) args[0]);
            loaded[0] = true;
        }, null);
        waitUntil(() -> loaded[0]);
        // Permissions and providers are set before any screen starts, so screens can request
        // updates at once.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(GPS_PROVIDER, true);
        locations.setProviderEnabled(NETWORK_PROVIDER, true);
        // Default clock for every test; tests override it with `at`.
        at(8, 0, 45);
    }

    /** Bogotá time on 2025-03-10. */
    protected void at(int hour, int minute, int second) {
        ZoneId bogota = ZoneId.of("America/Bogota");
        // A fixed clock makes every server-side time calculation repeat exactly; the zone serves
        // both the instant and the clock.
        server.setClock(Clock.fixed(ZonedDateTime.of(2025, 3, 10, hour, minute, second, 0, bogota).toInstant(), bogota));
    }

    /** A GPS fix 10 m accurate. */
    protected void fixAt(double latitude, double longitude) {
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        // Stamps the fix with the current wall-clock time.
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
    }

    /**
     * Waits until a next-trains request sent now has been answered, and with it those the screens
     * sent before (the stub server answers one at a time).
     */
    protected void awaitNextTrainsAnswer() throws InterruptedException {
        boolean[] answered = {false};
        // Success and failure callbacks both set the flag, so the wait ends even when the request
        // fails.
        new MetroApiClient().getNextTrains(app, "SAA", args -> answered[0] = true, args -> answered[0] = true);
        waitUntil(() -> answered[0]);
    }

    /** Lets the screens' 5 s refreshes run until the condition holds. */
    protected static void refreshUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(() -> {
            // Each check advances Robolectric's main looper by 500 ms, so ten checks cover one 5 s
            // refresh.
            idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }
}
