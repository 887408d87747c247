package com.cydemex.model;

import java.io.Serializable;

/**
 * A gift the user can redeem for points. Only enabled gifts offer the redeem button.
 */
public class Gift implements Serializable {

    private String name;
    private String image;
    private Long points;
    private boolean enabled;

    public final String getName() {
        return name;
    }

    public final String getImage() {
        return image;
    }

    public final Long getPoints() {
        return points;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
