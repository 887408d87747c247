/*
 * Checks JsonUtils in both directions: a null input comes back as null, and a User serialized to
 * JSON and parsed again keeps its mail, type and app id. It also checks that a bare JSON string
 * parses to a plain String.
 */
package common.data.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydemex.mobile.dto.User;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void nullStaysNullAndAUserMakesTheRoundTrip() throws Exception {
        assertNull(JsonUtils.fromJson(null, User.class));
        User user = new User();
        user.setMail("ana@metro.example");
        user.setType(User.TYPE.AUTO);
        user.setApp(23L);
        // The round trip goes through toJson and fromJson together, so a field lost by either side
        // fails the test.
        User back = JsonUtils.fromJson(JsonUtils.toJson(user), User.class);
        assertEquals("ana@metro.example", back.getMail());
        assertEquals(User.TYPE.AUTO, back.getType());
        assertEquals(Long.valueOf(23L), back.getApp());
        // the login answer is a bare JSON string: the token
        assertEquals("abc123", JsonUtils.fromJson("\"abc123\"", String.class));
    }
}
