/*
 * Describes one station: its name, station code, line, interlock and the two platform values, all
 * kept as strings. It adds no logic beyond accessors. toString yields only the station name.
 */
package co.gov.lantera.models;

public class Station {
  private String interlock;
  private String line;
  private String platformA;
  private String platformB;
  private String station;
  private String stationCode;

  public String getInterlock() {
    return interlock;
  }

  public String getLine() {
    return line;
  }

  public String getPlatformA() {
    return platformA;
  }

  public String getPlatformB() {
    return platformB;
  }

  public String getStation() {
    return station;
  }

  public String getStationCode() {
    return stationCode;
  }

  public void setInterlock(String interlock) {
    this.interlock = interlock;
  }

  public void setLine(String line) {
    this.line = line;
  }

  public void setPlatformA(String platformA) {
    this.platformA = platformA;
  }

  public void setPlatformB(String platformB) {
    this.platformB = platformB;
  }

  public void setStation(String station) {
    this.station = station;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  /**
   * Returns just the station field, so any list or text that renders a Station shows its name
   * alone, and this returns null when the name was never set.
   */
  @Override
  public String toString() {
    return station;
  }
}
