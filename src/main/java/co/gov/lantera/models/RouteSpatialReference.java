/*
 * Holds the two integer spatial reference ids, wkid and latestWkid, which default to 0 when unset.
 */
package co.gov.lantera.models;

public class RouteSpatialReference {
    private int latestWkid;
    private int wkid;

    public int getLatestWkid() {
        return latestWkid;
    }

    public int getWkid() {
        return wkid;
    }

    public void setLatestWkid(int latestWkid) {
        this.latestWkid = latestWkid;
    }

    public void setWkid(int wkid) {
        this.wkid = wkid;
    }
}
