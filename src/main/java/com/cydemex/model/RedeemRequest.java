package com.cydemex.model;

import java.io.Serializable;

/**
 * Body of a redeem call: who redeems which gift in which app.
 */
public class RedeemRequest implements Serializable {

    private Long user;
    private Long app;
    private String name;
    private String mail;
    private Gift gift;
    private String description;

    public final void setUser(Long user) {
        this.user = user;
    }

    public final void setApp(Long app) {
        this.app = app;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMail(String mail) {
        this.mail = mail;
    }

    public final void setGift(Gift gift) {
        this.gift = gift;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
