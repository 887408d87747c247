/*
 * Maps five station object ids to their three-letter abbreviations.
 */
package co.gov.lantera.models;

public enum EStations {
    NIQUIA(26, "NIQ"),
    BELLO(25, "BEO"),
    MADERA(24, "MAD"),
    ACEVEDO(23, "ACE"),
    TRICENTENARIO(21, "TRI");

    private long objectId;
    private String stationAbr;

    EStations(long objectId, String stationAbr) {
        this.objectId = objectId;
        this.stationAbr = stationAbr;
    }

    /**
     * Returns the abbreviation for a listed id, e.g. 23 gives 'ACE'. Unlisted ids such as 22 give
     * null, which callers must check.
     */
    public static String getStationAbrBy(long objectId) {
        for (EStations station : EStations.values()) {
            if (station.objectId == objectId) {
                return station.stationAbr;
            }
        }

        return null;
    }
}
