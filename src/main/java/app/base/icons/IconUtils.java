package app.base.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import co.gov.lantera.R;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * Font Awesome icons by their fa_* name, drawn through Iconify.
 */
public final class IconUtils {

    static {
        Iconify.with(new FontAwesomeModule());
    }

    private IconUtils() {
    }

    /**
     * The icon in the theme's titleTextColor.
     */
    public static Drawable getIcon(Context context, String name) {
        return getIcon(context, name, R.attr.titleTextColor);
    }

    /**
     * The icon in the colour that the theme attribute attr holds.
     */
    public static Drawable getIcon(Context context, String name, int attr) {
        return getColoredIcon(context, name, getColor(context, attr));
    }

    public static Drawable getColoredIcon(Context context, String name, int color) {
        String key = name.toLowerCase().startsWith("fa_") ? name.toLowerCase() : "fa_" + name.toLowerCase();
        return new IconDrawable(context, FontAwesomeIcons.valueOf(key)).color(color).actionBarSize();
    }

    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
