/*
 * Holds one parsed ArcGIS query reply: its feature list and its spatial reference as a raw map.
 * The ArcGisStationQueries calls name ArcGisResponse.class as the type of their replies.
 */
package co.gov.lantera.models;

import java.util.List;
import java.util.Map;

public class ArcGisResponse {
  private List<CustomFeature> features;
  private Map<String, Object> spatialReference;

  public List<CustomFeature> getFeatures() {
    return features;
  }

  public Map<String, Object> getSpatialReference() {
    return spatialReference;
  }

  public void setFeatures(List<CustomFeature> features) {
    this.features = features;
  }

  public void setSpatialReference(Map<String, Object> spatialReference) {
    this.spatialReference = spatialReference;
  }
}
