/*
 * Represents a message sent to the mobile app as a serializable bean. It has text fields, a type
 * code, a date, read flags, and two lists: the actions that can be run from it and the channels it
 * belongs to. Equality is by id with a constant hash. getSearchString joins the three text fields
 * into one string for matching.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Comunicación
 * Solicitudes que el sistema hace a la aplicación móvil
 */
public class Communication implements Serializable {

    private Long id;
    private Long app;
    private Long user;
    private String title;
    private String subtitle;
    private String description;
    private String payload;
    private String icon;
    private int type;
    private boolean geo;
    /**
     * The getter hands back this same Date object, so changing it through the getter changes the
     * date held here.
     */
    private Date date;
    private boolean readOnly;
    private boolean readed;

    /**
     * Set to an empty list by the constructor, whereas channels gets its empty list from the field
     * initializer. Both therefore start empty and non-null unless a setter replaces them.
     */
    private List<CommunicationAction> actions;
    private List<Channel> channels = new ArrayList<Channel>();

    /**
     * The argument must be a Communication. It equals itself; otherwise the result is true only
     * when this id is non-null and equals the other's id.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument passes the cast and yields false. A non-null argument of any other type
        // throws ClassCastException at this line.
        Communication c = (Communication) o;

        return this == o || getId()!=null && getId().equals(c.getId());
    }

    @Override
    public int hashCode() {
        // Constant, so equal ids always hash alike even if an id is set after the object went into
        // a hashed collection.
        return 1;
    }

    public Communication(){
        actions = new ArrayList<>();
    }

    /**
     * Returns the list held by this object, not a copy, so adding to it changes this
     * communication's actions directly.
     */
    public final List<CommunicationAction> getActions() {
        return actions;
    }

    public final Long getApp() {
        return app;
    }

    public final List<Channel> getChannels() {
        return channels;
    }

    public final Date getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    public final Long getId() {
        return id;
    }

    public final String getPayload() {
        return payload;
    }

    public String getSearchString(){
        // Null parts become the text "null": title "A", subtitle null and description "B" give "A
        // null B". The separating spaces are always added, even around empty parts.
        return getTitle() + " " + getSubtitle() + " " + getDescription();
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final Long getUser() {
        return user;
    }

    public boolean isGeo() {
        return geo;
    }

    public final boolean isReadOnly() {
        return readOnly;
    }

    public final boolean isReaded() {
        return readed;
    }


    public final void setActions(List<CommunicationAction> actions) {
        this.actions = actions;
    }

    public final void setApp(Long app) {
        this.app = app;
    }

    /**
     * Replaces the list reference outright; a null argument is stored, and later getChannels
     * callers then receive null.
     */
    public final void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public void setGeo(boolean geo) {
        this.geo = geo;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public final void setReaded(boolean readed) {
        this.readed = readed;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUser(Long user) {
        this.user = user;
    }
}
