/*
 * Describes one choice a user can pick from a communication, as a serializable bean. It stores
 * display name, code, icon, payload and data texts, and a home flag. The owning communication and
 * the user are held as Long ids, not as objects.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Acción para ejecutar desde una comunicación
 * El usuario puede seleccionar una opción.
 * Ej.:
 * - Cancelar una cita
 * - Enviarme más información
 * - etc...
 * Depende de la comunicación
 */
public class CommunicationAction implements Serializable {

    private Long id;
    /**
     * Only a Long key, so nothing here checks that it points to an existing communication or
     * matches any Communication's actions list.
     */
    private Long comunication;
    private Long user;
    private String name;
    private String code;
    private String payload;
    private String data;
    private String icon;
    /**
     * Defaults to false and is read through isHome.
     */
    private boolean home;

    public final String getCode() {
        return code;
    }

    public final Long getComunication() {
        return comunication;
    }

    /**
     * Returned exactly as stored; the data and payload strings are not parsed here.
     */
    public final String getData() {

        return data;
    }

    public final String getIcon() {
        return icon;
    }

    public final Long getId() {

        return id;
    }

    public final String getName() {

        return name;
    }

    public final String getPayload() {

        return payload;
    }

    public final Long getUser() {

        return user;
    }

    public boolean isHome() {
        return home;
    }


    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the field's spelling comunication, so bean-style property names derived from it use
     * that spelling too.
     */
    public final void setComunication(Long comunication) {
        this.comunication = comunication;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setUser(Long user) {
        this.user = user;
    }



}
