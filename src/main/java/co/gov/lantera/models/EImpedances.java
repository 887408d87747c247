/*
 * Four travel modes, each with the lowercase text returned by getValue(); WALK maps to 'peatonal'.
 */
package co.gov.lantera.models;

public enum EImpedances {

    SITVA("sitva"),
    BICI("bici"),
    TPC("tpc"),
    WALK("peatonal");

    private final String value;

    private EImpedances(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }


}
