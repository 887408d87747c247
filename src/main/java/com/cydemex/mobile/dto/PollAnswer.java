/*
 * Describes one answer to a poll question, with a description, a count and a chosen flag, as a
 * serializable bean.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Respuesta
 * Depende de la pregunta de una encuesta
 */
public class PollAnswer implements Serializable {

    private Long id;

    private String description;

    /**
     * Boxed Long, so an unset count reads null rather than 0.
     */
    private Long count;
    
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * without the accessors.
     */
    boolean value;

    public final Long getCount() {
        return count;
    }

    public final String getDescription() {
        return description;
    }

    public final Long getId() {
        return id;
    }

    public final boolean isValue() {
        return value;
    }

    public final void setCount(Long count) {
        this.count = count;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setValue(boolean value) {
        this.value = value;
    }


}
