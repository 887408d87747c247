/*
 * Checks InputValidator's mail and password rules on one valid value and several invalid ones
 * each, including null.
 */
package app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Test
    public void mailNeedsAUserAndADomain() {
        assertTrue(InputValidator.isValidMail("ana.usuaria@metro.example"));
        // A mail with no domain after the at sign is rejected, and so is one with a space inside
        // the user part.
        assertFalse(InputValidator.isValidMail("ana.usuaria@"));
        assertFalse(InputValidator.isValidMail("ana usuaria@metro.example"));
        assertFalse(InputValidator.isValidMail(null));
    }

    @Test
    public void passwordNeedsEightCharactersWithALetterAndADigit() {
        assertTrue(InputValidator.isValidPassword("Metro2024"));
        // Seven characters fall short of eight, ten letters lack a digit, and eight digits lack a
        // letter.
        assertFalse(InputValidator.isValidPassword("Metro24"));
        assertFalse(InputValidator.isValidPassword("MetroMetro"));
        assertFalse(InputValidator.isValidPassword("20242024"));
        assertFalse(InputValidator.isValidPassword(null));
    }
}
