/*
 * Holds a next-trains reply for one station: the line, its colour and one StationPlatform each for
 * platforms A and B. MetroApiClient.getNextTrains names this type for its response.
 */
package co.gov.lantera.models;

public class NextTrainsResponse {
  private String line;
  private String lineColor;
  private StationPlatform platformA;
  private StationPlatform platformB;

  public NextTrainsResponse() {
  }

  public String getLine() {
    return this.line;
  }

  public String getLineColor() {
    return this.lineColor;
  }

  public StationPlatform getPlatformA() {
    return this.platformA;
  }

  public StationPlatform getPlatformB() {
    return this.platformB;
  }

  public void setLine(String line) {
    this.line = line;
  }

  public void setLineColor(String lineColor) {
    this.lineColor = lineColor;
  }

  public void setPlatformA(StationPlatform platformA) {
    this.platformA = platformA;
  }

  public void setPlatformB(StationPlatform platformB) {
    this.platformB = platformB;
  }
}
