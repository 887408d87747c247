/*
 * Formats a value as the locale's currency with at most two fraction digits, e.g. 3.456 with
 * Locale.US gives "$3.46".
 */
package app.resources;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatCurrency(Locale locale, Object cost) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setMaximumFractionDigits(2);
        return format.format(cost);
    }
}
