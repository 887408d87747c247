/*
 * Holds one train's arrival and departure times as strings, its destination, id, a stop flag and
 * an occupation array. Getters and setters only.
 */
package co.gov.lantera.models;

public class Train {

    private String destino;
    private String eta;
    private String etd;
    private String id;
    /**
     * The setter stores the caller's array and the getter hands the same array back. Writing to it
     * from either side changes this Train's data.
     */
    private int[] occupation;
    /**
     * Read through isParada, which follows the boolean getter naming rule rather than getParada.
     */
    private boolean parada;

    public String getDestino() {
        return destino;
    }

    public String getEta() {
        return eta;
    }

    public String getEtd() {
        return etd;
    }

    public String getId() {
        return id;
    }

    public int[] getOccupation() {
        return occupation;
    }

    public boolean isParada() {
        return parada;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setEtd(String etd) {
        this.etd = etd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOccupation(int[] occupation) {
        this.occupation = occupation;
    }

    public void setParada(boolean parada) {
        this.parada = parada;
    }
}
