/*
 * Carries the two end points of a route lookup, plus an optional travel mode, as plain mutable
 * fields with no checks.
 */
package co.gov.lantera.models;

public class RouteArcgisRequest {

    private ArcgisLocation source;
    private ArcgisLocation target;
    private String travelMode;

    /**
     * Sets only the two locations; travelMode stays null until setTravelMode is called, and either
     * location may be null because nothing is checked here.
     */
    public RouteArcgisRequest(ArcgisLocation source, ArcgisLocation target) {
        this.source = source;
        this.target = target;
    }

    public ArcgisLocation getSource() {
        return source;
    }

    public ArcgisLocation getTarget() {
        return target;
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setSource(ArcgisLocation source) {
        this.source = source;
    }

    public void setTarget(ArcgisLocation target) {
        this.target = target;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }
}
