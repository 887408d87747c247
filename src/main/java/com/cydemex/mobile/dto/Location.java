/*
 * Records a user's location within an app as a serializable bean, holding Long ids for the app and
 * the user and boxed coordinates.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Localización
 * Localización del usuario
 * Usuario y aplicación
 */
public class Location implements Serializable {

    private Long id;
    private Long app;
    private Long user;
    /**
     * Boxed Double, so an unset coordinate reads null. No range check is made on latitude or
     * longitude.
     */
    private Double latitude;
    private Double longitude;

    public final Long getApp() {
        return app;
    }

    public final Long getId() {
        return id;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final Long getUser() {
        return user;
    }


    public final void setApp(Long app) {
        this.app = app;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores any Double, including null, NaN or values outside the usual coordinate range.
     */
    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setUser(Long user) {
        this.user = user;
    }

}
