package co.gov.lantera.models;

import java.io.Serializable;
import java.util.Map;

/**
 * A feature of an ArcGIS REST query reply: its attributes by field name.
 */
public class CustomFeature implements Serializable {
    private Map<String, Object> attributes;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
