/*
 * Holds the parts of a route answer: extent, feature list, fee and manifest maps, a card profile,
 * a time/distance summary and a spatial reference. Each part is kept exactly as it was set.
 * Getters return the same list and map references, with no copying, so a caller that changes them
 * changes this object's state.
 */
package co.gov.lantera.models;

import java.util.List;
import java.util.Map;

public class RouteArcgisResponse {
    private RouteExtent extent;
    /**
     * Each RouteFeature keeps loosely typed attributes and geometry, so readers must cast what
     * they take out.
     */
    private List<RouteFeature> features;
    private Map<String, String> fee;
    /**
     * Kept as a list of string-to-string maps, one map per entry, with no fixed keys defined here.
     */
    private List<Map<String, String>> manifest;
    private RouteCivicaProgile profile;
    private RouteTimeDistance route;
    private RouteSpatialReference spatialReference;

    public RouteExtent getExtent() {
        return extent;
    }

    public List<RouteFeature> getFeatures() {
        return features;
    }

    public Map<String, String> getFee() {
        return fee;
    }

    public List<Map<String, String>> getManifest() {
        return manifest;
    }

    public RouteCivicaProgile getProfile() {
        return profile;
    }

    public RouteTimeDistance getRoute() {
        return route;
    }

    public RouteSpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void setExtent(RouteExtent extent) {
        this.extent = extent;
    }

    public void setFeatures(List<RouteFeature> features) {
        this.features = features;
    }

    public void setFee(Map<String, String> fee) {
        this.fee = fee;
    }

    public void setManifest(List<Map<String, String>> manifest) {
        this.manifest = manifest;
    }

    public void setProfile(RouteCivicaProgile profile) {
        this.profile = profile;
    }

    public void setRoute(RouteTimeDistance route) {
        this.route = route;
    }

    public void setSpatialReference(RouteSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }
}
