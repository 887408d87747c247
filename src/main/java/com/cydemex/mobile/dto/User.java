/*
 * Describes an app user as a serializable bean, with an id, a sign-in type, the app id, mail,
 * password, token, avatar, name, a registered flag and a referral id. Each value is stored and
 * returned as given, with no checks or conversion.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Representa al usuario
 */
public class User implements Serializable {

    /**
     * Only two sign-in kinds exist; the type field is null until setType is called.
     */
    public enum TYPE {
        AUTO,
        MANUAL
    }

    private Long id;
    private TYPE type;
    private Long app;
    private String mail;
    /**
     * Stored and returned exactly as given; this class does not transform it.
     */
    private String password;
    private String token;
    private String avatar;
    private String name;
    /**
     * Defaults to false until setRegistered(true) is called.
     */
    private boolean registered;
    /**
     * Boxed Long, so no referral reads as null.
     */
    private Long referal;

    /**
     * The empty constructor leaves every field at its Java default.
     */
    public User(){

    }

    public final Long getApp() {
        return app;
    }

    public String getAvatar() {
        return avatar;
    }

    public final Long getId() {
        return id;
    }

    public final String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public final String getPassword() {
        return password;
    }

    public Long getReferal() { return referal; }

    public final String getToken() {
        return token;
    }

    public final TYPE getType() {
        return type;
    }

    public final boolean isRegistered() {
        return registered;
    }
   
    public final void setApp(Long app) {
        this.app = app;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public void setReferal(Long referal) {
        this.referal = referal;
    }

    public final void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setType(TYPE type) {
        this.type = type;
    }   
}
