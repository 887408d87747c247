package com.cydemex.model;

import java.io.Serializable;

/**
 * One user's row in the scoreboard.
 */
public class ScoreBoard implements Serializable {

    private String name;
    private String avatar;
    private Long points;

    public final String getName() {
        return name;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final Long getPoints() {
        return points;
    }
}
