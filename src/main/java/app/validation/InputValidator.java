package app.validation;

import android.util.Patterns;

/**
 * Sign-up input rules. A password, as password_suggestion tells the user, has at least eight
 * characters with at least one letter and one digit.
 */
public final class InputValidator {

    private InputValidator() {
    }

    public static boolean isValidMail(String mail) {
        return mail != null && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }
}
