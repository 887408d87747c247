package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * A tip shown on the channel grid.
 */
public class Tip implements Serializable {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
