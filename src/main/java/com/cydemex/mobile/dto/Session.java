/*
 * Bundles the current user with the app configuration in one serializable object.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;

public class Session implements Serializable{
    /**
     * Both references stay null until set, and neither setter checks its argument.
     */
    private User user;
    private AppConfig config;

    public final AppConfig getConfig() {
        return config;
    }

    public User getUser() {
        return user;
    }

    public final void setConfig(AppConfig config) {
        this.config = config;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
