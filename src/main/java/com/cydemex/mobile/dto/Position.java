/*
 * Holds a latitude, a longitud and a free text data field, as a serializable bean.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

public class Position  implements Serializable{
    private Double latitude;
    /**
     * Named longitud, while Location uses longitude, so the two classes do not share that property
     * name.
     */
    private Double longitud;
    private String data;

    public String getData() {
        return data;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitud() {
        return longitud;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }


}
