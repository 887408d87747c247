/*
 * Represents a data form tied to an app and a user, holding an ordered list of fields and a list
 * of actions. It also keeps the name of the action that was picked, as text. Both lists start
 * empty, and the setters can replace them wholesale.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Un formulario de datos
 * Depende de la comunicación
 * Desde el formulario se pueden disparar acciones
 * Ej.:
 * - enviar mis datos
 * - etc...
 */
public class Form implements Serializable {

    private Long id;
    private Long user;
    private Long app;
    private String code;
    private String title;
    private String subtitle;

    //Lista de campos
    private List<Field> fields = new ArrayList<Field>();
    private List<FormAction> actions = new ArrayList<FormAction>();

    /**
     * Does nothing itself; the two lists come from the field initializers, which run before this
     * body.
     */
    public Form(){}

    public final List<FormAction> getActions() {
        return actions;
    }

    public final Long getApp() {
        return app;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Returns the live list, so adding a Field through it changes this form directly.
     */
    public final List<Field> getFields() {
        return fields;
    }

    public final Long getId() {
        return id;
    }

    /**
     * Reads the field declared at the end of the class; field order in Java does not limit which
     * methods can use it.
     */
    public final String getSelectedAction() {
        return selectedAction;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final Long getUser() {
        return user;
    }


    public final void setActions(List<FormAction> actions) {
        this.actions = actions;
    }

    public final void setApp(Long app) {
        this.app = app;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setSelectedAction(String selectedAction) {
        this.selectedAction = selectedAction;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser(Long user) {
        this.user = user;
    }

    /**
     * Plain String, not a FormAction reference; nothing here ties it to an entry of actions.
     */
    private String selectedAction;
}
