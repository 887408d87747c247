/*
 * Describes one input of a form as a serializable bean. It holds caption, code, value, selected
 * value, extra data, a required flag and an int type code. None of these fields affects another;
 * each is only stored and returned.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * Campo de un formulario
 * Depende del formulario
 */
public class Field implements Serializable {

    private Long id;
    private String caption;
    private String code;
    /**
     * The value and selectedValue fields are independent, and setting one never updates the other.
     */
    private String value;
    /**
     * Stored only; nothing in this class checks that value is filled when the flag is true.
     */
    private boolean required;
    private String data;
    //tipo de campo: input, textarea, etc...
    private int type;
    /**
     * Plain text, not an index; nothing here ties it to the data string.
     */
    private String selectedValue;

    public final String getCaption() {
        return caption;
    }

    public final String getCode() {
        return code;
    }

    public final String getData() {
        return data;
    }

    public final Long getId() {
        return id;
    }


    public final String getSelectedValue() {
        return selectedValue;
    }

    public final int getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isRequired() {
        return required;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
