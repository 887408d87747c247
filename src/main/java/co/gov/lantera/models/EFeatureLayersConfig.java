/*
 * Lists the map's feature layers. Each constant pairs the string resource holding the layer URL
 * with the resource for its display name and a visibility flag.
 */
package co.gov.lantera.models;

import co.gov.lantera.R;

public enum EFeatureLayersConfig {
  LINES(R.string.lines_url_arcgis_map, R.string.lines,true),
  PAW_STATIONS(R.string.paw_print_stations_url_arcgis_map, R.string.footprint_stations, true),
  STATIONS(R.string.stations_url_arcgis_map, R.string.stations,true),
  CIVICA_LOCATIONS(R.string.civica_location_purchase_url_arcgis_map, R.string.civica_recharge_points, false),
  INTEGRATED_ROUTES(R.string.integrated_routes_url_arcgis_map, R.string.integrated_routes, false),
  STOPS_INTEGRATED_ROUTES(R.string.stops_integrated_routes_url_arcgis_map, R.string.stops_integrated_routes, false),
  PUBLIC_TRANSPORTATION_ROUTES(R.string.public_transport_routes_url_arcgis_map, R.string.public_transport_routes, false),
  STOPS_PUBLIC_TRANSPORTATION_ROUTES(R.string.stops_public_transport_routes_url_arcgis_map, R.string.stops_public_transport_routes, false),
  BIKE_ROUTES(R.string.bike_routes_url_arcgis_map, R.string.bike_routes, false),
  ENCICLA(R.string.encicla_url_arcgis_map, R.string.encicla, false);

  /**
   * An R.string id, not the URL itself, so the address has to be read from resources through a
   * Context.
   */
  private int featureLayer;
  /**
   * Also a resource id, for the display name, not the text.
   */
  private int name;
  private boolean visible;

  EFeatureLayersConfig(int featureLayer, int name,boolean visible) {
    this.featureLayer = featureLayer;
    this.name = name;
    this.visible = visible;
  }

  public int getFeatureLayer() {
    return featureLayer;
  }

  public int getName() {
    return name;
  }

  /**
   * True only for LINES, PAW_STATIONS and STATIONS; the other seven constants return false.
   */
  public boolean isVisible() {
    return visible;
  }
}
