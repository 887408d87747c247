/*
 * Decides whether a string is a numeric literal by scanning its characters once. It accepts an
 * optional leading minus, then either a hex form "0x" followed by hex digits, or a decimal form
 * with at most one point and an exponent. The decimal form allows a sign only directly after the
 * exponent letter. Its final character is checked separately, which allows a type suffix such as
 * L, f or d.
 */
package app.util.number;

import org.apache.commons.lang3.StringUtils;

public class NumberChecker {
    private static final Long LONGONE = new Long(1L);
    private static final Long LONGZERO = new Long(0L);
    private static final Long LONGNEG = new Long(-1L);

    private static final Integer INTONE = new Integer(1);
    private static final Integer INTZERO = new Integer(0);
    private static final Integer INTNEG = new Integer(-1);
    private static final Short SHORTONE = new Short((short) 1);
    private static final Short SHORTZERO = new Short((short) 0);
    private static final Short SHORTNEG = new Short((short) -1);
    private static final Double DOUBLEONE = new Double(1.0d);
    private static final Double DOUBLEZERO = new Double(0.0d);
    private static final Double DOUBLENEG = new Double(-1.0d);
    private static final Float FLOATONE = new Float(1.0f);

    private static final Float FLOATZERO = new Float(0.0f);
    private static final Float FLOATNEG = new Float(-1.0f);

    /**
     * Checks whether the string is a valid number literal: hex (0x...), decimal,
     * with an optional exponent and an optional type suffix.
     */
    public static boolean isNumeric(String str) {
        // A null or empty string is rejected before chars[0] is read.
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        char[] chars = str.toCharArray();
        int sz = chars.length;
        int i = 0;
        // The leading minus is skipped by starting the scan at index 1. A lone "-" then falls
        // through both branches and ends as false at the final return.
        if (chars[0] == '-') {
            i = 1;
        }
        // Only a lowercase x is taken as the hex prefix. For example, "-0x1F" returns true, "0x"
        // returns false, and "0X1F" goes on to the decimal path, where X fails.
        if (sz > i + 1 && chars[i] == '0' && chars[i + 1] == 'x') {
            int j = i + 2;
            if (j == sz) {
                return false;

            }
            while (j < chars.length) {
                if ((chars[j] < '0' || chars[j] > '9') && (chars[j] < 'a' || chars[j] > 'f') && (chars[j] < 'A' || chars[j] > 'F')) {

                    return false;

                }
                j++;
            }
            return true;
        }
        // Shrinking sz keeps the main loop off the last character, which the checks after the loop
        // judge on their own.
        sz--;
        int j = i;
        boolean hasExp = false;
        boolean hasDecPoint = false;
        boolean allowSigns = false;
        boolean foundDigit = false;
        // The last char is checked separately below, unless a sign still waits for a digit.
        while (j < sz || j < sz + 1 && allowSigns && !foundDigit) {
            if (chars[j] >= '0' && chars[j] <= '9') {
                foundDigit = true;
                allowSigns = false;

            } else if (chars[j] == '.') {
                if (hasDecPoint || hasExp) {
                    return false;
                }
                hasDecPoint = true;
            } else if (chars[j] == 'e' || chars[j] == 'E') {
                if (hasExp) {
                    return false;
                }
                if (!foundDigit) {

                    return false; }
                hasExp = true;
                allowSigns = true;
            }
            else { if (chars[j] != '+' && chars[j] != '-') { return false ;}
                if (!allowSigns) { return false ;}
                allowSigns = false;
                // Clearing foundDigit forces at least one digit after the sign, so "1e+" fails at
                // the final return.
                foundDigit = false;
            }
            j++;
        }
        // Trace for "10L": the loop reads "1" and "0", then this check sees L with digits found
        // and no point or exponent, so the result is true. "1.0L" fails because of the point.
        if (j < chars.length) {
            if (chars[j] >= '0' && chars[j] <= '9') {
                return true;

            }
            if (chars[j] == 'e' || chars[j] == 'E') {
                return false;
            }
            // A trailing point is valid only after digits and only once. "5." returns true, and
            // "1.2." returns false.
            if (chars[j] == '.') {
                if (hasDecPoint || hasExp) {
                    return false;
                }

                return foundDigit;
            }
            // The float and double suffixes need a digit and no pending exponent sign. For
            // example, "1.5f" and "2e3d" are true.
            if (!allowSigns && (chars[j] == 'd' || chars[j] == 'D' || chars[j] == 'f' || chars[j] == 'F')) {
                return foundDigit;
            }
            if (chars[j] == 'l' || chars[j] == 'L') {
                return (foundDigit && !hasExp && !hasDecPoint);
            }
            return false;
        }
    // This line is reached only when the scan has passed the end of the string, as with a lone
    // "-". The string must then end on a digit and not on a dangling sign.
    return (!allowSigns && foundDigit ); } }
