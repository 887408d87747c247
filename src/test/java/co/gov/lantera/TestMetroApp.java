/*
 * Clears Picasso's static singleton field by reflection, then runs MetroApp's own start.
 */
package co.gov.lantera;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * MetroApp as each test starts it. Robolectric keeps static fields from one test to the next,
 * while Picasso takes its singleton once per process, so the one that the previous test's
 * MetroApp set is dropped before MetroApp sets its own. It is not shut down: that would
 * unregister its receiver from the previous test's context, which Robolectric has already reset.
 */
public class TestMetroApp extends MetroApp {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // Picasso refuses a second singleton instance, so the field is emptied before
            // super.onCreate sets it.
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field is not found, the app start fails at once.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
