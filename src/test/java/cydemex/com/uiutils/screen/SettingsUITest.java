/*
 * Robolectric tests of the SettingsUI activity: each calls config(), builds the activity, drives
 * its location switch or back button, and checks the outcome through shadows, namely the requested
 * permission, the latest toast and the next started activity.
 */
package cydemex.com.uiutils.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import co.gov.lantera.MainActivity;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class SettingsUITest extends ServerTest {

    @Test
    public void locationSwitchAsksForThePermissionAndOffOpensAppDetails() throws Exception {
        config();
        // setup() runs create, start and resume, so the switch already shows its resumed state.
        SettingsUI settings = Robolectric.buildActivity(SettingsUI.class).setup().get();
        assertEquals(text("preferences"), settings.getTitle().toString());
        assertEquals(text("location_services"), ((TextView) settings.findViewById(R.id.swLocation)).getText().toString());
        Switch location = settings.findViewById(R.id.swLocation);
        // Robolectric grants no runtime permission until told to, so the switch starts off.
        assertFalse(location.isChecked());

        location.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric never answers a permission request, so the test grants the permission in the
        // shadow first, for later permission checks, and then delivers the result itself.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        settings.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(text("location_activated_services"), ShadowToast.getTextOfLatestToast());

        // With the switch now on, a click is expected to open this app's system settings page,
        // addressed as package:<name>, with a toast.
        location.performClick();
        Intent details = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + settings.getPackageName(), details.getData().toString());
        assertEquals(text("select_permissions_option"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedPermissionLeavesTheSwitchOffOnResumeWithoutOpeningAppDetails() throws Exception {
        config();
        ActivityController<SettingsUI> controller = Robolectric.buildActivity(SettingsUI.class).setup();
        Switch location = controller.get().findViewById(R.id.swLocation);
        location.performClick();
        // Drops what the click started, so the null check below sees only what pause and resume
        // start.
        shadowOf(controller.get().getApplication()).clearNextStartedActivities();
        // The permission stays denied across pause and resume, so the switch must stay off.
        controller.pause().resume();
        assertFalse(location.isChecked());
        assertNull(shadowOf(controller.get().getApplication()).getNextStartedActivity());
    }

    @Test
    public void backReturnsToTheMainScreenThatOpenedIt() throws Exception {
        config();
        SettingsUI settings = Robolectric.buildActivity(SettingsUI.class).setup().get();
        // getCallingActivity now reports MainActivity, and back must then finish without starting
        // a new activity.
        shadowOf(settings).setCallingActivity(new ComponentName(settings, MainActivity.class));
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
