package com.cydemex.model;

import java.io.Serializable;

/**
 * The user's gamification level: its name, the points reached (value) out of upperLimit, and the
 * points still redeemable for gifts.
 */
public class Level implements Serializable {

    private String level;
    private Double value;
    private Double upperLimit;
    private Long redimable;

    public final String getLevel() {
        return level;
    }

    public final Double getValue() {
        return value;
    }

    public final Double getUpperLimit() {
        return upperLimit;
    }

    public final Long getRedimable() {
        return redimable;
    }

    public final void setRedimable(Long redimable) {
        this.redimable = redimable;
    }
}
