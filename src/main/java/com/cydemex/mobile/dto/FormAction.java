/*
 * Describes one button-like action of a form as a serializable bean, with two flags: one for
 * validating and one for sending to the server.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

public class FormAction implements Serializable {

    private Long id;
    private String name;
    private String code;
    private String icon;
    /**
     * Both flags default to false when not set.
     */
    private boolean validate;
    private boolean sentToServer;

    public final String getCode() {
        return code;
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

    /**
     * Returned as stored; this class does not act on either flag itself.
     */
    public final boolean isSentToServer() {
        return sentToServer;
    }

    public final boolean isValidate() {
        return validate;
    }

    public final void setCode(String code) {
        this.code = code;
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

    public final void setSentToServer(boolean sentToServer) {
        this.sentToServer = sentToServer;
    }

    public final void setValidate(boolean validate) {
        this.validate = validate;
    }

}
