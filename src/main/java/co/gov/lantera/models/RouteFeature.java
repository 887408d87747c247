/*
 * Wraps one route feature as a raw attribute map plus an untyped geometry object. Callers must
 * know the keys and cast the values themselves.
 */
package co.gov.lantera.models;

import java.util.Map;

public class RouteFeature {
    private Map<String, Object> attributes;
    private Object geometry;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Object getGeometry() {
        return geometry;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setGeometry(Object geometry) {
        this.geometry = geometry;
    }
}
