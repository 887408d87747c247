/*
 * Collects shared constants: field names of train-stop and footprint-station records, station and
 * line abbreviations, small integers, numeric ids and the Cívica date pattern.
 */
package co.gov.lantera.models;

public class MainConstants {

    /**
     * Inner classes that are not static may still declare compile-time constant fields, so these
     * are read as MainConstants.TrainStopRef.X without any instance.
     */
    public class TrainStopRef {
        public static final String X = "X";
        public static final String Y = "Y";
        public static final String DIRECTION = "SENTIDO";
    }

    public class PawStation {
        public static final String NAME = "NOMBRE";
        public static final String LINE = "LINEA";
        /**
         * Same text as EFeaturesAttributes.COD_ESTACION and as the where clause in
         * ArcGisStationQueries.getStationPictures.
         */
        public static final String STATION_CODE = "COD_ESTACION";
    }

    /**
     * The single outFields value requested by ArcGisStationQueries.getStationPictures, so those
     * replies carry only this attribute.
     */
    public static final String URL = "URL";


    // Stations Abr
    public static final String NIQ = "NIQ";
    public static final String SAA = "SAA";
    public static final String SAB = "SAB";
    public static final String JAV = "JAV";
    public static final String STA = "STA";

    // Line Abr

    public static final String A = "A";
    public static final String B = "B";

    // Integer number
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;


    //Type Card Wirch Recharge
    public static final long RECHARGE_CIVICA = 15410;

    //Civica Date format
    public static final String CIVICA_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final long BENEFITS_CIVICA = 19728;
    public static final long TYPES_CARD = 19727;
    public static final long USER_REGULATION = 19726;
    public static final long PROCESS_CIVICA = 19725;

    public static final long FACEBOOK = 12035;
    public static final long INSTAGRAM = 12036;
    public static final long TWITTER = 12037;
    public static final long YOUTUBE = 20377;

    public static final long IOMANAGEMENT = 20376;
}
