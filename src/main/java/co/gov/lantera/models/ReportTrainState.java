/*
 * Holds one user's report about a train: the train id, the station and wagon it refers to, an
 * occupation value and the reporting user's id. It only stores values through plain getters and
 * setters. Nothing is validated, so unset numeric fields stay at 0 and unset strings stay null.
 */
package co.gov.lantera.models;

public class ReportTrainState {

    private String idTrain;
    private int occupation;
    private long idUser;
    private String station;
    private int wagon;

    public String getIdTrain() {
        return idTrain;
    }

    public long getIdUser() {
        return idUser;
    }

    public int getOccupation() {
        return occupation;
    }

    public String getStation() {
        return station;
    }

    public int getWagon() {
        return wagon;
    }

    public void setIdTrain(String idTrain) {
        this.idTrain = idTrain;
    }

    public void setIdUser(long idUser) {
        this.idUser = idUser;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setWagon(int wagon) {
        this.wagon = wagon;
    }
}
