/*
 * Groups three lookup enums that turn key strings into drawable ids. ESubSystemDetail covers line
 * badges keyed 'icon:' plus the line code, ESubSystem covers transport subsystems, and ESystem
 * covers travel systems. Each has a findIconByKey that scans its constants and returns 0 when no
 * key matches, so callers must treat 0 as no icon rather than as a resource id.
 */
package co.gov.lantera.models;

import co.gov.lantera.R;

public class ERouteStepsIcons {


    public enum ESubSystemDetail {

        A("icon:A", R.drawable.ic_line_a_white_24dp),
        B("icon:B", R.drawable.ic_line_b_white_24dp),
        K("icon:K", R.drawable.ic_line_k_white_24dp),
        L("icon:L", R.drawable.ic_line_l_white_24dp),
        J("icon:J", R.drawable.ic_line_j_white_24dp),
        H("icon:H", R.drawable.ic_line_h_white_24dp),
        M("icon:M", R.drawable.ic_line_m_white_24dp),
        P("icon:P", R.drawable.ic_line_p_white_24dp),
        O("icon:O", R.drawable.ic_line_o_white_24dp),
        /**
         * Bus lines and the tram use their line codes in the key, giving 'icon:1', 'icon:2' and
         * 'icon:T'.
         */
        BUS1("icon:1",  R.drawable.ic_line_1_bus_white_24dp),
        BUS2("icon:2",  R.drawable.ic_line_2_bus_white_24dp),
        TA("icon:T",  R.drawable.ic_line_t_a_white_24dp);



        private String key;
        private int icon;


        ESubSystemDetail(String key, int icon) {
            this.key = key;
            this.icon = icon;
        }

        /**
         * Scans every constant without stopping early. The keys are distinct, so the last match is
         * the only one. Matching is exact and case-sensitive: 'icon:A' gives the white line A
         * badge, while 'icon:a', a null key or any other text gives 0.
         */
        public static int findIconByKey(String key){
            int iconFound=0;

            for(ESubSystemDetail subSystem : ESubSystemDetail.values()){
                if(subSystem.key.equals(key)){
                    iconFound=subSystem.icon;
                }
            }

            return iconFound;

        }

    }


    public enum ESubSystem {

        TREN("tren", R.drawable.ic_metro_black_24dp),
        CABLE("cable", R.drawable.ic_cable_black_24dp),
        TRANVIA("tranvia", R.drawable.ic_tranvia_black_24dp),
        METROPLUS("metroplus", R.drawable.ic_metroplus_black_24dp),
        ALIMENTADORA("alimentadora", R.drawable.ic_alimentador_black_24dp),
        /**
         * INTEGRADA, URBANA and METROPOLITANA all share the generic bus icon, so the icon alone
         * cannot tell them apart.
         */
        INTEGRADA("integrada", R.drawable.ic_bus_black_24dp),
        URBANA("urbana", R.drawable.ic_bus_black_24dp),
        METROPOLITANA("metropolitana", R.drawable.ic_bus_black_24dp),
        ENCICLA("encicla", R.drawable.ic_encicla_black_24dp);


        private String key;
        private int icon;


        ESubSystem(String key, int icon) {
            this.key = key;
            this.icon = icon;
        }

        /**
         * Same scan as ESubSystemDetail: 'cable' returns ic_cable_black_24dp, while 'Cable' or
         * null returns 0.
         */
        public static int findIconByKey(String key){
            int iconFound=0;

            for(ESubSystem subSystem : ESubSystem.values()){
                if(subSystem.key.equals(key)){
                    iconFound=subSystem.icon;
                }
            }

            return iconFound;

        }

    }


    public enum ESystem{

        PEATONAL("peatonal", R.drawable.ic_walk_black_24dp),
        METRO("metro", R.drawable.ic_sistema_metro_black_24dp),
        /**
         * SITVA and TPC share one bus icon, and ENCICLA and BICICLETA share the Encicla icon.
         */
        SITVA("sitva", R.drawable.ic_bus_black_24dp),
        TPC("tpc", R.drawable.ic_bus_black_24dp),
        ENCICLA("encicla", R.drawable.ic_encicla_black_24dp),
        BICICLETA("bicicleta", R.drawable.ic_encicla_black_24dp),
        AUTO("auto", R.drawable.ic_cable_black_24dp),
        MOTO("moto", R.drawable.ic_cable_black_24dp);

        private String key;
        private int icon;


        ESystem(String key, int icon) {
            this.key = key;
            this.icon = icon;
        }

        /**
         * Only the eight keys listed here match. 'tren', for example, belongs to ESubSystem and
         * returns 0 here.
         */
        public static int findIconByKey(String key){
            int iconFound=0;

            for(ESystem system : ESystem.values()){
                if(system.key.equals(key)){
                    iconFound=system.icon;
                }
            }

            return iconFound;

        }



    }

}
