/*
 * Checks that PolylineDecoder turns an encoded polyline string into its list of LatLng points, in
 * order.
 */
package common.geo.maps.polyline;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import org.junit.Test;

public class PolylineDecoderTest {

    @Test
    public void decodesSignedDeltasFromFiveBitChunks() {
        // LatLng equality compares exact coordinates, so the decoded values must match the
        // expected ones exactly, not just approximately.
        assertEquals(Arrays.asList(new LatLng(38.5, -120.2), new LatLng(40.7, -120.95), new LatLng(43.252, -126.453)),
                PolylineDecoder.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@"));
    }
}
