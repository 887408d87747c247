/*
 * Holds the two fields read from a communication's JSON payload: a screen key and an inner payload
 * string for that screen.
 */
package cydemex.com.communications.model;

public class CustomScreen {

    private String screen;

    private String payload;

    public String getPayload() {
        return payload;
    }

    public String getScreen() {
        return screen;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
