/*
 * Names the attribute keys of ArcGIS feature records with exact spelling and case, and offers a
 * membership test over them.
 */
package co.gov.lantera.models;

public enum EFeaturesAttributes {

    COD_ESTACION("COD_ESTACION"),
    COD_LINEA("COD_LINEA"),
    COD_ORIENTACION("COD_ORIENTACION"),
    ID("ID"),
    NOM_COMPUESTO("NOM_COMPUESTO"),
    OBJECTID("OBJECTID"),
    TIPO("TIPO"),
    OVERRIDE("Override"),
    RULE_ID ("RuleID"),
    X_WGS84("X_WGS84"),
    Y_WGS84("Y_WGS84"),
    FID("FID"),
    RED("RED"),
    SHAPE_AREA("Shape__Area"),
    SHAPE_LENGTH("Shape__Length"),
    SHAPE_LENG("Shape_Leng"),
    CODE_LINEA("code_linea"),
    OBJECT_ID("objectid"),
    CODE_ESTACION("code_estacion"),
    COD_ESTACION_MIN("cod_estacion"),
    ESTACION("estacion"),
    ORDEN("orden"),
    SENTIDO("sentido"),
    TIPO_MIN("tipo"),
    OID("OID"),

    UUID("uuid");


    private String name;

    EFeaturesAttributes(String name) {
        this.name = name;
    }


    /**
     * Compares names exactly and case-sensitively: 'OBJECTID' and 'objectid' both return true
     * because both are listed, but 'ObjectId' returns false. A null key returns false, since
     * equals(null) is false.
     */
    public static boolean existKey(String keyName){

        for(EFeaturesAttributes featureAttr : EFeaturesAttributes.values()){
            if(featureAttr.name.equals(keyName)){
               return true;
            }
        }

        return false;
    }
}
