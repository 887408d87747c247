/*
 * Tests strings for blankness using a fixed set of five ASCII whitespace characters.
 */
package app.util.text;

/** Utils for working with whitespace chars. */
public final class WhitespaceUtils {
    public static boolean isBlank(String s) {
        if (s == null || s.length() == 0) return true;
        for (int i = 0, length = s.length(); i < length; i++) {
            // The index advances one char at a time. At a surrogate pair, the first read gets the
            // full code point, and the next index gets the low surrogate.
            int c = s.codePointAt(i);
            if (!isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only space, tab, newline, form feed and carriage return count. A vertical tab or a
     * non-breaking space makes isBlank return false.
     */
    public static boolean isWhitespace(int c) {
        return c == ' '
                || c == '\t'
                || c == '\n'
                || c == '\f'
                || c == '\r';
    }
}
