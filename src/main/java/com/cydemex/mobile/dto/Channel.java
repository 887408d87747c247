/*
 * Describes a channel as a serializable bean whose identity is its id. Two channels with the same
 * id are equal whatever their other fields hold. The hash is constant, so it stays consistent with
 * that id-based equality even if the id changes later.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Canal de comunicaciones
 * Depende de la aplicación
 */
public class Channel implements Serializable{

    private Long id;
    private Long user;
    private String name;
    private String description;
    /**
     * A mutable selection flag that defaults to false; only setSelected changes it.
     */
    private boolean selected;
    private String color;
    private String icon;
    private int iconScale;
    private boolean required;

    private int listType;

    /**
     * Boxed Integer, so an order that was never set reads as null rather than 0.
     */
    private Integer order;

    @Override
    public boolean equals(Object o) {
        // When the other object is a Channel, this channel's id must be non-null, or the call
        // throws NullPointerException. Example: ids 5 and 5 give true even if the names differ.
        if(o instanceof Channel)
            return getId().equals(((Channel)o).getId());

        // Reached only when o is not a Channel, including null. Object.equals then checks
        // identity, which is false here.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Every channel hashes to 1, so equal ids always share a hash. Hashed sets and maps then
        // tell channels apart by equals alone.
        return 1;
    }

    public final String getColor() {
        return color;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    public int getIconScale() {
        return iconScale;
    }

    public final Long getId() {
        return id;
    }

    public int getListType() {
        return listType;
    }

    public final String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public final Long getUser() {
        return user;
    }

    public final boolean isRequired() {
        return required;
    }

    public final boolean isSelected() {
        return selected;
    }


    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconScale(int iconScale) {
        this.iconScale = iconScale;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setUser(Long user) {
        this.user = user;
    }
}
