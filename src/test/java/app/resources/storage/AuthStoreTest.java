/*
 * Checks that AuthStore keeps values beyond the instance that wrote them.
 */
package app.resources.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthStoreTest {

    @Test
    public void aValuePutIsReadByAnotherStoreAndAMissingKeyIsNull() {
        // Each step uses a new AuthStore on the same application, so the final read passes only if
        // the value is kept in storage and not in the object. Before any put, the key reads as
        // null.
        assertNull(new AuthStore(RuntimeEnvironment.getApplication()).get("Authorization"));
        new AuthStore(RuntimeEnvironment.getApplication()).put("Authorization", "token-1");
        assertEquals("token-1", new AuthStore(RuntimeEnvironment.getApplication()).get("Authorization"));
    }
}
