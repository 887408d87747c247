package com.cydemex.mobile.dto;

import java.io.Serializable;

/**
 * One slide of the home news: its text, image and the URL a tap opens.
 */
public class Slider implements Serializable {
    private String description;
    private String image;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
