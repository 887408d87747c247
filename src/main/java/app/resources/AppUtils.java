/*
 * Gathers static helpers that each stand alone. They cover device checks (GPS, network, screen
 * diagonal, a maker-plus-SDK test), saving an ImageView's bitmap as a PNG under the cache
 * directory, column and height rules for a RecyclerView grid and a view, picking the most accurate
 * last known location, blocking touch, and converting dp to pixels. Only a few helpers lean on
 * each other: setStaggeredColumns asks isTablet which column caps apply, saveImageFromView hands
 * off to saveBitmap, and isSamsungLollipop uses isSdkVersionInRange. No fields exist, so nothing
 * is kept between calls; each method reads what it needs from the Context or views passed in.
 */
package app.resources;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AppUtils {

    /**
     * Resolves the attribute against the context's current theme and returns the raw data word. If
     * the attribute is missing from the theme, the result is whatever the fresh TypedValue holds,
     * so callers get no error signal.
     */
    public static int resolveThemeAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * A null LocationManager counts as GPS off rather than throwing.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Counts a network that is still connecting as connected, and a missing ConnectivityManager or
     * active network as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The context must be an Activity; any other context fails the cast, lands in the catch and
     * reports false. The size comes from pixels divided by dpi on each axis. Example: 1200x1920 px
     * at 240 dpi on both axes gives 5 by 8 inches, a diagonal of about 9.43, so true; 1080x1920 at
     * 440 dpi gives about 2.45 by 4.36, a diagonal near 5.0, so false.
     */
    public static boolean isTablet(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            float yInches = dm.heightPixels / dm.ydpi;
            float xInches = dm.widthPixels / dm.xdpi;
            double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
            return diagonalInches >= 6.5;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only for a maker string equal to "samsung" in any case, on SDK levels from LOLLIPOP
     * through LOLLIPOP_MR1 inclusive.
     */
    public static boolean isSamsungLollipop() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkVersionInRange(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private static boolean isSdkVersionInRange(int min, int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

    /**
     * Returns null when the drawable is not a BitmapDrawable (a vector or colour drawable, say) or
     * when saving fails.
     */
    public static Uri saveImageFromView(ImageView imageView, Context context, String folder, String declaredFileName) {
        Uri uri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();
            uri = saveBitmap(bmp, context, folder, declaredFileName);
        }
        return uri;
    }

    private static Uri saveBitmap(Bitmap bmp, Context context, String folder, String declaredFileName) {
        Uri bmpUri = null;
        try {
            // The cache File is joined to folder by plain string concatenation, so folder needs
            // its own leading separator: "/shared" gives a directory named shared inside the
            // cache, while "shared" would be glued onto the cache directory's own name.
            File file = new File(context.getCacheDir() + folder, declaredFileName);
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns true for an empty array, since no substring can fail the check.
     */
    public static boolean containsAll(String str, String[] substrings) {
        for (String substring : substrings)
            if (!str.contains(substring)) return false;
        return true;
    }

    public static void setStaggeredColumns(Context context, RecyclerView recyclerView, int currentItemCount, int maxColumnsPortrait, int maxColumnsLandscape, int maxColumnsTabletPortrait, int maxColumnsTabletLandscape) {
        // Zero items is treated as one so the grid never gets zero columns. The column count is
        // the smaller of the item count and the cap for this device class and orientation: 3 items
        // with a phone-portrait cap of 2 gives 2 columns, and 1 item gives 1.
        currentItemCount = currentItemCount == 0 ? 1 : currentItemCount;
        if (!isTablet(context)) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(currentItemCount <= maxColumnsPortrait ? currentItemCount : maxColumnsPortrait, StaggeredGridLayoutManager.VERTICAL));
            } else {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(currentItemCount <= maxColumnsLandscape ? currentItemCount : maxColumnsLandscape, StaggeredGridLayoutManager.VERTICAL));
            }
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(currentItemCount <= maxColumnsTabletPortrait ? currentItemCount : maxColumnsTabletPortrait, StaggeredGridLayoutManager.VERTICAL));
            } else {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(currentItemCount <= maxColumnsTabletLandscape ? currentItemCount : maxColumnsTabletLandscape, StaggeredGridLayoutManager.VERTICAL));
            }
        }
    }

    /**
     * The container must already be laid out, since its height is read directly. Margins shrink on
     * narrow screens by integer division: at 720 px wide, 50 becomes 10; at 1080 px, 50 becomes
     * 25; above 1280 px it stays 50. The height is the container height minus the action bar
     * height, divided by the factor for the current orientation: (1800 − 168) / 4 = 408.
     */
    public static void setViewHeightAndMargins(Context context, View globalContainer, View target, int factorPortrait, int factorLandscape, int margins) {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        if (context.getResources().getDisplayMetrics().widthPixels <= 768) {
            margins /= 5;
        } else if (context.getResources().getDisplayMetrics().widthPixels <= 1280) {
            margins /= 2;
        }
        RelativeLayout.LayoutParams layoutParams;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (globalContainer.getHeight() - actionBarHeight) / factorPortrait);
            target.setLayoutParams(layoutParams);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (globalContainer.getHeight() - actionBarHeight) / factorLandscape);
            target.setLayoutParams(layoutParams);
        }
        // The margins go onto the same params object that was just handed to the target, and
        // requestLayout then makes the new size and margins take effect.
        layoutParams.setMargins(margins, margins, margins, margins);
        target.requestLayout();
    }

    /**
     * Only enabled providers are queried. Among those that return a fix, the one with the smallest
     * accuracy radius wins. The result is null when no provider has a fix, when none is enabled,
     * or when neither fine nor coarse location permission is granted.
     */
    public static Location getLastKnownLocation(Context c) {
        LocationManager lm = (LocationManager) c.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        @SuppressLint("MissingPermission") List<String> providers = lm.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    // Enables (true) or blocks (false) touch input on the activity's window.
    public static void setTouchEnabled(final Activity activity, boolean enabled) {
        // A null activity fails fast here instead of inside the posted Runnable. Enabling is
        // posted through runOnUiThread, while disabling sets the flag on the caller's thread.
        if (activity == null) throw new NullPointerException("Activity can not be null");
        if (enabled)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        else activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Scales by the display density: 16 dp at density 2.0 gives 32 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }
}
